/*
 * Maps each ScrollOrientation ordinal to a small case number for switch statements, built once
 * when the class loads.
 */
package app.article2;

import digital.riag.appsolution.models.response.ScrollOrientation;

// Ordinal lookup table for switches over ScrollOrientation
public abstract class ScrollOrientationMapping {
    public static final int[] $SwitchMap$digital$riag$appsolution$models$response$ScrollOrientation;

    static {
        // Unlisted constants keep 0, HORIZONTAL becomes 1 and VERTICAL becomes 2. A
        // NoSuchFieldError for either of those leaves its slot at 0 instead of failing class
        // loading.
        int[] iArr = new int[ScrollOrientation.values().length];
        try {
            iArr[ScrollOrientation.HORIZONTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ScrollOrientation.VERTICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$riag$appsolution$models$response$ScrollOrientation = iArr;
    }
}
