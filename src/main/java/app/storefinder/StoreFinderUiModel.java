/*
 * Immutable value for the store finder screen: the mapped store list, the filter options and the
 * config. equals, hashCode and toString cover all three, so two models with equal contents compare
 * equal.
 */
package app.storefinder;

import info.body.StorefinderConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.store2.StoreFilterOption;

public final class StoreFinderUiModel {
    public final List<StoreUiModel> storeUiModels;
    public final List<StoreFilterOption> filter;
    public final StorefinderConfig config;

    /**
     * filter and config are null-checked, while the store list is stored as given.
     */
    public StoreFinderUiModel(ArrayList arrayList, List list, StorefinderConfig storefinderConfig) {
        Intrinsics.checkNotNullParameter(list, "filter");
        Intrinsics.checkNotNullParameter(storefinderConfig, "config");
        this.storeUiModels = arrayList;
        this.filter = list;
        this.config = storefinderConfig;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreFinderUiModel)) {
            return false;
        }
        StoreFinderUiModel storeFinderUiModel = (StoreFinderUiModel) obj;
        return Intrinsics.areEqual(this.storeUiModels, storeFinderUiModel.storeUiModels) && Intrinsics.areEqual(this.filter, storeFinderUiModel.filter) && Intrinsics.areEqual(this.config, storeFinderUiModel.config);
    }

    /**
     * Combines the three hashes in field order with the factor 31. For example, hashes 1, 2 and 3
     * give (1*31+2)*31+3 = 1026.
     */
    public final int hashCode() {
        return this.config.hashCode() + ((this.filter.hashCode() + (this.storeUiModels.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "StoreFinderUiModel(storeUiModels=" + this.storeUiModels + ", filter=" + this.filter + ", config=" + this.config + ")";
    }
}
