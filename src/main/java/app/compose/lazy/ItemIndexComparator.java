/*
 * Orders ListItemInfo entries by the index that the handler's keyIndexMap gives for each item's
 * key. When order is 0 the sort is ascending; any other order value gives a descending sort, done
 * by swapping the two arguments before the indices are compared.
 */
package app.compose.lazy;

import java.util.Comparator;

import app.storefinder.Comparisons;

public final class ItemIndexComparator implements Comparator {
    public final int order;
    public final EmptyErrorHandler indexMapper;

    public ItemIndexComparator(EmptyErrorHandler emptyErrorHandler, int i) {
        this.order = i;
        this.indexMapper = emptyErrorHandler;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int i = this.order;
        EmptyErrorHandler emptyErrorHandler = this.indexMapper;
        switch (i) {
            case 0:
                ListItemInfo first2 = (ListItemInfo) first;
                Integer firstIndex = emptyErrorHandler.keyIndexMap.getIndex(first2.key);
                ListItemInfo second2 = (ListItemInfo) second;
                return Comparisons.compareValues(firstIndex, emptyErrorHandler.keyIndexMap.getIndex(second2.key));
            default:
                // The arguments are read swapped here, so an item with index 5 sorts before one
                // with index 2.
                ListItemInfo first3 = (ListItemInfo) second;
                Integer secondIndex = emptyErrorHandler.keyIndexMap.getIndex(first3.key);
                ListItemInfo second3 = (ListItemInfo) first;
                return Comparisons.compareValues(secondIndex, emptyErrorHandler.keyIndexMap.getIndex(second3.key));
        }
    }
}
