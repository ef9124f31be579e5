package data.mapper;

import mapping.BaseMapper;
import app.content3.i0_2;

/**
 * Keeps the ImageMapper it is constructed with.
 */
public final class BannerMapper extends BaseMapper {
    public final ImageMapper imageMapper;

    public BannerMapper(ImageMapper imageMapper) {
        i0_2.l(imageMapper, "imageMapper");
        this.imageMapper = imageMapper;
    }
}
