package app.repository;

/**
 * Wrapper that is equal to every other wrapper, so wrapped callbacks do not affect equality.
 */
public final class IgnoreEquals {
    public final Object value;

    public IgnoreEquals(Object obj) {
        this.value = obj;
    }

    /** The wrapped callback, as the rows' actions read it. */
    public final Object getCallback() {
        return value;
    }

    /**
     * Any two wrappers are equal, whatever they hold and even when value is null.
     */
    public final boolean equals(Object other) {
        return other instanceof IgnoreEquals;
    }

    public final int hashCode() {
        // Any two wrappers are equal, so all hash alike.
        return 0;
    }

    public final String toString() {
        return "IgnoreEquals(value=" + this.value + ")";
    }
}
