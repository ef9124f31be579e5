/*
 * Single custom API mode, stored as "custom". Instances are equal by class alone, share a fixed
 * hash and display as Custom.
 */
package app.devsettings2;

public final class ApiModeCustom extends ApiMode {

    public static final ApiModeCustom CUSTOM = new ApiModeCustom("custom");

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApiModeCustom)) return false;
        return true;
    }

    public int hashCode() {
        return 1476354284;
    }

    public String toString() {
        return "Custom";
    }

    public ApiModeCustom(String str) {
        super(str);
    }
}
