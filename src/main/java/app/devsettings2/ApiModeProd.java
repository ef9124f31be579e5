/*
 * Single prod API mode, stored as "prod". Instances are equal by class alone, share a fixed hash
 * and display as Prod.
 */
package app.devsettings2;

public final class ApiModeProd extends ApiMode {

    public static final ApiModeProd PROD = new ApiModeProd("prod");

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApiModeProd)) return false;
        return true;
    }

    public int hashCode() {
        return 305830802;
    }

    public String toString() {
        return "Prod";
    }

    public ApiModeProd(String str) {
        super(str);
    }
}
