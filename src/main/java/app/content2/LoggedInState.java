/*
 * Logged-in account widget state with coin and voucher counts and an optional link. link() exposes
 * the link through the base type, and equality and hashing cover all three fields.
 */
package app.content2;

import android.os.Parcelable;


import info.body.Link;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedInState extends AccountWidgetState {
    public final int coins;

    public final int vouchers;

    public final Link link;

    public LoggedInState(int coins, int vouchers, Link link) {
        this.coins = coins;
        this.vouchers = vouchers;
        this.link = link;
    }

    @Override
    public final Link link() {
        // Returns the field as is, so callers going through the base type may receive null.
        return this.link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoggedInState)) {
            return false;
        } else {
            LoggedInState other2 = (LoggedInState) other;
            if (this.coins != other2.coins) {
                return false;
            } else if (this.vouchers != other2.vouchers) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, other2.link)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.coins);
        // Integer.hashCode returns the int itself. For example, coins 2, vouchers 3 and a null
        // link give (3 + 2*31)*31 + 0 = 2015.
        hash = (Integer.hashCode(this.vouchers) + hash * 31) * 31;
        return hash + (this.link == null ? 0 : this.link.hashCode());
    }

    @Override
    public final String toString() {
        return "LoggedIn(coins=" + this.coins + ", vouchers=" +
                this.vouchers + ", link=" + this.link + ')';
    }

    static {
        // Makes Link initialize when this class does.
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }
}
