/*
 * Orders ListItemInfo entries by mapping each key through a KeyIndexMap and comparing the
 * resulting indices with Comparisons.compareValues. When order is 0 the sort is ascending; any
 * other value gives a descending sort by swapping the arguments.
 */
package app.compose.lazy;

import java.util.Comparator;

import app.storefinder.Comparisons;
import app.ui.compose2.KeyIndexMap;

public final class ItemKeyComparator implements Comparator {
    public final int order;
    public final KeyIndexMap keyMapper;

    public ItemKeyComparator(KeyIndexMap keyIndexMap, int i) {
        this.order = i;
        this.keyMapper = keyIndexMap;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int i = this.order;
        KeyIndexMap keyIndexMap = this.keyMapper;
        switch (i) {
            case 0:
                return Comparisons.compareValues(keyIndexMap.getIndex(((ListItemInfo) first).key), keyIndexMap.getIndex(((ListItemInfo) second).key));
            default:
                // Example: items mapped to indices 2 and 7 are compared as 7 against 2, so the
                // item at 7 comes first.
                return Comparisons.compareValues(keyIndexMap.getIndex(((ListItemInfo) second).key), keyIndexMap.getIndex(((ListItemInfo) first).key));
        }
    }
}
