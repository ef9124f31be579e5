/*
 * Base for the API modes; value is the string written to and read from preferences.
 */
package app.devsettings2;

public abstract class ApiMode {

    public final String value;

    public ApiMode(String str) {
        value = str;
    }
}
