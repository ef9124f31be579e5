/*
 * Map effect value holding camera bounds, an optional position and a marker flag, compared by
 * value in equals and hashCode.
 */
package app.storefinder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.jvm.internal.Intrinsics;
import util.DataClassSupport;

public final class MoveCameraBoundsEffect extends MapEffect {
    public final LatLngBounds bounds;
    public final LatLng position;
    public final boolean showMarker;

    public MoveCameraBoundsEffect(LatLngBounds latLngBounds, LatLng latLng, boolean z) {
        this.bounds = latLngBounds;
        this.position = latLng;
        this.showMarker = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveCameraBoundsEffect)) {
            return false;
        }
        MoveCameraBoundsEffect moveCameraBoundsEffect = (MoveCameraBoundsEffect) obj;
        // bounds must match by equals; position may be null on both sides and still match.
        if (!Intrinsics.areEqual(this.bounds, moveCameraBoundsEffect.bounds)) {
            return false;
        }
        LatLng latLng = this.position;
        LatLng latLng2 = moveCameraBoundsEffect.position;
        return Intrinsics.areEqual(latLng, latLng2) && this.showMarker == moveCameraBoundsEffect.showMarker;
    }

    public final int hashCode() {
        // Standard 31-multiplier mix, ((bounds*31 + position)*31) + flag, with a null position
        // counted as 0 and the flag as 1231 for true, 1237 for false; bounds is dereferenced, so
        // it must not be null.
        int hash = this.bounds.hashCode() * 31;
        LatLng latLng = this.position;
        return Boolean.hashCode(this.showMarker) + ((hash + (latLng == null ? 0 : latLng.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MoveCameraBoundsEffect(bounds=");
        sb.append(this.bounds);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", showMarker=");
        return DataClassSupport.finishWith(sb, this.showMarker, ")");
    }
}
