/*
 * Stores one opening-time entry as three required strings, day, opening and closing, kept as given
 * and not parsed.
 */
package app.store2;

import app.content3.Checks;

import text.MessageBuilder;

public final class StoreOpeningTime {
    public final String dayOfWeek;
    public final String opens;
    public final String closes;

    public StoreOpeningTime(String dayOfWeek, String opens, String closes) {
        Checks.checkNotNullParameter(dayOfWeek, "dayOfWeek");
        Checks.checkNotNullParameter(opens, "opens");
        Checks.checkNotNullParameter(closes, "closes");
        this.dayOfWeek = dayOfWeek;
        this.opens = opens;
        this.closes = closes;
    }

    /**
     * Equality is plain string equality on all three fields, so "9:00" and "09:00" count as
     * different times.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreOpeningTime)) {
            return false;
        }
        StoreOpeningTime other = (StoreOpeningTime) obj;
        if (!Checks.areEqual(this.dayOfWeek, other.dayOfWeek)) {
            return false;
        }
        if (!Checks.areEqual(this.opens, other.opens)) {
            return false;
        }
        if (!Checks.areEqual(this.closes, other.closes)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from dayOfWeek's hash times 31 and folds in opens with MessageBuilder.combineHash. It
     * then adds the closes hash with no further multiply, so each field lands at a different
     * position.
     */
    public final int hashCode() {
        return this.closes.hashCode() + MessageBuilder.combineHash(this.opens, this.dayOfWeek.hashCode() * 31, 31);
    }

    public final String toString() {
        return "StoreOpeningTime(dayOfWeek=" + this.dayOfWeek + ", opens=" + this.opens + ", closes=" + this.closes + ')';
    }
}
