package data.mapper;

import digital.riag.appsolution.models.response.ImageDTO;

import info.body.InfoBodyImage;
import ma.BaseMapper;
import app.content3.i0_2;

public final class ImageMapper extends BaseMapper {
    /**
     * Copies the five image fields one to one; it needs no state, so it is static.
     */
    public static InfoBodyImage toDomain(ImageDTO from) {
        i0_2.l(from, "from");

        return new InfoBodyImage(from.getUrl(), from.getResizable(), from.getContentDescription(), from.getWidth(), from.getHeight());
    }
}
