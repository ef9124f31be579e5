/*
 * Holds vouchers, an optional link and a required scroll orientation, and at construction scans
 * the vouchers to set two flags: one for a voucher with non-null coins, one for a voucher whose
 * voucherValidity is non-null. Equality and hashing cover the list, link and orientation but not
 * the flags.
 */
package app.content2;

import app.ui3.VoucherValidityKt;
import kotlin.jvm.internal.Intrinsics;
import digital.riag.appsolution.models.response.ScrollOrientation;
import info.body.Link;
import info.body.Voucher;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class VoucherList implements ContentItem {
    public final boolean hasVoucherWithLink;
    public final boolean hasVoucherWithoutLabel;
    public final Link link;
    public final ScrollOrientation scrollOrientation;
    public final List vouchers;

    public VoucherList(List list, Link link, ScrollOrientation scrollOrientation) {
        boolean z;
        // Throws if scrollOrientation is null; the voucher list is not null-checked but is cast
        // and iterated below, so it must not be null.
        Intrinsics.checkNotNullParameter(scrollOrientation, "scrollOrientation");
        this.vouchers = list;
        this.link = link;
        this.scrollOrientation = scrollOrientation;
        Iterable iterable = (Iterable) list;
        boolean z2 = false;
        // An empty Collection skips iteration and leaves the flag false; any other Iterable is
        // walked until the first voucher with non-null coins. Example: vouchers [coins null, coins
        // set] stop at the second and set hasVoucherWithoutLabel to true.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    z = false;
                    break;
                } else if (((Voucher) it.next()).coins != null) {
                    z = true;
                    break;
                }
            }
        } else {
            z = false;
        }
        this.hasVoucherWithoutLabel = z;
        Iterable iterable2 = (Iterable) this.vouchers;
        // Same short-circuit scan, now stopping at the first voucher for which voucherValidity
        // returns non-null; z2 starts false, so an empty list leaves hasVoucherWithLink false.
        if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
            Iterator it2 = iterable2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (VoucherValidityKt.voucherValidity((Voucher) it2.next()) != null) {
                    z2 = true;
                    break;
                }
            }
        }
        this.hasVoucherWithLink = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoucherList)) {
            return false;
        }
        VoucherList voucherList = (VoucherList) obj;
        List list = voucherList.vouchers;
        if (!Intrinsics.areEqual(this.vouchers, list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, voucherList.link)) {
            return false;
        }
        return this.scrollOrientation == voucherList.scrollOrientation;
    }

    public final int hashCode() {
        int hashCode = this.vouchers.hashCode() * 31;
        Link link = this.link;
        int i = 0;
        if (link != null) {
            i = link.hashCode();
        }
        return this.scrollOrientation.hashCode() + ((hashCode + i) * 31);
    }

    public final String toString() {
        return "VoucherList(vouchers=" + this.vouchers + ", link=" + this.link + ", scrollOrientation=" + this.scrollOrientation + ")";
    }
}
