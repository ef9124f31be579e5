package data.mapper;

import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleMapper extends BaseMapper {

    /**
     * Each argument goes to Intrinsics.checkNotNullParameter with its parameter name; none of them is stored in a field.
     */
    public ArticleMapper(ImageMapper imageMapper, ArticlePriceMapper articlePriceMapper, SimpleImageMapper additionalInfoMapper, BadgesMapper badgesToDomainMapper, AvailabilityInfoMapper availabilityInfoMapper) {
        Intrinsics.checkNotNullParameter(imageMapper, "imageMapper");
        Intrinsics.checkNotNullParameter(articlePriceMapper, "articlePriceMapper");
        Intrinsics.checkNotNullParameter(additionalInfoMapper, "additionalInfoMapper");
        Intrinsics.checkNotNullParameter(badgesToDomainMapper, "badgesToDomainMapper");
        Intrinsics.checkNotNullParameter(availabilityInfoMapper, "availabilityInfoMapper");
    }
}
