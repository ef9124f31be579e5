/*
 * At class load, passes three SearchIconLambda entries to j0_2.i0 and stores the TEXT_STYLE result
 * as textStyle.
 */
package app.cart;

import c6.j0_2;
import s1.a_2;

public abstract class Defaults {
    public static final a_2 textStyle;

    static {
        j0_2.i0(SearchIconLambda.ICON_START, 278071588, false);
        textStyle = j0_2.i0(SearchIconLambda.TEXT_STYLE, -217920217, false);
        j0_2.i0(SearchIconLambda.ICON_END, 1533241900, false);
    }
}
