/*
 * Checks an ImageMapper for null at construction but keeps no reference to it.
 */
package data.mapper;

import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleImageMapper extends BaseMapper {
    public SimpleImageMapper(ImageMapper imageMapper) {
        Intrinsics.checkNotNullParameter(imageMapper, "imageMapper");
    }
}
