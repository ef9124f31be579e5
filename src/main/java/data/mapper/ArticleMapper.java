package data.mapper;

import mapping.BaseMapper;
import app.content3.i0_2;

public final class ArticleMapper extends BaseMapper {

    /**
     * Each argument goes to i0_2.l with its parameter name; none of them is stored in a field.
     */
    public ArticleMapper(ImageMapper imageMapper, ArticlePriceMapper articlePriceMapper, SimpleImageMapper additionalInfoMapper, BadgesMapper badgesToDomainMapper, AvailabilityInfoMapper availabilityInfoMapper) {
        i0_2.l(imageMapper, "imageMapper");
        i0_2.l(articlePriceMapper, "articlePriceMapper");
        i0_2.l(additionalInfoMapper, "additionalInfoMapper");
        i0_2.l(badgesToDomainMapper, "badgesToDomainMapper");
        i0_2.l(availabilityInfoMapper, "availabilityInfoMapper");
    }
}
