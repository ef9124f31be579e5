/*
 * Holds one store as a value with final fields: id, optional map position, address, phone, feature
 * flags, opening times, distance, temporary closure and logo. The filter classes read
 * filterOptions from it, and OpenFilter passes the whole object to StoreTimeUtils.isOpenAt.
 * Equality, hash and string form cover all eleven fields, so two stores are equal only when every
 * field matches.
 */
package app.store2;

import com.google.android.gms.maps.model.LatLng;

import digital.riag.appsolution.models.response.FilterOptionsDTO;

import java.util.List;

import app.content3.Checks;

import consent.sdk.HashUtils;

import info.body.Image;

import text.MessageBuilder;

public final class Store {
    public final String storeId;
    public final LatLng position;
    public final String zip;
    public final String city;
    public final String street;
    public final String phoneNumber;

    /**
     * Never null, since the constructor checks it; each feature filter reads one flag from it.
     */
    public final FilterOptionsDTO filterOptions;
    /**
     * Raw list that may be null; hashCode folds it in through HashUtils.hashList.
     */
    public final List openingTimes;
    public final Double distanceInMeters;
    /**
     * May be null; when set, it carries a start and an end date.
     */
    public final TemporaryClosed temporaryClosed;
    public final Image logo;

    /**
     * Rejects a null storeId, zip, city, street or filterOptions through
     * Checks.checkNotNullParameter; position, phoneNumber, openingTimes, distanceInMeters,
     * temporaryClosed and logo may be null.
     */
    public Store(String storeId, LatLng position, String zip, String city, String street, String phoneNumber, FilterOptionsDTO filterOptions, List openingTimes, Double distanceInMeters, TemporaryClosed temporaryClosed, Image logo) {
        Checks.checkNotNullParameter(storeId, "storeId");
        Checks.checkNotNullParameter(zip, "zip");
        Checks.checkNotNullParameter(city, "city");
        Checks.checkNotNullParameter(street, "street");
        Checks.checkNotNullParameter(filterOptions, "filterOptions");
        this.storeId = storeId;
        this.position = position;
        this.zip = zip;
        this.city = city;
        this.street = street;
        this.phoneNumber = phoneNumber;
        this.filterOptions = filterOptions;
        this.openingTimes = openingTimes;
        this.distanceInMeters = distanceInMeters;
        this.temporaryClosed = temporaryClosed;
        this.logo = logo;
    }

    /**
     * Compares the fields in declaration order with Checks.areEqual and returns false at the first
     * one that differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Store)) {
            return false;
        }
        Store other = (Store) obj;
        if (!Checks.areEqual(this.storeId, other.storeId)) {
            return false;
        }
        if (!Checks.areEqual(this.position, other.position)) {
            return false;
        }
        if (!Checks.areEqual(this.zip, other.zip)) {
            return false;
        }
        if (!Checks.areEqual(this.city, other.city)) {
            return false;
        }
        if (!Checks.areEqual(this.street, other.street)) {
            return false;
        }
        if (!Checks.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        if (!Checks.areEqual(this.filterOptions, other.filterOptions)) {
            return false;
        }
        if (!Checks.areEqual(this.openingTimes, other.openingTimes)) {
            return false;
        }
        if (!Checks.areEqual(this.distanceInMeters, other.distanceInMeters)) {
            return false;
        }
        if (!Checks.areEqual(this.temporaryClosed, other.temporaryClosed)) {
            return false;
        }
        if (!Checks.areEqual(this.logo, other.logo)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the running value by 31 after each field, in declaration order. storeId and
     * filterOptions are hashed directly because the constructor keeps them non-null, and a null
     * optional field adds 0. For example, with a storeId hash of 5 and a null position, the value
     * after two steps is (0 + 5*31)*31 = 4805. The logo term is added last with no multiply.
     */
    public final int hashCode() {
        // each helper folds one field's hash into the running result
        int result = this.storeId.hashCode() * 31;
        result = ((this.position == null ? 0 : this.position.hashCode()) + result) * 31;
        result = MessageBuilder.combineHash(this.zip, result, 31);
        result = MessageBuilder.combineHash(this.city, result, 31);
        result = MessageBuilder.combineHash(this.street, result, 31);
        result = MessageBuilder.combineHash(this.phoneNumber, result, 31);
        result = (this.filterOptions.hashCode() + result) * 31;
        result = HashUtils.hashList(this.openingTimes, result, 31);
        result = (result + (this.distanceInMeters == null ? 0 : this.distanceInMeters.hashCode())) * 31;
        result = (result + (this.temporaryClosed == null ? 0 : this.temporaryClosed.hashCode())) * 31;
        return result + (this.logo == null ? 0 : this.logo.hashCode());
    }
    
    /**
     * Lists every field in declaration order, wrapped as Store(...).
     */
    public final String toString() {
        return "Store(storeId=" + this.storeId + ", position=" + this.position + ", zip=" + this.zip + ", city=" + this.city + ", street=" + this.street + ", phoneNumber=" + this.phoneNumber + ", filterOptions=" + this.filterOptions + ", openingTimes=" + this.openingTimes + ", distanceInMeters=" + this.distanceInMeters + ", temporaryClosed=" + this.temporaryClosed + ", logo=" + this.logo + ')';
    }
}
