package data.mapper;

import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class InfoViewActionMapper extends BaseMapper {
    /**
     * The field is named infoViewActionMapper but holds the LinkMapper passed in.
     */
    public final LinkMapper infoViewActionMapper;

    public InfoViewActionMapper(LinkMapper linkToDomainMapper) {
        Intrinsics.checkNotNullParameter(linkToDomainMapper, "linkToDomainMapper");
        this.infoViewActionMapper = linkToDomainMapper;
    }
}
