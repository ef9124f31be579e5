/*
 * Immutable value pairing a list of boosters with an integer sliding speed, usable wherever a
 * ContentItem2 is expected. Equality, hashing and the text form all derive from just these two
 * fields, so two sliders with equal lists and the same speed are interchangeable.
 */
package app.content2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BoosterSlider implements ContentItem2 {
    public final List boosters;
    public final int slidingSpeed;

    public BoosterSlider(List boosters, int slidingSpeed) {
        this.boosters = boosters;
        this.slidingSpeed = slidingSpeed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoosterSlider)) {
            return false;
        }
        BoosterSlider boosterSlider = (BoosterSlider) obj;
        return Intrinsics.areEqual(this.boosters, boosterSlider.boosters) && this.slidingSpeed == boosterSlider.slidingSpeed;
    }

    @Override
    public final int hashCode() {
        // Computed as boosters.hashCode() * 31 + slidingSpeed, so an empty list (hash 1) with
        // speed 5 gives 36; boosters must be non-null here.
        return Integer.hashCode(this.slidingSpeed) + (this.boosters.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BoosterSlider(boosters=" + this.boosters + ", slidingSpeed=" + this.slidingSpeed + ")";
    }
}
