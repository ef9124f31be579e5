/*
 * Groups an optional voucher model with a title and a description text; value equality and hashing
 * cover all three fields, so equal inputs yield equal, interchangeable objects.
 */
package app.content2;

import app.billing.StaticText;
import app.billing.UiText;
import kotlin.jvm.internal.Intrinsics;
import info.body.DiscountCollectorVoucherModel;

public final class Discounts {
    public final DiscountCollectorVoucherModel voucher;
    public final UiText title;
    public final UiText description;

    /**
     * The voucher may be null, but title and description must not be, since hashCode calls their
     * hashCode without a check.
     */
    public Discounts(DiscountCollectorVoucherModel discountCollectorVoucherModel, StaticText staticText, StaticText staticText2) {
        this.voucher = discountCollectorVoucherModel;
        this.title = staticText;
        this.description = staticText2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Discounts)) {
            return false;
        }
        Discounts discounts = (Discounts) obj;
        DiscountCollectorVoucherModel discountCollectorVoucherModel = discounts.voucher;
        if (!Intrinsics.areEqual(this.voucher, discountCollectorVoucherModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, discounts.title)) {
            return false;
        }
        return Intrinsics.areEqual(description, discounts.description);
    }

    public final int hashCode() {
        DiscountCollectorVoucherModel discountCollectorVoucherModel = this.voucher;
        // The voucher is folded in first, then title, then description, each step multiplying by
        // 31. Example: null voucher, title hash 5, description hash 7 gives (0*31+5)*31+7 = 162.
        return description.hashCode() + ((this.title.hashCode() + ((discountCollectorVoucherModel == null ? 0 : discountCollectorVoucherModel.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "Discounts(voucher=" + this.voucher + ", title=" + this.title + ", description=" + this.description + ")";
    }
}
