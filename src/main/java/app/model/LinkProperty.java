/*
 * Holds a link's text style, URL, label and action description, and reports "activate" when no
 * description is set.
 */
package app.model;

public final class LinkProperty {

    public FontFamilyAsset linkTextProperty;
    public String url;
    public String label;
    public String actionDescription;

    public final String getActionDescription() {
        return this.actionDescription == null ? "activate" : this.actionDescription;
    }

    @Override
    public final String toString() {
        return "LinkProperty{" +
                "linkTextProperty=" + linkTextProperty.toString() +
                "url=" + url +
                "actionDescription=" + actionDescription +
                '}';
    }

    {
        // Runs before any constructor body, so toString can dereference linkTextProperty unless it
        // is later set to null.
        this.linkTextProperty = new FontFamilyAsset(0);
    }
}
