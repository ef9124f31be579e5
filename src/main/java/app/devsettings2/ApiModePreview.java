/*
 * Single preview API mode, stored as "preview". Instances are equal by class alone, share a fixed
 * hash and display as Preview.
 */
package app.devsettings2;

public final class ApiModePreview extends ApiMode {

    public static final ApiModePreview PREVIEW = new ApiModePreview("preview");

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApiModePreview)) return false;
        return true;
    }

    public int hashCode() {
        return 1371192749;
    }

    public String toString() {
        return "Preview";
    }

    public ApiModePreview(String str) {
        super(str);
    }
}
