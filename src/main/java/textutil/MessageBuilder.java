package textutil;

/**
 * Shared helpers of the app's generated hashCode code.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** Adds the hash of value to hash and multiplies by multiplier, one step of a hashCode. */
    public static int hashString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
