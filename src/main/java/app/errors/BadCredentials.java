/*
 * A stateless LoginError singleton. Every BadCredentials object equals any other, hashCode returns
 * one fixed constant and toString returns the name, so it works as a plain marker in comparisons.
 */
package app.errors;

public final class BadCredentials extends LoginError {
    public static final BadCredentials INSTANCE = new BadCredentials();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadCredentials)) {
            return false;
        }
        BadCredentials badCredentials = (BadCredentials) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 683957748;
    }

    @Override
    public final String toString() {
        return "BadCredentials";
    }
}
