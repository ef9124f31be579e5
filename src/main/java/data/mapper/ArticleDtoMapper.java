/*
 * Converts an ArticleDTO from the response models into an info.body Article. Plain fields are
 * copied, and nested parts go to the injected mappers. Image and availability info are optional
 * and become null when absent, while price, badges and both subtitle sets must be present. Price
 * and badges go through ArticlePriceMapper and BadgesMapper, and BadgesMapper in turn maps each
 * badge image through ImageMapper. The injected mappers are null-checked once in the constructor
 * and held in final fields, so one instance can serve many articles.
 */
package data.mapper;

import digital.riag.appsolution.models.response.ArticleDTO;
import digital.riag.appsolution.models.response.AvailabilityInfo;
import digital.riag.appsolution.models.response.ImageDTO;
import digital.riag.appsolution.models.response.SubtitlesDTO;

import info.body.Article;
import info.body.ArticleBadges;
import info.body.ArticlePrice;
import info.body.AvailabilityInfo2;
import info.body.Image;
import info.body.LabelSet;
import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleDtoMapper extends BaseMapper {
    /**
     * Used only when the DTO carries an image; BadgesMapper keeps its own ImageMapper for badge
     * images.
     */
    public final ImageMapper imageMapper;
    public final ArticlePriceMapper articlePriceMapper;
    public final BadgesMapper badgesMapper;
    public final SubtitlesMapper subtitlesMapper;
    public final AvailabilityInfoMapper availabilityInfoMapper;

    public ArticleDtoMapper(ImageMapper imageMapper, ArticlePriceMapper articlePriceMapper,
                            BadgesMapper badgesToDomainMapper,
                            SubtitlesMapper subtitlesToDomainMapper,
                            AvailabilityInfoMapper availabilityInfoMapper) {
        Intrinsics.checkNotNullParameter(imageMapper, "imageMapper");
        Intrinsics.checkNotNullParameter(articlePriceMapper, "articlePriceMapper");
        Intrinsics.checkNotNullParameter(badgesToDomainMapper, "badgesToDomainMapper");
        Intrinsics.checkNotNullParameter(subtitlesToDomainMapper, "subtitlesToDomainMapper");
        Intrinsics.checkNotNullParameter(availabilityInfoMapper, "availabilityInfoMapper");
        this.imageMapper = imageMapper;
        this.articlePriceMapper = articlePriceMapper;
        this.badgesMapper = badgesToDomainMapper;
        this.subtitlesMapper = subtitlesToDomainMapper;
        this.availabilityInfoMapper = availabilityInfoMapper;
    }

    public Article toDomain(ArticleDTO from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String name = from.getName();
        String brand = from.getBrand();
        String sku = from.getSku();

        ImageDTO image = from.getImage();
        // Stays null when the DTO has no image, so Article receives null rather than an empty
        // Image.
        Image infoImage = null;
        if (image != null) {
            infoImage = imageMapper.toDomain(image);
        }

        String pieceDescription = from.getPieceDescription();
        String descriptionShort = from.getDescriptionShort();

        // getPrice must not return null: the price mapper null-checks its argument and fails
        // instead of returning null.
        ArticlePrice price = articlePriceMapper.toDomain(from.getPrice());

        // Badges are also required, since BadgesMapper rejects a null BadgesDTO. It returns three
        // lists of mapped images in the DTO's order.
        ArticleBadges articleBadges = badgesMapper.toDomain(from.getBadges());

        String tag = from.getTag();
        String infoBadge = from.getInfoBadge();
        // minQuantity and quantityStepSize arrive as primitives, while maxQuantity and
        // quantityInStock stay boxed and may pass through as null.
        int minQuantity = from.getMinQuantity();

        Integer maxQuantity = from.getMaxQuantity();
        Integer quantityInStock = from.getQuantityInStock();

        int quantityStepSize = from.getQuantityStepSize();
        String volumeLabel = from.getVolumeLabel();
        // A missing volume label becomes the empty string, so Article always gets a non-null
        // volumeLabel.
        if(volumeLabel == null){ volumeLabel = "";}

        String medicalLabel = from.getMedicalLabel();
        String medicalDescription = from.getMedicalDescription();
        AvailabilityInfo availabilityInfoDto = from.getAvailabilityInfo();
        // Null unless the DTO has availability info; the availability mapper itself does no null
        // check, so this guard is what keeps null away from it.
        AvailabilityInfo2 availabilityInfo = null;
        if (availabilityInfoDto != null) {
            availabilityInfo = availabilityInfoMapper.toDomain(availabilityInfoDto);
        }

        SubtitlesDTO landscapeLabels = from.getLandscapeLabels();
        // The landscape and portrait labels are not null-checked, so a null SubtitlesDTO throws
        // NullPointerException here. Each LabelSet takes subtitle1 and then subtitle2.
        LabelSet landscapeSubtitles = new LabelSet(landscapeLabels.getSubtitle1(), landscapeLabels.getSubtitle2());

        SubtitlesDTO portraitLabels = from.getPortraitLabels();
        LabelSet portraitSubtitles = new LabelSet(portraitLabels.getSubtitle1(), portraitLabels.getSubtitle2());

        float factorWeightDisplayer = from.getFactorWeightDisplayer();
        boolean canBeAddedToCart = from.getCanBeAddedToCart();
        String ageRestriction = from.getAgeRestriction();

        // Arguments are positional. The two zeros, the null and the last integer are fixed and
        // never come from the DTO. The portrait set is passed before the landscape set, the
        // reverse of the order in which they are built.
        return new Article(
                name,
                brand,
                sku,
                infoImage,
                pieceDescription,
                descriptionShort,
                price,
                articleBadges,
                tag,
                infoBadge,
                minQuantity,
                maxQuantity,
                quantityInStock,
                quantityStepSize,
                volumeLabel,
                0,
                0,
                medicalLabel,
                medicalDescription,
                availabilityInfo,
                canBeAddedToCart,
                portraitSubtitles,
                landscapeSubtitles,
                factorWeightDisplayer,
                null,
                ageRestriction,
                42041344);
    }
}
