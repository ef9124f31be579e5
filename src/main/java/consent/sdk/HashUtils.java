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

    /** Appends value and then suffix, and returns the text: the tail of a generated toString. */
    public static String appendAndClose(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
