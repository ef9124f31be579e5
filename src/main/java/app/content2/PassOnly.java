package app.content2;

import app.compose.ComposerHelpers;

/**
 * Stateless, with one shared instance. Every PassOnly equals every other, so hashCode is a fixed
 * constant.
 */
public final class PassOnly extends ComposerHelpers {

    public static final PassOnly instance = new PassOnly();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassOnly)) {
            return false;
        }
        PassOnly passOnly = (PassOnly) obj;
        return true;
    }

    public final int hashCode() {
        return 997731288;
    }

    public final String toString() {
        return "PassOnly";
    }
}
