/*
 * Builds, once at class load, seven int arrays that turn a response style enum constant into a
 * small fixed case number. Each array has one slot per constant, indexed by ordinal(), and the
 * listed constants get 1, 2, 3 and so on in the order written here. A switch can then look up
 * table[value.ordinal()] and branch on that number, so it keeps working if the enum's constants
 * are reordered. Slots for constants not listed stay 0, which matches no numbered case.
 */
package app.page.mapper;

import digital.riag.appsolution.models.response.ButtonStyle;
import digital.riag.appsolution.models.response.ContentCardLayout;
import digital.riag.appsolution.models.response.HeadlineType;
import digital.riag.appsolution.models.response.MenuItemStyle;
import digital.riag.appsolution.models.response.PointsCollectorMode;
import digital.riag.appsolution.models.response.ScrollOrientation;
import digital.riag.appsolution.models.response.TextAlignment;

/* Ordinal lookup tables used by switches over the response style enums. */
public abstract class ResponseStyleMaps {
    /**
     * Each field is assigned once, after its array is fully filled, so readers never see a
     * half-built table.
     */
    public static final int[] $SwitchMap$digital$riag$appsolution$models$response$ScrollOrientation;
    public static final int[] $SwitchMap$digital$riag$appsolution$models$response$ButtonStyle;
    public static final int[] $SwitchMap$digital$riag$appsolution$models$response$MenuItemStyle;
    public static final int[] $SwitchMap$digital$riag$appsolution$models$response$PointsCollectorMode;
    public static final int[] $SwitchMap$digital$riag$appsolution$models$response$ContentCardLayout;
    public static final int[] $SwitchMap$digital$riag$appsolution$models$response$TextAlignment;
    public static final int[] $SwitchMap$digital$riag$appsolution$models$response$HeadlineType;

    static {
        // Sized from values().length, so a constant added to the enum later gets a slot holding 0
        // instead of an out-of-bounds index.
        int[] scrollOrientationMap = new int[ScrollOrientation.values().length];
        try {
            // A constant named here but absent from the enum at run time raises NoSuchFieldError;
            // catching it skips only that entry and leaves the rest of the table usable.
            scrollOrientationMap[ScrollOrientation.HORIZONTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scrollOrientationMap[ScrollOrientation.VERTICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$riag$appsolution$models$response$ScrollOrientation = scrollOrientationMap;
        int[] buttonStyleMap = new int[ButtonStyle.values().length];
        try {
            buttonStyleMap[ButtonStyle.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttonStyleMap[ButtonStyle.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$riag$appsolution$models$response$ButtonStyle = buttonStyleMap;
        int[] menuItemStyleMap = new int[MenuItemStyle.values().length];
        try {
            menuItemStyleMap[MenuItemStyle.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            menuItemStyleMap[MenuItemStyle.DESTRUCTIVEACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$riag$appsolution$models$response$MenuItemStyle = menuItemStyleMap;
        // Four modes map to 1 through 4; for example PASS_ONLY gets 3 whatever its ordinal is, and
        // a lookup for it returns 3.
        int[] pointsCollectorModeMap = new int[PointsCollectorMode.values().length];
        try {
            pointsCollectorModeMap[PointsCollectorMode.SIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pointsCollectorModeMap[PointsCollectorMode.SIMPLE_WITH_LIMIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pointsCollectorModeMap[PointsCollectorMode.PASS_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            pointsCollectorModeMap[PointsCollectorMode.LIMIT_AND_PASS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$riag$appsolution$models$response$PointsCollectorMode = pointsCollectorModeMap;
        // Five layouts take 1 through 5, with ROUND last at 5.
        int[] contentCardLayoutMap = new int[ContentCardLayout.values().length];
        try {
            contentCardLayoutMap[ContentCardLayout.SQUARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentCardLayoutMap[ContentCardLayout.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentCardLayoutMap[ContentCardLayout.LANDSCAPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            contentCardLayoutMap[ContentCardLayout.FIXEDHEIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            contentCardLayoutMap[ContentCardLayout.ROUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$riag$appsolution$models$response$ContentCardLayout = contentCardLayoutMap;
        int[] textAlignmentMap = new int[TextAlignment.values().length];
        try {
            // RIGHT is listed first and gets 1, LEFT 2 and CENTER 3, so case numbers follow this
            // listing and not the enum's declaration order.
            textAlignmentMap[TextAlignment.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            textAlignmentMap[TextAlignment.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            textAlignmentMap[TextAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$riag$appsolution$models$response$TextAlignment = textAlignmentMap;
        int[] headlineTypeMap = new int[HeadlineType.values().length];
        try {
            headlineTypeMap[HeadlineType.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            headlineTypeMap[HeadlineType.SECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            headlineTypeMap[HeadlineType.MENU.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$riag$appsolution$models$response$HeadlineType = headlineTypeMap;
    }
}
