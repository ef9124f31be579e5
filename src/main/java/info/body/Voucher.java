/*
 * Holds one voucher's display data, validity window, coin count, cart state and filters as an
 * immutable value. copyWithoutCart builds a variant of it. equals, hashCode and toString cover all
 * 14 fields in declaration order.
 */
package info.body;

import java.time.LocalDateTime;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Voucher {
    public final String voucherId;
    public final String title;
    public final String description;
    public final String type;
    public final Image image;
    public final Image barcode;
    public final String finePrintTitle;
    public final String finePrint;
    public final Integer coins;
    /**
     * validFrom and validUntil may each be null. Nothing here checks that validFrom comes before
     * validUntil.
     */
    public final LocalDateTime validFrom;
    public final LocalDateTime validUntil;
    public final boolean existsInCart;
    public final boolean canBeUsedOnline;
    /**
     * Raw List, stored as given with no element type check.
     */
    public final List filters;

    /**
     * Only title and type throw on null. voucherId, the images, coins, both dates and filters are
     * stored as given.
     */
    public Voucher(String voucherId, String title, String description, String type, Image image, Image barcode, String finePrintTitle, String finePrint, Integer coins, LocalDateTime validFrom, LocalDateTime validUntil, boolean existsInCart, boolean canBeUsedOnline, List filters) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.voucherId = voucherId;
        this.title = title;
        this.description = description;
        this.type = type;
        this.image = image;
        this.barcode = barcode;
        this.finePrintTitle = finePrintTitle;
        this.finePrint = finePrint;
        this.coins = coins;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.existsInCart = existsInCart;
        this.canBeUsedOnline = canBeUsedOnline;
        this.filters = filters;
    }

    /**
     * A copy with existsInCart forced to false; filters is not passed, so it takes its default,
     * an empty list.
     */
    public final Voucher copyWithoutCart() {
        // Every other field, image and barcode included, is passed as the same reference. So the
        // result equals this voucher only when this one already had existsInCart false and filters
        // equal to an empty list.
        Voucher voucher2 = new Voucher(this.voucherId, this.title, this.description, this.type, this.image, this.barcode, this.finePrintTitle, this.finePrint, this.coins, this.validFrom, this.validUntil, false, this.canBeUsedOnline, kotlin.collections.CollectionsKt.emptyList());
        return voucher2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Voucher)) {
            return false;
        }
        Voucher voucher = (Voucher) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The two
        // booleans are compared directly, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.voucherId, voucher.voucherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, voucher.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, voucher.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, voucher.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, voucher.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, voucher.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finePrintTitle, voucher.finePrintTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finePrint, voucher.finePrint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coins, voucher.coins)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validFrom, voucher.validFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validUntil, voucher.validUntil)) {
            return false;
        }
        if (this.existsInCart != voucher.existsInCart) {
            return false;
        }
        if (this.canBeUsedOnline != voucher.canBeUsedOnline) {
            return false;
        }
        if (Intrinsics.areEqual(this.filters, voucher.filters)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String voucherId = this.voucherId;
        // Chains the fields with factor 31 in declaration order. The null check here counts a null
        // voucherId as 0, and the same check guards description and the other optional fields
        // further down.
        int titleHash = ((voucherId == null ? 0 : voucherId.hashCode()) * 31 + this.title.hashCode()) * 31;
        String description = this.description;
        int typeHash = ((titleHash + (description == null ? 0 : description.hashCode())) * 31 + this.type.hashCode()) * 31;
        int imageHash = (this.image.hashCode() + typeHash) * 31;
        Image barcode = this.barcode;
        int barcodeHash = (imageHash + (barcode == null ? 0 : barcode.hashCode())) * 31;
        String finePrintTitle = this.finePrintTitle;
        int finePrintTitleHash = (barcodeHash + (finePrintTitle == null ? 0 : finePrintTitle.hashCode())) * 31;
        String finePrint = this.finePrint;
        int finePrintHash = (finePrintTitleHash + (finePrint == null ? 0 : finePrint.hashCode())) * 31;
        Integer coins = this.coins;
        int coinsHash = (finePrintHash + (coins == null ? 0 : coins.hashCode())) * 31;
        LocalDateTime validFrom = this.validFrom;
        int validFromHash = (coinsHash + (validFrom == null ? 0 : validFrom.hashCode())) * 31;
        LocalDateTime validUntil = this.validUntil;
        // This line folds validUntil, existsInCart and canBeUsedOnline, then adds the filters hash
        // without a further multiply. Boolean.hashCode adds 1231 for true and 1237 for false.
        return this.filters.hashCode() + ((((validFromHash + (validUntil != null ? validUntil.hashCode() : 0)) * 31 + Boolean.hashCode(this.existsInCart)) * 31 + Boolean.hashCode(this.canBeUsedOnline)) * 31);
    }

    @Override
    public final String toString() {
        // The voucherId field appears as id in the text.
        StringBuilder sb = new StringBuilder("Voucher(id=");
        sb.append(this.voucherId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", finePrintTitle=");
        sb.append(this.finePrintTitle);
        sb.append(", finePrint=");
        sb.append(this.finePrint);
        sb.append(", coins=");
        sb.append(this.coins);
        sb.append(", validFrom=");
        sb.append(this.validFrom);
        sb.append(", validUntil=");
        sb.append(this.validUntil);
        sb.append(", existsInCart=");
        sb.append(this.existsInCart);
        sb.append(", canBeUsedOnline=");
        sb.append(this.canBeUsedOnline);
        sb.append(", filters=");
        return sb.append(this.filters).append(")").toString();
    }
}
