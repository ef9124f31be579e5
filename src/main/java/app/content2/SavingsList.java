/*
 * Wraps one savings list as a content item, with equality and hashing delegated to the list
 * itself.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SavingsList implements ContentItem2 {
    public final List savings;

    public SavingsList(List list) {
        // Throws on a null list; the list's contents are not checked, and two SavingsList objects
        // are equal exactly when their lists are equal.
        Intrinsics.checkNotNullParameter(list, "savings");
        this.savings = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavingsList)) {
            return false;
        }
        SavingsList savingsList = (SavingsList) obj;
        return Intrinsics.areEqual(this.savings, savingsList.savings);
    }

    public final int hashCode() {
        return this.savings.hashCode();
    }

    public final String toString() {
        return "SavingsList(savings=" + this.savings + ")";
    }
}
