/*
 * Holds one article's display and cart data as an immutable value and turns it into an
 * ArticleDetails. Instances come from the primary constructor, from a second constructor driven by
 * a bit mask, or from the static copy, whose mask also decides field by field. The mask bits
 * follow the field order: bit 1 is name, 2 is brand, and so on up to 67108864 for ageRestriction,
 * so 32768 means quantity in both places. The primary constructor rejects null for name, sku,
 * pieceDescription, price, volumeLabel and both label sets, which lets hashCode call those fields
 * directly. equals, hashCode and toString each walk all 27 fields in the same declared order.
 */
package info.body;

import java.time.LocalDate;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class Article {
    public final String name;
    public final String brand;
    public final String sku;
    public final Image image;
    public final String pieceDescription;
    public final String descriptionShort;
    public final ArticlePrice price;
    public final ArticleBadges badges;
    public final String tag;
    public final String infoBadge;
    public final int minQuantity;
    /**
     * Nullable, unlike minQuantity and quantityStepSize, which are primitives. copy gives 0 for
     * those two when their bits are unset. A null here counts as 0 in hashCode and prints as null.
     */
    public final Integer maxQuantity;
    public final Integer quantityInStock;
    public final int quantityStepSize;
    public final String volumeLabel;
    public final int quantity;
    public final int shoppingListQuantity;
    public final String medicalLabel;
    public final String medicalDescription;
    public final AvailabilityInfo2 availabilityInfo;
    public final boolean canBeAddedToCart;
    public final LabelSet portraitLabels;
    public final LabelSet landscapeLabels;
    /**
     * Nullable. The mask constructor always leaves it null, so only the primary constructor or
     * copy can give it a value. toString prints it under the label id.
     */
    public final Integer articleId;
    public final float factorWeightDisplayer;
    /**
     * Can be null, true or false. The mask constructor turns it to null when bit 33554432 is set.
     * copy takes it from the argument unless that bit is set.
     */
    public final Boolean isFavorite;
    public final String ageRestriction;
    public Article(String name, String brand, String sku, Image image, String pieceDescription, String descriptionShort, ArticlePrice price, ArticleBadges badges, String tag, String infoBadge, int minQuantity, Integer maxQuantity, Integer quantityInStock, int quantityStepSize, String volumeLabel, int quantity, int shoppingListQuantity, String medicalLabel, String medicalDescription, AvailabilityInfo2 availabilityInfo, boolean canBeAddedToCart, LabelSet portraitLabels, LabelSet landscapeLabels, Integer articleId, float factorWeightDisplayer, Boolean isFavorite, String ageRestriction) {
        // Only these seven reference parameters are checked, and each throws on null. Every other
        // reference field may be null and is handled without a null dereference in equals,
        // hashCode and toString.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(pieceDescription, "pieceDescription");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(volumeLabel, "volumeLabel");
        Intrinsics.checkNotNullParameter(portraitLabels, "portraitLabels");
        Intrinsics.checkNotNullParameter(landscapeLabels, "landscapeLabels");
        this.name = name;
        this.brand = brand;
        this.sku = sku;
        this.image = image;
        this.pieceDescription = pieceDescription;
        this.descriptionShort = descriptionShort;
        this.price = price;
        this.badges = badges;
        this.tag = tag;
        this.infoBadge = infoBadge;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        this.quantityInStock = quantityInStock;
        this.quantityStepSize = quantityStepSize;
        this.volumeLabel = volumeLabel;
        this.quantity = quantity;
        this.shoppingListQuantity = shoppingListQuantity;
        this.medicalLabel = medicalLabel;
        this.medicalDescription = medicalDescription;
        this.availabilityInfo = availabilityInfo;
        this.canBeAddedToCart = canBeAddedToCart;
        this.portraitLabels = portraitLabels;
        this.landscapeLabels = landscapeLabels;
        this.articleId = articleId;
        this.factorWeightDisplayer = factorWeightDisplayer;
        this.isFavorite = isFavorite;
        this.ageRestriction = ageRestriction;
    }
    // Bits set in mask replace the matching arguments with their defaults; the id is always null.
    public Article(String name, String brand, String sku, Image image, String pieceDescription, String descriptionShort, ArticlePrice price, ArticleBadges badges, String tag, String infoBadge, int minQuantity, Integer maxQuantity, Integer quantityInStock, int quantityStepSize, String volumeLabel, int quantity, int shoppingListQuantity, String medicalLabel, String medicalDescription, AvailabilityInfo2 availabilityInfo, boolean canBeAddedToCart, LabelSet portraitLabels, LabelSet landscapeLabels, float factorWeightDisplayer, Boolean isFavorite, String ageRestriction, int mask) {
        // Only bits 32768, 65536, 2097152, 4194304 and 33554432 are read, and any other set bit is
        // ignored. Example: mask 98304 (32768 + 65536) gives quantity 0 and shoppingListQuantity
        // 0, while the labels and isFavorite come from the arguments. A replaced label set is a
        // new LabelSet(null, null), never a shared instance.
        this(name, brand, sku, image, pieceDescription, descriptionShort, price, badges, tag, infoBadge, minQuantity, maxQuantity, quantityInStock, quantityStepSize, volumeLabel, (mask & 32768) != 0 ? 0 : quantity, (mask & 65536) != 0 ? 0 : shoppingListQuantity, medicalLabel, medicalDescription, availabilityInfo, canBeAddedToCart, (mask & 2097152) != 0 ? new LabelSet(null, null) : portraitLabels, (mask & 4194304) != 0 ? new LabelSet(null, null) : landscapeLabels, null, factorWeightDisplayer, (mask & 33554432) != 0 ? null : isFavorite, ageRestriction);
    }
    // Bits set in mask take the value from the given article; the others take the arguments or empty values.
    public static Article copy(Article article, int quantity, int shoppingListQuantity, Integer articleId, Boolean isFavorite, int mask) {
        // For each field, a set bit takes the value from article. An unset bit gives null, 0,
        // false or 0.0f, except for quantity, shoppingListQuantity, articleId and isFavorite,
        // which fall back to the matching arguments.
        String name = (mask & 1) != 0 ? article.name : null;
        String brand = (mask & 2) != 0 ? article.brand : null;
        String sku = (mask & 4) != 0 ? article.sku : null;
        Image image = (mask & 8) != 0 ? article.image : null;
        String pieceDescription = (mask & 16) != 0 ? article.pieceDescription : null;
        String descriptionShort = (mask & 32) != 0 ? article.descriptionShort : null;
        ArticlePrice price = (mask & 64) != 0 ? article.price : null;
        ArticleBadges badges = (mask & 128) != 0 ? article.badges : null;
        String tag = (mask & 256) != 0 ? article.tag : null;
        String infoBadge = (mask & 512) != 0 ? article.infoBadge : null;
        int minQuantity = (mask & 1024) != 0 ? article.minQuantity : 0;
        Integer maxQuantity = (mask & 2048) != 0 ? article.maxQuantity : null;
        Integer quantityInStock = (mask & 4096) != 0 ? article.quantityInStock : null;
        int quantityStepSize = (mask & 8192) != 0 ? article.quantityStepSize : 0;
        String volumeLabel = (mask & 16384) != 0 ? article.volumeLabel : null;
        // Example: the mask with all 27 bits set is 134217727 and yields an article equal to the
        // given one. Clearing 32768 (mask 134184959) keeps everything but takes quantity from the
        // argument.
        int newQuantity = (mask & 32768) != 0 ? article.quantity : quantity;
        int newShoppingListQuantity = (mask & 65536) != 0 ? article.shoppingListQuantity : shoppingListQuantity;
        String medicalLabel = (mask & 131072) != 0 ? article.medicalLabel : null;
        String medicalDescription = (mask & 262144) != 0 ? article.medicalDescription : null;
        AvailabilityInfo2 availabilityInfo = (524288 & mask) != 0 ? article.availabilityInfo : null;
        boolean canBeAddedToCart = (1048576 & mask) != 0 ? article.canBeAddedToCart : false;
        LabelSet portraitLabels = (2097152 & mask) != 0 ? article.portraitLabels : null;
        LabelSet landscapeLabels = (4194304 & mask) != 0 ? article.landscapeLabels : null;
        Integer newArticleId = (8388608 & mask) != 0 ? article.articleId : articleId;
        float factorWeightDisplayer = (16777216 & mask) != 0 ? article.factorWeightDisplayer : 0.0f;
        Boolean newIsFavorite = (mask & 33554432) != 0 ? article.isFavorite : isFavorite;
        String ageRestriction = (mask & 67108864) != 0 ? article.ageRestriction : null;
        Objects.requireNonNull(article);
        // Any mask without bits 1, 4, 16, 64, 16384, 2097152 and 4194304 leaves one of these
        // fields null, so a check here throws before an Article is built.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(pieceDescription, "pieceDescription");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(volumeLabel, "volumeLabel");
        Intrinsics.checkNotNullParameter(portraitLabels, "portraitLabels");
        Intrinsics.checkNotNullParameter(landscapeLabels, "landscapeLabels");
        return new Article(name, brand, sku, image, pieceDescription, descriptionShort, price, badges, tag, infoBadge, minQuantity, maxQuantity, quantityInStock, quantityStepSize, volumeLabel, newQuantity, newShoppingListQuantity, medicalLabel, medicalDescription, availabilityInfo, canBeAddedToCart, portraitLabels, landscapeLabels, newArticleId, factorWeightDisplayer, newIsFavorite, ageRestriction);
    }
    /**
     * Builds an ArticleDetails with a new Image and a new ArticlePrice. badges, availabilityInfo
     * and the loyalty price are handed over as the same references.
     */
    public final ArticleDetails toDetails() {
        String name = this.name;
        String brand = this.brand;
        String sku = this.sku;
        Image image = this.image;
        // A null image stays null. Otherwise the url, resizable flag, content description, width
        // and height are read through the getters into a new Image.
        Image imageCopy = image != null ? new Image(image.getUrl(), image.getResizable(), image.getContentDescription(), image.getWidth(), image.getHeight()) : null;
        String pieceDescription = this.pieceDescription;
        String descriptionShort = this.descriptionShort;
        ArticlePrice price = this.price;
        // The local names differ from the fields they read, so go by argument order. The
        // constructor below receives price, basePrice, crossedPrice, discountPercent, the mapped
        // type, currency, validFrom, validUntil, promotionText, lowestPriceText, priceInfo and
        // loyaltyPrice.
        String label = price.price;
        String value = price.basePrice;
        String formattedValue = price.crossedPrice;
        Integer count = price.discountPercent;
        // The type is carried over by its constant name. Enum valueOf throws
        // IllegalArgumentException when PriceTypeDomain has no constant with the same name as
        // price.type.
        PriceTypeDomain priceTypeDomain = PriceTypeDomain.valueOf(price.type.name());
        String formattedPrice = price.currency;
        LocalDate validFrom = price.validFrom;
        LocalDate validUntil = price.validUntil;
        String infoText = price.promotionText;
        String hintText = price.lowestPriceText;
        ArticlePrice.LoyaltyPrice loyaltyPrice = price.loyaltyPrice;
        String note = price.priceInfo;
        // loyaltyPrice is read before priceInfo but passed after it, as the last argument.
        ArticlePrice priceCopy = new ArticlePrice(label, value, formattedValue, count, priceTypeDomain, formattedPrice, validFrom, validUntil, infoText, hintText, note, loyaltyPrice);
        String tag = this.tag;
        String infoBadge = this.infoBadge;
        int minQuantity = this.minQuantity;
        Integer maxQuantity = this.maxQuantity;
        Integer quantityInStock = this.quantityInStock;
        int quantityStepSize = this.quantityStepSize;
        String volumeLabel = this.volumeLabel;
        int quantity = this.quantity;
        int shoppingListQuantity = this.shoppingListQuantity;
        ArticleBadges badges = this.badges;
        String medicalLabel = this.medicalLabel;
        String medicalDescription = this.medicalDescription;
        boolean canBeAddedToCart = this.canBeAddedToCart;
        AvailabilityInfo2 availabilityInfo = this.availabilityInfo;
        float factorWeightDisplayer = this.factorWeightDisplayer;
        Boolean isFavorite = this.isFavorite;
        String ageRestriction = this.ageRestriction;
        // portraitLabels, landscapeLabels and articleId are not carried over. A null goes in after
        // badges and four nulls after ageRestriction, and the trailing int is a fixed constant.
        ArticleDetails articleDetails = new ArticleDetails(name, brand, sku, imageCopy, pieceDescription, descriptionShort, priceCopy, badges, null, tag, infoBadge, minQuantity, maxQuantity, quantityInStock, quantityStepSize, volumeLabel, quantity, shoppingListQuantity, medicalLabel, medicalDescription, availabilityInfo, canBeAddedToCart, ageRestriction, null, null, null, null, factorWeightDisplayer, isFavorite, 125829120);
        return articleDetails;
    }
    @Override
    public final boolean equals(Object obj) {
        // A same-instance check returns at once. Anything that is not an Article, null included,
        // is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Article)) {
            return false;
        }
        Article article = (Article) obj;
        // Reference fields are compared with Intrinsics.areEqual, which treats two nulls as equal
        // and otherwise calls equals. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.name, article.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, article.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sku, article.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, article.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pieceDescription, article.pieceDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionShort, article.descriptionShort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, article.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badges, article.badges)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, article.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.infoBadge, article.infoBadge)) {
            return false;
        }
        if (this.minQuantity != article.minQuantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxQuantity, article.maxQuantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantityInStock, article.quantityInStock)) {
            return false;
        }
        if (this.quantityStepSize != article.quantityStepSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.volumeLabel, article.volumeLabel)) {
            return false;
        }
        if (this.quantity != article.quantity) {
            return false;
        }
        if (this.shoppingListQuantity != article.shoppingListQuantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medicalLabel, article.medicalLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medicalDescription, article.medicalDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availabilityInfo, article.availabilityInfo)) {
            return false;
        }
        if (this.canBeAddedToCart != article.canBeAddedToCart) {
            return false;
        }
        if (!Intrinsics.areEqual(this.portraitLabels, article.portraitLabels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.landscapeLabels, article.landscapeLabels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleId, article.articleId)) {
            return false;
        }
        // Float.compare makes NaN equal NaN but tells 0.0f from -0.0f, unlike the == operator.
        if (Float.compare(this.factorWeightDisplayer, article.factorWeightDisplayer) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFavorite, article.isFavorite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageRestriction, article.ageRestriction)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Folds the fields as hash = (hash + fieldHash) * 31, with null counting 0. The last field
        // is added without the final multiply, and int overflow simply wraps.
        int hash = this.name.hashCode() * 31;
        String brand = this.brand;
        hash = (hash + (brand == null ? 0 : brand.hashCode())) * 31;
        hash = (hash + this.sku.hashCode()) * 31;
        Image image = this.image;
        hash = (hash + (image == null ? 0 : image.hashCode())) * 31;
        hash = (hash + this.pieceDescription.hashCode()) * 31;
        String descriptionShort = this.descriptionShort;
        hash = (hash + (descriptionShort == null ? 0 : descriptionShort.hashCode())) * 31;
        hash = (this.price.hashCode() + hash) * 31;
        ArticleBadges badges = this.badges;
        hash = (hash + (badges == null ? 0 : badges.hashCode())) * 31;
        String tag = this.tag;
        hash = (hash + (tag == null ? 0 : tag.hashCode())) * 31;
        String infoBadge = this.infoBadge;
        hash = (hash + (infoBadge == null ? 0 : infoBadge.hashCode())) * 31;
        hash = (hash + Integer.hashCode(this.minQuantity)) * 31;
        Integer maxQuantity = this.maxQuantity;
        hash = (hash + (maxQuantity == null ? 0 : maxQuantity.hashCode())) * 31;
        Integer quantityInStock = this.quantityInStock;
        hash = (hash + (quantityInStock == null ? 0 : quantityInStock.hashCode())) * 31;
        hash = (hash + Integer.hashCode(this.quantityStepSize)) * 31;
        hash = (hash + this.volumeLabel.hashCode()) * 31;
        hash = (hash + Integer.hashCode(this.quantity)) * 31;
        hash = (hash + Integer.hashCode(this.shoppingListQuantity)) * 31;
        String medicalLabel = this.medicalLabel;
        hash = (hash + (medicalLabel == null ? 0 : medicalLabel.hashCode())) * 31;
        String medicalDescription = this.medicalDescription;
        hash = (hash + (medicalDescription == null ? 0 : medicalDescription.hashCode())) * 31;
        AvailabilityInfo2 availabilityInfo = this.availabilityInfo;
        hash = (hash + (availabilityInfo == null ? 0 : availabilityInfo.hashCode())) * 31;
        hash = (hash + Boolean.hashCode(this.canBeAddedToCart)) * 31;
        hash = (this.portraitLabels.hashCode() + hash) * 31;
        hash = (this.landscapeLabels.hashCode() + hash) * 31;
        Integer articleId = this.articleId;
        hash = (hash + (articleId == null ? 0 : articleId.hashCode())) * 31;
        // Float.hashCode works from the float's bit pattern, so it agrees with the Float.compare
        // test in equals.
        hash = (hash + Float.hashCode(this.factorWeightDisplayer)) * 31;
        Boolean isFavorite = this.isFavorite;
        hash = (hash + (isFavorite == null ? 0 : isFavorite.hashCode())) * 31;
        String ageRestriction = this.ageRestriction;
        return hash + (ageRestriction != null ? ageRestriction.hashCode() : 0);
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Article(name=");
        sb.append(this.name);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", pieceDescription=");
        sb.append(this.pieceDescription);
        sb.append(", descriptionShort=");
        sb.append(this.descriptionShort);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", badges=");
        sb.append(this.badges);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", infoBadge=");
        sb.append(this.infoBadge);
        sb.append(", minQuantity=");
        sb.append(this.minQuantity);
        sb.append(", maxQuantity=");
        sb.append(this.maxQuantity);
        sb.append(", quantityInStock=");
        sb.append(this.quantityInStock);
        sb.append(", quantityStepSize=");
        sb.append(this.quantityStepSize);
        sb.append(", volumeLabel=");
        sb.append(this.volumeLabel);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", shoppingListQuantity=");
        sb.append(this.shoppingListQuantity);
        sb.append(", medicalLabel=");
        sb.append(this.medicalLabel);
        sb.append(", medicalDescription=");
        sb.append(this.medicalDescription);
        sb.append(", availabilityInfo=");
        sb.append(this.availabilityInfo);
        sb.append(", canBeAddedToCart=");
        sb.append(this.canBeAddedToCart);
        sb.append(", portraitLabels=");
        sb.append(this.portraitLabels);
        sb.append(", landscapeLabels=");
        sb.append(this.landscapeLabels);
        // The articleId field appears as id in the text, so search logs for id=, not articleId=.
        sb.append(", id=");
        sb.append(this.articleId);
        sb.append(", factorWeightDisplayer=");
        sb.append(this.factorWeightDisplayer);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", ageRestriction=");
        return sb.append(this.ageRestriction).append(")").toString();
    }
}
