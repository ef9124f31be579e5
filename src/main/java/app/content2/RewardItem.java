/*
 * Describes one reward entry: title, current and required points texts, a percent value, an
 * optional image and an optional voucher with its two label texts. Every field counts in equality
 * and hashing; the constructor takes DynamicText for all texts but stores them as UiText.
 */
package app.content2;

import app.billing.DynamicText;
import app.billing.UiText;
import app.cart.RewardImage;
import kotlin.jvm.internal.Intrinsics;
import info.body.Voucher;

public final class RewardItem implements ContentItem2 {
    public final double percent;
    public final UiText points;
    public final UiText pointsNecessary;
    public final RewardImage rewardImage;
    public final UiText title;
    public final UiText voucherExpiresLabel;
    public final UiText voucherLabel;
    public final Voucher voucher;

    /**
     * No argument is checked; title, points and pointsNecessary must be non-null because hashCode
     * dereferences them, while image, both voucher labels and the voucher may be null.
     */
    public RewardItem(DynamicText dynamicText, DynamicText dynamicText2, DynamicText dynamicText3, double d, RewardImage rewardImage, DynamicText dynamicText4, DynamicText dynamicText5, Voucher voucher) {
        this.title = dynamicText;
        this.points = dynamicText2;
        this.pointsNecessary = dynamicText3;
        this.percent = d;
        this.rewardImage = rewardImage;
        this.voucherLabel = dynamicText4;
        this.voucherExpiresLabel = dynamicText5;
        this.voucher = voucher;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardItem)) {
            return false;
        }
        RewardItem rewardItem = (RewardItem) obj;
        UiText uiText = rewardItem.title;
        if (!Intrinsics.areEqual(this.title, uiText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.points, rewardItem.points)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointsNecessary, rewardItem.pointsNecessary)) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN percents count as equal and 0.0 differs
        // from -0.0, keeping equals in line with Double.hashCode.
        if (Double.compare(this.percent, rewardItem.percent) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardImage, rewardItem.rewardImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voucherLabel, rewardItem.voucherLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voucherExpiresLabel, rewardItem.voucherExpiresLabel)) {
            return false;
        }
        return Intrinsics.areEqual(this.voucher, rewardItem.voucher);
    }

    public final int hashCode() {
        // Starts the chain with title, points and pointsNecessary; for example hashes 1, 2, 3 give
        // ((1*31+2)*31+3)*31 = 31806 before percent is added.
        int m = (this.pointsNecessary.hashCode() + ((this.points.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31;
        int hashCode = (Double.hashCode(this.percent) + m) * 31;
        RewardImage rewardImage = this.rewardImage;
        // Each nullable field from here on adds 0 when null, then the running total is multiplied
        // by 31 before the next field.
        int hashCode2 = (hashCode + (rewardImage == null ? 0 : rewardImage.hashCode())) * 31;
        UiText uiText = this.voucherLabel;
        int hashCode3 = (hashCode2 + (uiText == null ? 0 : uiText.hashCode())) * 31;
        UiText uiText2 = this.voucherExpiresLabel;
        int hashCode4 = (hashCode3 + (uiText2 == null ? 0 : uiText2.hashCode())) * 31;
        Voucher voucher = this.voucher;
        // The voucher is added last, without a further multiplication.
        return hashCode4 + (voucher != null ? voucher.hashCode() : 0);
    }

    public final String toString() {
        return "RewardItem(title=" + this.title + ", points=" + this.points + ", pointsNecessary=" + this.pointsNecessary + ", percent=" + this.percent + ", rewardImage=" + this.rewardImage + ", voucherLabel=" + this.voucherLabel + ", voucherExpiresLabel=" + this.voucherExpiresLabel + ", voucher=" + this.voucher + ")";
    }
}
