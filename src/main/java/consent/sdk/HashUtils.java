package consent.sdk;

import java.util.List;

/**
 * Steps of a data class's hashCode: each adds one field's hash to the running result and
 * multiplies by the factor; and the tail of a generated toString.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hashList(List list, int result, int factor) {
        return (result + (list == null ? 0 : list.hashCode())) * factor;
    }

    public static int hashInt(int value, int result, int factor) {
        return (result + value) * factor;
    }

    /** Appends value and then suffix, and returns the text: the tail of a generated toString. */
    public static String appendAndClose(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
