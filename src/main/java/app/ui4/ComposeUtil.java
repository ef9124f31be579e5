package app.ui4;

/**
 * Shared helpers of the app's generated equals/hashCode code.
 */
public final class ComposeUtil {
    private ComposeUtil() {
    }

    /** Adds the hash of value to hash and multiplies by multiplier, one step of a hashCode. */
    public static int hashBoolean(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
