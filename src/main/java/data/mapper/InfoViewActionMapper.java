package data.mapper;

import mapping.BaseMapper;
import app.content3.i0_2;

public final class InfoViewActionMapper extends BaseMapper {
    /**
     * The field is named infoViewActionMapper but holds the LinkMapper passed in.
     */
    public final LinkMapper infoViewActionMapper;

    public InfoViewActionMapper(LinkMapper linkToDomainMapper) {
        i0_2.l(linkToDomainMapper, "linkToDomainMapper");
        this.infoViewActionMapper = linkToDomainMapper;
    }
}
