/*
 * Immutable description of a progress-bar achievement. It holds current points, a list of steps, a
 * flag for showing the start value and an optional extra text. equals and hashCode cover all four
 * fields in the same order.
 */
package app.content2;

import java.util.ArrayList;
import java.util.List;



import kotlin.jvm.internal.Intrinsics;

public final class AchievementProgressbarVisualization implements ContentItem2 {
    public final int points;

    public final List steps;

    public final boolean showStartValue;

    public final String additionalText;

    public AchievementProgressbarVisualization(int points, List steps, boolean showStartValue, String additionalText) {
        this.points = points;
        // The list reference is kept as passed; no copy is made here.
        this.steps = steps;
        this.showStartValue = showStartValue;
        this.additionalText = additionalText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AchievementProgressbarVisualization)) {
            return false;
        } else {
            AchievementProgressbarVisualization other2 = (AchievementProgressbarVisualization) other;
            if (this.points != other2.points) {
                return false;
            } else if (!Intrinsics.areEqual(this.steps, other2.steps)) {
                return false;
            } else if (this.showStartValue != other2.showStartValue) {
                return false;
            } else if (!Intrinsics.areEqual(this.additionalText, other2.additionalText)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.points);
        // steps must be non-null at hash time, since its hashCode is called directly, while a null
        // additionalText just adds 0.
        hash = (this.steps.hashCode() + hash * 31) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash
        // even when the other fields match.
        hash = (Boolean.hashCode(this.showStartValue) + hash) * 31;
        return hash + (this.additionalText == null ? 0 : this.additionalText.hashCode());
    }

    @Override
    public final String toString() {
        return "AchievementProgressbarVisualization(points=" +
                this.points + ", steps=" + this.steps + ", showStartValue=" +
                this.showStartValue + ", additionalText=" + this.additionalText + ')';
    }
}
