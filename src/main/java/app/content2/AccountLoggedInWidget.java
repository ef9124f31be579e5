/*
 * Immutable content item for a logged-in account, holding a name and a mail address that together
 * decide equality, hashing and the printed form.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;


public final class AccountLoggedInWidget implements ContentItem {
    public final String name;

    public final String mail;

    public AccountLoggedInWidget(String name, String mail) {
        // Both fields must be non-null, because hashCode calls their hashCode directly; the checks
        // fail here, at construction, instead.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mail, "mail");
        this.name = name;
        this.mail = mail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AccountLoggedInWidget)) {
            return false;
        } else {
            AccountLoggedInWidget other2 = (AccountLoggedInWidget) other;
            if (!Intrinsics.areEqual(this.name, other2.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mail, other2.mail)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.name.hashCode();
        // Name hash times 31 plus mail hash, so widgets that are equal under equals always hash
        // alike.
        return hash * 31 + this.mail.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder b =  new StringBuilder("AccountWidgetLoggedIn(name=").append(this.name)
                .append(", mail=");
        // The printed label reads AccountWidgetLoggedIn, not the class name.
        return b.append(this.mail).append(")").toString();
    }
}
