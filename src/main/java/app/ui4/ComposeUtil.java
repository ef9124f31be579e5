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

    /** Adds the hash of value to hash and multiplies by multiplier, one step of a hashCode. */
    public static int addHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** The same step as hashBoolean, under the name some callers use. */
    public static int addBoolean(boolean value, int hash, int multiplier) {
        return hashBoolean(value, hash, multiplier);
    }

    /** Appends value and then suffix, and returns the text: the tail of a generated toString. */
    public static String appendTail(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
