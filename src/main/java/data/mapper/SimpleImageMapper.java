package data.mapper;

import mapping.BaseMapper;
import app.content3.i0_2;

/**
 * Takes an ImageMapper argument but keeps no field for it.
 */
public final class SimpleImageMapper extends BaseMapper {
    public SimpleImageMapper(ImageMapper imageMapper) {
        i0_2.l(imageMapper, "imageMapper");
    }
}
