/*
 * Holds the ImageMapper it was given after a null check; it has no mapping method of its own.
 */
package data.mapper;

import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class BannerMapper extends BaseMapper {
    public final ImageMapper imageMapper;

    public BannerMapper(ImageMapper imageMapper) {
        Intrinsics.checkNotNullParameter(imageMapper, "imageMapper");
        this.imageMapper = imageMapper;
    }
}
