/*
 * Copies an ImageDTO's url, resizable flag, content description, width and height into an Image,
 * in that order, after rejecting a null argument.
 */
package data.mapper;

import digital.riag.appsolution.models.response.ImageDTO;

import info.body.Image;
import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ImageMapper extends BaseMapper {
    public static Image toDomain(ImageDTO from) {
        Intrinsics.checkNotNullParameter(from, "from");

        return new Image(from.getUrl(), from.getResizable(), from.getContentDescription(), from.getWidth(), from.getHeight());
    }
}
