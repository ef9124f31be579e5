package util;

/**
 * The last step of a data class's toString: appends the last field and the closing text.
 */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static String finishWith(StringBuilder sb, Object lastValue, String end) {
        sb.append(lastValue);
        sb.append(end);
        return sb.toString();
    }
}
