/*
 * Logged-out account widget state holding only an optional link, which link() returns and which
 * alone decides equality and hashing.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Link;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedOutState extends AccountWidgetState {
    public final Link link;

    public LoggedOutState(Link link) {
        this.link = link;
    }

    @Override
    public final Link link() {
        return this.link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoggedOutState)) {
            // Only another LoggedOutState can be equal; a LoggedInState with the same link is not,
            // because the type test comes first.
            return false;
        } else {
            LoggedOutState other2 = (LoggedOutState) other;
            if (!Intrinsics.areEqual(this.link, other2.link)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null link hashes to 0.
        return this.link == null ? 0 : this.link.hashCode();
    }

    @Override
    public final String toString() {
        return "LoggedOut(link=" + this.link + ')';
    }

    static {
        // Makes Link initialize when this class does.
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }
}
