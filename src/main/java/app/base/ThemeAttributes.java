/*
 * Holds a fixed array of five attribute resource ids, built once in the static initializer.
 */
package app.base;

public abstract class ThemeAttributes {
    public final static int[] themeAttributeIds;

    static {
        int windowAttr = 2130968739;
        int[] attributeIds = new int[]{
                windowAttr,
                2130969184,
                2130969420,
                2130969608,
                2130969849
        };
        themeAttributeIds = attributeIds;
    }
}
