package info.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * An article as its detail screen shows it: the fields of the list article plus what only the
 * detail carries (product badge text, all images, deposit fees, additional infos). Immutable;
 * changes are made through copy.
 */
public final class ArticleDetails implements Parcelable {
    public final String name;
    public final String brand;
    public final String sku;
    public final Image image;
    public final String pieceDescription;
    public final String descriptionShort;
    public final ArticlePrice price;
    public final ArticleBadges badges;
    public final String productBadgeText;
    public final String tag;
    public final String infoBadge;
    public final int minQuantity;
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
    public final String ageRestriction;
    public final List images;
    public final String depositFee;
    public final String crateDepositFee;
    public final List additionalInfos;
    public final float factorWeightDisplayer;
    public final Boolean isFavorite;

    /**
     * Bit n of mask stands for field n in declaration order, from name (bit 0) to isFavorite
     * (bit 28). A set bit among images, depositFee, crateDepositFee and additionalInfos (bits 23 to
     * 26) gives that field its default (empty list or null) instead of the argument.
     */
    public ArticleDetails(String name, String brand, String sku, Image image, String pieceDescription, String descriptionShort, ArticlePrice price, ArticleBadges badges, String productBadgeText, String tag, String infoBadge, int minQuantity, Integer maxQuantity, Integer quantityInStock, int quantityStepSize, String volumeLabel, int quantity, int shoppingListQuantity, String medicalLabel, String medicalDescription, AvailabilityInfo2 availabilityInfo, boolean canBeAddedToCart, String ageRestriction, List images, String depositFee, String crateDepositFee, List additionalInfos, float factorWeightDisplayer, Boolean isFavorite, int mask) {
        this.name = name;
        this.brand = brand;
        this.sku = sku;
        this.image = image;
        this.pieceDescription = pieceDescription;
        this.descriptionShort = descriptionShort;
        this.price = price;
        this.badges = badges;
        this.productBadgeText = productBadgeText;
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
        this.ageRestriction = ageRestriction;
        this.images = (mask & 8388608) != 0 ? CollectionsKt.emptyList() : images;
        this.depositFee = (mask & 16777216) != 0 ? null : depositFee;
        this.crateDepositFee = (mask & 33554432) != 0 ? null : crateDepositFee;
        this.additionalInfos = (mask & 67108864) != 0 ? CollectionsKt.emptyList() : additionalInfos;
        this.factorWeightDisplayer = factorWeightDisplayer;
        this.isFavorite = isFavorite;
    }

    /**
     * A set bit of mask keeps the current value of that field; quantity (bit 16),
     * shoppingListQuantity (bit 17) and isFavorite (bit 28) take the arguments when their bit is
     * clear.
     */
    public static ArticleDetails copy(ArticleDetails d, int quantity, int shoppingListQuantity, Boolean isFavorite, int mask) {
        return new ArticleDetails(d.name, d.brand, d.sku, d.image, d.pieceDescription, d.descriptionShort, d.price, d.badges, d.productBadgeText, d.tag, d.infoBadge, d.minQuantity, d.maxQuantity, d.quantityInStock, d.quantityStepSize, d.volumeLabel,
                (mask & 65536) != 0 ? d.quantity : quantity, (mask & 131072) != 0 ? d.shoppingListQuantity : shoppingListQuantity,
                d.medicalLabel, d.medicalDescription, d.availabilityInfo, d.canBeAddedToCart, d.ageRestriction, d.images, d.depositFee, d.crateDepositFee, d.additionalInfos, d.factorWeightDisplayer,
                (mask & 268435456) != 0 ? d.isFavorite : isFavorite, 0);
    }

    /**
     * The list article of this detail, as the quantity steppers and the shopping list take it (the
     * name callers use, after Article.toDetails going the other way). The label sets stay empty and
     * the article id unset, as the detail carries neither.
     */
    public final Article toDetails() {
        return new Article(name, brand, sku, image, pieceDescription, descriptionShort, price, badges, tag, infoBadge, minQuantity, maxQuantity, quantityInStock, quantityStepSize, volumeLabel, quantity, shoppingListQuantity, medicalLabel, medicalDescription, availabilityInfo, canBeAddedToCart, null, null, factorWeightDisplayer, isFavorite, ageRestriction, 2097152 | 4194304);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        for (Object value : new Object[]{name, brand, sku, image, pieceDescription, descriptionShort, price, badges, productBadgeText, tag, infoBadge, minQuantity, maxQuantity, quantityInStock, quantityStepSize, volumeLabel, quantity, shoppingListQuantity, medicalLabel, medicalDescription, availabilityInfo, canBeAddedToCart, ageRestriction, images, depositFee, crateDepositFee, additionalInfos, factorWeightDisplayer, isFavorite}) {
            out.writeValue(value);
        }
    }

    public static final Parcelable.Creator<ArticleDetails> CREATOR = new Parcelable.Creator<ArticleDetails>() {
        @Override
        public ArticleDetails createFromParcel(Parcel in) {
            ClassLoader loader = ArticleDetails.class.getClassLoader();
            Object[] v = new Object[29];
            for (int i = 0; i < v.length; i++) {
                v[i] = in.readValue(loader);
            }
            return new ArticleDetails((String) v[0], (String) v[1], (String) v[2], (Image) v[3], (String) v[4], (String) v[5], (ArticlePrice) v[6], (ArticleBadges) v[7], (String) v[8], (String) v[9], (String) v[10], (Integer) v[11], (Integer) v[12], (Integer) v[13], (Integer) v[14], (String) v[15], (Integer) v[16], (Integer) v[17], (String) v[18], (String) v[19], (AvailabilityInfo2) v[20], (Boolean) v[21], (String) v[22], (List) v[23], (String) v[24], (String) v[25], (List) v[26], (Float) v[27], (Boolean) v[28], 0);
        }

        @Override
        public ArticleDetails[] newArray(int size) {
            return new ArticleDetails[size];
        }
    };
}
