package consent.sdk;

/**
 * Shared helpers of the app's generated hashCode code.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds value to hash and multiplies by multiplier, one step of a hashCode. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
