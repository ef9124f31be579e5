/*
 * Describes one country for store finding as an immutable value: a required code, a capital center
 * and a list of boundary coordinates. equals compares code, capitalCenter and bounds in that
 * order, hashCode chains the same three with factor 31, and toString appends bounds and the
 * closing text through DataClassSupport.finishWith.
 */
package info.body;

import java.util.ArrayList;
import java.util.List;
import util.DataClassSupport;

public final class StoreFinderCountry {
    public final String code;
    public final Coordinates capitalCenter;
    public final List<Coordinates> bounds;
    /**
     * Only code is checked for null. The ArrayList argument is stored as given under the List
     * type, with no copy made here.
     */
    public StoreFinderCountry(String code, Coordinates capitalCenter, ArrayList bounds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.capitalCenter = capitalCenter;
        this.bounds = bounds;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreFinderCountry)) {
            return false;
        }
        StoreFinderCountry storeFinderCountry = (StoreFinderCountry) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, storeFinderCountry.code)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.capitalCenter, storeFinderCountry.capitalCenter)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.bounds, storeFinderCountry.bounds)) {
            return true;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        int capitalCenterHash = this.capitalCenter.hashCode();
        // The result is (code hash * 31 + capitalCenter hash) * 31 + bounds hash.
        return this.bounds.hashCode() + ((capitalCenterHash + (this.code.hashCode() * 31)) * 31);
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoreFinderCountry(code=");
        sb.append(this.code);
        sb.append(", capitalCenter=");
        sb.append(this.capitalCenter);
        sb.append(", bounds=");
        return DataClassSupport.finishWith(sb, this.bounds, ")");
    }
}
