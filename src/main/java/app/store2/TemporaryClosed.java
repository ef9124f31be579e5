/*
 * Holds a temporary closure period as two required LocalDate values, start and end.
 */
package app.store2;

import java.time.LocalDate;

import app.content3.Checks;

public final class TemporaryClosed {
    public final LocalDate start;
    public final LocalDate end;

    /**
     * Both dates must be non-null; no order between them is checked, so the dates are stored in
     * whatever order they are given.
     */
    public TemporaryClosed(LocalDate start, LocalDate end) {
        Checks.checkNotNullParameter(start, "start");
        Checks.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemporaryClosed)) {
            return false;
        }
        TemporaryClosed other = (TemporaryClosed) obj;
        if (!Checks.areEqual(this.start, other.start)) {
            return false;
        }
        if (!Checks.areEqual(this.end, other.end)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-based combination; for example, a start hash of 10 and an end hash of 3 gives
     * 10*31 + 3 = 313.
     */
    public final int hashCode() {
        return (this.start.hashCode() * 31) + this.end.hashCode();
    }

    public final String toString() {
        return "TemporaryClosed(start=" + this.start + ", end=" + this.end + ')';
    }
}
