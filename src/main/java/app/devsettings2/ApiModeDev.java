/*
 * Single dev API mode, stored as "dev". Instances are equal by class alone, share a fixed hash and
 * display as Dev.
 */
package app.devsettings2;

public final class ApiModeDev extends ApiMode {

    public static final ApiModeDev DEV = new ApiModeDev("dev");

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApiModeDev)) return false;
        return true;
    }

    public int hashCode() {
        return -544335750;
    }

    public String toString() {
        return "Dev";
    }

    public ApiModeDev(String str) {
        super(str);
    }
}
