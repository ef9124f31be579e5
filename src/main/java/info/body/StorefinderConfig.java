/*
 * Bundles the store finder settings as an immutable value: filter names, a navigation type, a
 * phone number display option, an optional country and a list of sub-brands. The constructor
 * rejects null for every field except country. equals checks navigationType and displayPhoneNumber
 * by reference and the rest with Intrinsics.areEqual. hashCode chains the five fields with factor
 * 31, counting a null country as 0. toString appends subBrands and the closing parenthesis through
 * DataClassSupport.finishWith.
 */
package info.body;

import digital.riag.appsolution.models.response.NavigationType;
import digital.riag.appsolution.models.response.PhoneNumberDisplayOptions;
import util.DataClassSupport;

import java.util.List;

public final class StorefinderConfig {
    public final List<String> filters;
    public final NavigationType navigationType;
    public final PhoneNumberDisplayOptions displayPhoneNumber;
    public final StoreFinderCountry country;
    /**
     * Raw List, unlike the typed filters. The constructor only requires it to be non-null.
     */
    public final List subBrands;
    /**
     * The filters parameter is a raw List, so its elements are not checked against the
     * List<String> field type when it is stored.
     */
    public StorefinderConfig(List filters, NavigationType navigationType, PhoneNumberDisplayOptions displayPhoneNumber, StoreFinderCountry country, List subBrands) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filters, "filters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationType, "navigationType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayPhoneNumber, "displayPhoneNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subBrands, "subBrands");
        this.filters = filters;
        this.navigationType = navigationType;
        this.displayPhoneNumber = displayPhoneNumber;
        this.country = country;
        this.subBrands = subBrands;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorefinderConfig)) {
            return false;
        }
        StorefinderConfig storefinderConfig = (StorefinderConfig) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filters, storefinderConfig.filters)) {
            return false;
        }
        // These two fields are compared with != rather than equals, so two distinct instances that
        // are equal by equals still make the configs unequal.
        if (this.navigationType != storefinderConfig.navigationType) {
            return false;
        }
        if (this.displayPhoneNumber != storefinderConfig.displayPhoneNumber) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.country, storefinderConfig.country)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.subBrands, storefinderConfig.subBrands)) {
            return true;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        int displayPhoneNumberHash = this.displayPhoneNumber.hashCode();
        int navigationTypeHash = this.navigationType.hashCode();
        // The order is filters, navigationType, displayPhoneNumber, country, then subBrands. Each
        // step multiplies the running value by 31 before adding the next hash, and subBrands is
        // added last.
        return this.subBrands.hashCode() + (((this.country == null ? 0 : this.country.hashCode()) + ((displayPhoneNumberHash + ((navigationTypeHash + (this.filters.hashCode() * 31)) * 31)) * 31)) * 31);
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StorefinderConfig(filters=");
        sb.append(this.filters);
        sb.append(", navigationType=");
        sb.append(this.navigationType);
        sb.append(", displayPhoneNumber=");
        sb.append(this.displayPhoneNumber);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", subBrands=");
        return DataClassSupport.finishWith(sb, this.subBrands, ")");
    }
}
