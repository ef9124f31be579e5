package text;

/**
 * A step of a data class's hashCode: adds the string's hash (0 for null) to the running result
 * and multiplies by the factor.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static int combineHash(String value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** The same step as combineHash, under the name some callers use. */
    public static int addString(String value, int result, int factor) {
        return combineHash(value, result, factor);
    }
}
