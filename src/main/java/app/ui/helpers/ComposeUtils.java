/*
 * Static helpers for a Compose-based Android UI, plus three abstract members that subclasses
 * implement. Most of the code is composables: article items and cards, savings lists and tiles,
 * text-selection handles, a pager, a quantity field and a labelled checkbox. Each opens a restart
 * group and most fold their arguments into a per-parameter change bitmask, skipping the body when
 * every argument reports unchanged; those that build their own layout emit nodes whose measure
 * policy and locals go through updateComposer. ArticleItem hands off to a list row or a tile,
 * FocusableField chooses between FocusableFieldContent and FocusLabel, and DragHandleContainer
 * places its handle through HandleSelectionContainer. The remaining helpers cover text-layout
 * geometry for cursors and ellipsis gaps, date patterns, theme attribute lookup, pointer-event
 * shifting, a blur mask drawn into a bitmap cached in ComposerHelpers statics, recursive file
 * deletion, list joining and a visitor query string.
 */
package app.ui.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Parcelable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.m1_2;
import androidx.compose.ui.platform.s0_2;
import androidx.compose.ui.platform.s_2;
import androidx.compose.ui.platform.w1_2;
import androidx.compose.ui.platform.z1_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.y_2;

import arrangement.Arrangements;
import arrangement.BoxKt;
import arrangement.BoxPolicies;
import arrangement.CenteredArrangement;
import arrangement.ColumnPolicies;
import arrangement.ContentPadding;
import arrangement.HorizontalArrangement;
import arrangement.ModifierSource;
import arrangement.RowColumnLayoutKt;
import arrangement.VerticalArrangement;
import arrangement.WindowInsetsHolder;

import articlecard.AddToListAction;
import articlecard.CardSemantics;
import articlecard.EmptyAddToList;
import articlecard.EmptyCardClick;
import app.article.ui2.IdleAction;
import articlecard.PromoLabel;

import articleitem.ArticleItemRestart;
import articleitem.EmptyClickHandler;
import articleitem.EmptyItemHandler;
import articleitem.EmptyPairHandler;
import articleitem.EmptySecondaryHandler;

import articleparts.ArticleParts;

import cache.CacheEntry;

import collections.ListBuildersKt;

import composables.ComposerHelpers;

import composition.ComposeCalls;
import composition.Labels;

import constraints.ConstraintState;

import context.ContextHandle;

import controls.CheckboxRestart;
import controls.FieldRestart;

import core.ArticleLabels;
import app.content3.Intrinsics;
import app.content3.SavingsListContent;

import coroutines.CoroutineMarker;

import cz.penny.app.R;

import util.ViewBindingProperty;

import digital.riag.appsolution.models.response.AggregateSavingsDTO;

import display.ArticleDisplayOptions;
import display.DisplayMode;

import draw.ContentDrawer;

import drawing.CanvasDrawer;
import drawing.DrawHelpers;
import drawing.DrawParams;

import effects.DisposeLambda;
import effects.EffectLambda;
import effects.RestartLambda;

import fonts.FontWeights;

import functions.ComposeBlockFn;
import functions.Function0;
import functions.Function1;
import functions.Function4;

import geometry.CartItemStyle;

import gestures.GestureLambda;

import graphics.AndroidBitmap;
import graphics.CanvasRef;
import graphics.ColorValue;
import graphics.ImageBitmapRef;
import graphics.OutlineShape;
import graphics.Shapes;
import graphics.SolidBrush;

import indication.IndicationSpec;

import input.FieldValue;

import interaction.InteractionTracker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.coroutines.Continuation;

import layout.LayoutPolicy;
import layout.Measurable;
import layout.Placeable;

import layoutid.GeneratedId;

import lazy.BeyondBoundsModifier;
import lazy.LazyLayouts;
import lazy.SemanticsStateRef;

import lambdas.MaterializedContent;

import diagnostics.CollectionUtilsKt;

import logging.Logger;

import material.AppThemeColors;
import material.Dividers;
import material.FieldDefaults;
import material.LocalDimens;
import material.Palette;
import material.StateProvider;
import material.Texts;
import material.TypeScale;
import material.TypographyLocal;

import info.body.Article;
import model.ArticleInfo;
import info.body.InfoBodyImage;
import model.Price;
import info.body.PriceTypeDomain;

import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.HorizontalAlignment;
import modifiers.HorizontalBias;
import modifiers.UiModifier;
import modifiers.VerticalAlignment;
import modifiers.VerticalBias;

import nestedscroll.NestedScrollHandler;

import nodes.NodeConstructor;
import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.NodeSetters;

import overscroll.Overscrolls;

import pager.FlingBehaviorWrapper;
import pager.ItemProviderReference;
import pager.PageCountLambda;
import pager.PageSizing;
import pager.PagerBeyondBounds;
import pager.PagerMeasure;
import pager.PagerPointerHandler;
import pager.PagerRestart;
import pager.PagerStateHolder;

import pointer.PointerInput;
import pointer.PointerScope;
import pointer.SessionFlow;

import popup.PopupOptions;
import popup.Popups;

import quantity.DecreaseAction;
import quantity.DefaultDecrease;
import quantity.DefaultIncrease;
import quantity.DefaultValueChange;
import quantity.EmptyDecrease;
import quantity.EmptyIncrease;
import quantity.EmptyValueChange;
import quantity.FocusLabelRestart;
import quantity.FocusRequestEffect;
import quantity.FocusableFieldRestart;
import quantity.IncreaseAction;

import resources.Res;
import resources.TaskScope;

import rounding.Rounding;

import runtime.ComposableLambda;
import runtime.ComposeSaveable;
import runtime.ComposeState;
import runtime.ComposeState2;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.CompositionContext;
import runtime.Effects;
import runtime.LocalKey;
import runtime.LocalValueMap;
import runtime.NodeApplier;
import runtime.ProvidableCompositionLocal;
import runtime.SaverMarker;
import runtime.SaverMarker2;
import runtime.ScopeUpdateRecord;

import savings.SavingsItemRestart;

import scrollable.DragCallbacks;
import scrollable.GestureCallback;
import scrollable.GestureDefaults;
import scrollable.PagerSemantics;
import scrollable.ScrollOrientation;
import scrollable.Scrolling;

import scrolling.Clipping;
import scrolling.DerivedLambda;
import scrolling.FocusLambda;
import scrolling.ItemProviderLambda;
import scrolling.OverscrollEffectRef;

import selectable.ScrollSemanticsState;

import selection.HandleContent;
import selection.HandleDrawer;
import selection.HandlePositionProvider;
import selection.HandleReferencePoint;
import selection.HandleRestart;
import selection.HandleSizes;

import semantics.SemanticRole;
import semantics.SemanticsModifiers;

import sentinel.EmptyMarker;

import shapes.RoundedShapes;

import shared.SharedKt;

import snapping.SnapFling;

import solver.ConstraintReference;

import state.ClassRef;
import state.PropertyReference;
import app.reflect.StateCollectors;

import strings.StringsKt;

import switching.ArticleCallback;
import app.article.ui3.SwitchableContent;

import text.LineInfo;
import text.TextLayoutResultWrapper;
import text.TextLayoutState;
import text.TextParagraph;
import text.TextStyling;

import textdirection.TextAlignment;
import textdirection.TextDirection;

import textinput.EffectFactory;
import textinput.KeyboardSpec;
import textinput.LongPressModifier;
import textinput.SelectionDrag;
import textinput.SelectionDragStart;
import textinput.SelectionDragStop;
import textinput.SelectionObserver;
import textinput.SelectionRestart;
import textinput.StateToggle;
import textinput.TextFieldActions;
import textinput.ValueChangeHandler;

import textmetrics.CompatHolder;
import textmetrics.LayoutCompat;
import textmetrics.TextLayoutHelper;

import app.theme.AppTheme;
import theme.Spacing;

import toggle.ToggleState;

import toggles.CheckedToggle;

import uikit.UiKit;

import unit.UnitValue;

import units.DensityRef;
import units.DpOffsets;
import units.DpSizes;
import units.DpValue;
import units.IntOffsetBox;
import units.LayoutDir;

import query.UrlEncoding;

import widgets.Widget;

/**
 * Holds no instance state of its own; the static helpers need no instance, and a subclass only has
 * to supply the three abstract members at the end, none of which the static code calls.
 */
public abstract class ComposeUtils {
    public static Context appContext;
    public static Boolean cachedBoolean;
    public static CacheEntry sharedCache;

    /**
     * Returns the x coordinate for a selection handle at offset. It picks which character's bidi
     * run to inspect, compares that run's direction with the paragraph direction at offset, and
     * then asks the paragraph that holds offset for its primary horizontal when the two agree or
     * its secondary horizontal when they differ.
     */
    public static final float getCursorHorizontal(TextLayoutResultWrapper layoutResult, int offset, boolean isStart, boolean areHandlesCrossed) {
        // A start handle that is not crossed, or an end handle that is crossed, uses the run at
        // offset itself; the other two cases look at the character before it, clamped at 0.
        // Example: an uncrossed end handle at offset 5 inspects index 4, and one at offset 0
        // inspects index 0. usePrimary becomes 1 when that run's direction equals the paragraph
        // direction at offset.
        int usePrimary = layoutResult.bidiRunDirection(isStart && !areHandlesCrossed || !isStart && areHandlesCrossed ? offset : Math.max(offset - 1, 0)) == layoutResult.paragraphDirection(offset) ? 1 : 0;
        TextLayoutState multiParagraph = layoutResult.multiParagraph;
        // Validates offset against the text before it is used to pick a paragraph and index into
        // it.
        multiParagraph.checkOffset(offset);
        int length = multiParagraph.intrinsics.annotatedString.text.length();
        ArrayList infoList = multiParagraph.paragraphInfoList;
        // An offset equal to the text length points just past the last character, so it is mapped
        // straight to the last paragraph instead of being searched for. Example: with 10
        // characters, offset 10 selects lastIndex(infoList), while offset 9 goes through
        // findParagraphByIndex.
        LineInfo info = (LineInfo) infoList.get(offset == length ? CollectionUtilsKt.lastIndex(infoList) : EffectFactory.findParagraphByIndex(offset, infoList));
        TextParagraph paragraph = info.paragraph;
        // Each paragraph layout counts characters from its own start, so the global offset is
        // converted before the layout is queried.
        int localOffset = info.toLocalIndex(offset);
        TextLayoutHelper layout = paragraph.layout;
        // On an Android text layout the primary and secondary horizontals can differ at a boundary
        // between runs of different direction. usePrimary chooses the one that belongs to the run
        // whose direction matches the paragraph.
        return usePrimary != 0 ? layout.getPrimaryHorizontal(localOffset, false) : layout.getSecondaryHorizontal(localOffset, false);
    }

    /**
     * Builds a US-locale formatter from two style codes that follow java.text.DateFormat numbering
     * (0 FULL, 1 LONG, 2 MEDIUM, 3 SHORT). The result is the date pattern, one space, then the
     * time pattern. Any other code, for date or time, throws IllegalArgumentException carrying the
     * rejected value.
     */
    public static SimpleDateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        // Date styles map as follows: 0 gives weekday plus full month name, 1 the full month name,
        // 2 the abbreviated month and 3 the numeric short form.
        if (dateStyle != 0) {
            if (dateStyle != 1) {
                if (dateStyle != 2) {
                    if (dateStyle != 3) {
                        throw new IllegalArgumentException(Logger.concat("Unknown DateFormat style: ", dateStyle));
                    }
                    datePattern = "M/d/yy";
                } else {
                    datePattern = "MMM d, yyyy";
                }
            } else {
                datePattern = "MMMM d, yyyy";
            }
        } else {
            datePattern = "EEEE, MMMM d, yyyy";
        }
        StringBuilder withDate = builder.append(datePattern).append(" ");
        String timePattern;
        // Time styles 0 and 1 share the pattern with a zone suffix; 2 drops the zone and 3 also
        // drops seconds. Example: dateStyle 2 with timeStyle 3 yields "MMM d, yyyy h:mm a".
        if (timeStyle != 0 && timeStyle != 1) {
            if (timeStyle != 2) {
                if (timeStyle != 3) {
                    throw new IllegalArgumentException(Logger.concat("Unknown DateFormat style: ", timeStyle));
                }
                timePattern = "h:mm a";
            } else {
                timePattern = "h:mm:ss a";
            }
        } else {
            timePattern = "h:mm:ss a z";
        }
        String pattern = withDate.append(timePattern).toString();
        // Locale.US is fixed, so month names, weekday names and the AM/PM marker come out in US
        // English whatever the device locale is.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Returns a state object that is created once for this position in the composition and kept
     * across recompositions. It is seeded from source.d() unless source.e equals f0_2.k, in which
     * case initial is used. After the first composition the seed is never recomputed. The
     * EffectLambda is registered as a disposable effect keyed on source and the current lifecycle
     * owner; it receives the same state object and is set up again whenever either key changes.
     */
    public static final ComposeState rememberPersistentState(g0_2 source, Object initial, Composer composer) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(411178300);
        // The lifecycle owner is read from a composition local before the remember group, because
        // both the effect keys and the EffectLambda need it.
        y_2 lifecycleOwner = (y_2) composerImpl.consume(s0_2.d);
        composerImpl.startReplaceableGroup(-492369756);
        Object remembered = composerImpl.rememberedValue();
        // ComposerDefaults.EMPTY marks a slot that holds nothing yet. The state is therefore
        // created only on first composition, and later calls get back the same instance.
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = StateCollectors.mutableStateOf(source.e != f0_2.k ? source.d() : initial, SaverMarker2.INSTANCE);
            composerImpl.updateRememberedValue(remembered);
        }
        // Each startReplaceableGroup here is paired with one end(false). The inner pair wraps the
        // remembered slot and the outer pair wraps the whole call. The counts must stay balanced
        // so that later groups line up with what the composer stored.
        composerImpl.end(false);
        ComposeState result = (ComposeState) remembered;
        Effects.disposableEffect(source, lifecycleOwner, new EffectLambda(source, lifecycleOwner, result, 9), composerImpl);
        composerImpl.end(false);
        return result;
    }

    /**
     * Returns true for every method except exactly "GET" and "HEAD". The comparison is
     * case-sensitive, so "get", "POST" and an empty string all return true.
     */
    public static final boolean isUnsafeMethod(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    /**
     * Looks up a composition local in an explicit map rather than in the current composer. When
     * the key is present, the result is the value of its state, or null if the stored entry is
     * null. The default factory's lazily computed value is used only when the key is absent.
     */
    public static final Object resolveLocalOrDefault(LocalValueMap map, LocalKey key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Object value;
        if (map.containsKey(key)) {
            ComposeState2 state = (ComposeState2) map.get(key);
            value = state != null ? state.getValue() : null;
        } else {
            value = key.defaultFactory.lazyValue.getValue();
        }
        return value;
    }

    /**
     * Passing true makes the theme follow attribute references through to their final value.
     * Returns null when the theme does not define the attribute; both callers below depend on that
     * null.
     */
    public static TypedValue resolveThemeAttribute(Context context, int attribute) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attribute, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean getThemeBoolean(Context context, int attribute, boolean defaultValue) {
        TypedValue value = resolveThemeAttribute(context, attribute);
        // 18 is TypedValue.TYPE_INT_BOOLEAN, whose data is nonzero for true. Any other type leaves
        // defaultValue untouched. Example: an attribute that resolves to a color returns the
        // default.
        if (value != null && value.type == 18) {
            if (value.data != 0) {
                defaultValue = true;
            } else {
                defaultValue = false;
            }
        }
        return defaultValue;
    }

    /**
     * Same lookup as resolveThemeAttribute, but a missing attribute throws
     * IllegalArgumentException naming componentName and the attribute's resource name, so a caller
     * never receives null.
     */
    public static TypedValue requireThemeAttribute(int attribute, Context context, String componentName) {
        TypedValue value = resolveThemeAttribute(context, attribute);
        if (value == null) {
            // The message is built with getResourceName, which throws Resources.NotFoundException
            // for an id that has no resource name.
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attribute)));
        }
        return value;
    }

    /**
     * Writes value into the node being emitted only when needed: always while inserting, and
     * otherwise only when it differs, by equals, from the value remembered in this slot last time.
     * The call reads and updates a remembered slot, so the layout code below must call it in the
     * same order on every composition.
     */
    public static final void updateComposer(Composer composer, Object value, ComposeBlockFn block) {
        Intrinsics.checkNotNullParameter(block, "block");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The inserting test comes first, so a newly created node gets every property applied
        // without the slot being consulted.
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), value)) {
            composerImpl.updateRememberedValue(value);
            composerImpl.apply(value, block);
        }
    }

    /**
     * Reads one attribute from the platform Animation_Activity style and returns its resource id.
     */
    public static int getStyleResourceId(Context context, int attribute) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
        // -1 is returned when the style does not set the attribute. The TypedArray is recycled
        // straight after this read, so nothing may use it afterwards.
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    /**
     * Runs block with the underlying MotionEvent moved into a local coordinate space. The event is
     * shifted by minus offset, optionally turned into ACTION_CANCEL (action 3), handed to block,
     * and then shifted back and given its saved action again. Example: an event at (110, 220) with
     * offset (10, 20) is seen by block at (100, 200).
     */
    public static final void withPointerEventOffset(SessionFlow pointerEvent, long offset, Function1 block, boolean cancel) {
        MotionEvent event = pointerEvent.getMotionEvent();
        // A pointer event that carries no platform MotionEvent cannot be adapted, so it is
        // rejected with IllegalArgumentException before anything is changed.
        if (event == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.".toString());
        }
        // The original action is saved before a cancel overwrites it, so it can be written back
        // after block returns.
        int action = event.getAction();
        if (cancel) {
            event.setAction(3);
        }
        event.offsetLocation(-CartItemStyle.getX(offset), -CartItemStyle.getY(offset));
        block.invoke(event);
        // The location is restored with the same offset components used to shift it, so the two
        // calls cancel out and the same MotionEvent stays usable by later handlers.
        event.offsetLocation(CartItemStyle.getX(offset), CartItemStyle.getY(offset));
        event.setAction(action);
    }

    /**
     * Builds the clickable modifier on EmptyModifier, not on a caller's chain, so a caller has to
     * combine the result with its own modifier. The clickable part receives interactionSource,
     * indication, enabled, role and onClick. state reaches the result only through the
     * GestureLambda handed to the semantics block.
     */
    public static final UiModifier combinedClickable(ToggleState state, InteractionTracker interactionSource, IndicationSpec indication, boolean enabled, SemanticRole role, Function0 onClick) {
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        return w1_2.a(emptyModifier, s_2.I,
                SemanticsModifiers.semantics(androidx.compose.foundation.a_2.i(emptyModifier, interactionSource, indication, enabled, null, role, onClick, 8), false, new GestureLambda(state, 16)));
    }

    /**
     * Only constructs the delegate over fragment and factory; the point at which factory runs is
     * decided by ViewBindingProperty.
     */
    public static final ViewBindingProperty viewModelDelegate(Fragment fragment, Function1 factory) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new ViewBindingProperty(fragment, factory);
    }

    /**
     * Renders savings inside the app theme through SavingsListContent. There is no change-mask
     * skip test, so every call runs the body.
     */
    public static final void SavingsList(List savings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(savings, "savings");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(627049387);
        AppTheme.theme(false, ComposerHelpers.composableLambda(composerImpl, -1381727129, new SavingsListContent(savings, 0)), composerImpl, 48, 1);
        // endRestartGroup returns null when this call has nothing to restart. Otherwise the stored
        // block captures savings and the incoming changed flags, so the call can be repeated with
        // them.
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SwitchableContent(changed, 1, savings);
        }
    }

    /**
     * Shows one article either as a list row or as a tile, chosen by displayOptions.mode. First,
     * every parameter whose bit is set in defaults is replaced with a no-op handler or
     * EmptyModifier. Unlike ArticleCard, there is no skip test, so the body runs on every call.
     */
    public static final void ArticleItem(Article article, UiModifier modifier, Function0 onClick, ComposeBlockFn onQuantityChange, Function1 onItemAction, Function1 onSecondaryAction, Function1 showSnackBar,
            ArticleDisplayOptions displayOptions, ComposeBlockFn onFavoriteClicked, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(showSnackBar, "showSnackBar");
        Intrinsics.checkNotNullParameter(displayOptions, "displayOptions");
        Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1210854418);
        UiModifier currentModifier;
        // Bits of defaults follow parameter positions: 2 is modifier, 4 onClick, 8
        // onQuantityChange, 0x10 onItemAction and 0x20 onSecondaryAction. Example: defaults 0x0C
        // substitutes the empty onClick and onQuantityChange handlers but keeps the caller's
        // modifier and other handlers.
        if ((defaults & 2) != 0) {
            currentModifier = EmptyModifier.INSTANCE;
        } else {
            currentModifier = modifier;
        }
        Function0 currentOnClick;
        if ((defaults & 4) != 0) {
            currentOnClick = EmptyClickHandler.INSTANCE;
        } else {
            currentOnClick = onClick;
        }
        ComposeBlockFn currentOnQuantityChange;
        if ((defaults & 8) != 0) {
            currentOnQuantityChange = EmptyPairHandler.INSTANCE;
        } else {
            currentOnQuantityChange = onQuantityChange;
        }
        Function1 currentOnItemAction;
        if ((defaults & 0x10) != 0) {
            currentOnItemAction = EmptyItemHandler.INSTANCE;
        } else {
            currentOnItemAction = onItemAction;
        }
        Function1 currentOnSecondaryAction;
        if ((defaults & 0x20) != 0) {
            currentOnSecondaryAction = EmptySecondaryHandler.INSTANCE;
        } else {
            currentOnSecondaryAction = onSecondaryAction;
        }
        DisplayMode listMode = DisplayMode.LIST;
        DisplayMode mode = displayOptions.mode;
        // LIST mode gets the row; every other mode gets the tile, with isSlider true only for
        // SLIDER.
        if (mode == listMode) {
            composerImpl.startReplaceableGroup(1571064748);
            // The change flags hold one three-bit slot per parameter. The list row takes the same
            // leading parameters, so the slots for article through showSnackBar are copied in
            // place. displayOptions is not passed on, so onFavoriteClicked's bits move one slot
            // down, from 0xe000000 to 0x1c00000, through the shift right by 3.
            ComposerHelpers.articleListRow(article, currentModifier, currentOnClick, currentOnQuantityChange, currentOnItemAction, currentOnSecondaryAction, showSnackBar, onFavoriteClicked, composerImpl,
                    changed & 0xe | 8 | changed & 0x70 | changed & 0x380 | changed & 0x1c00 | changed & 0xe000 | changed & 0x70000 | changed & 0x380000
                    | changed >> 3 & 0x1c00000, 0);
            composerImpl.end(false);
        } else {
            composerImpl.startReplaceableGroup(1571065162);
            boolean isSlider = mode == DisplayMode.SLIDER;
            // The tile takes isSlider as its third parameter, so the bits for onClick through
            // showSnackBar move one slot up (shift left by 3); for example, onClick's 0x380
            // becomes 0x1c00. article and modifier keep their slots. onFavoriteClicked also stays
            // in slot 8, because dropping displayOptions and adding isSlider cancel out.
            int shifted = changed << 3;
            SharedKt.articleTile(article, currentModifier, isSlider, currentOnClick, currentOnQuantityChange, currentOnItemAction, currentOnSecondaryAction, showSnackBar, onFavoriteClicked, composerImpl,
                    shifted & 0x1c00 | (changed & 0xe | 8 | changed & 0x70) | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000
                    | 0x1c00000 & shifted | 0xe000000 & changed, 0);
            composerImpl.end(false);
        }
        // The restart record receives the already-resolved modifier and handlers together with the
        // original changed and defaults masks.
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ArticleItemRestart(article, currentModifier, currentOnClick, currentOnQuantityChange, currentOnItemAction, currentOnSecondaryAction, showSnackBar, displayOptions, onFavoriteClicked, changed, defaults);
        }
    }

    /**
     * Draws an article as a clickable card. The image comes first, then a details area with badge,
     * labels, price, hint, subtitle, first info image, loyalty icon, an optional promo label and a
     * quantity stepper, and finally a divider. An expanded flag in remembered state is shared by
     * the stepper's expand and collapse actions and by the add-to-list action. Change flags are
     * gathered per parameter first; the call is skipped when all of them report unchanged, and
     * defaults are substituted only when the body runs.
     */
    public static final void ArticleCard(Article article, UiModifier modifier, Function0 onClick, ComposeBlockFn onQuantityChange, Function1 onAddToList, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(article, "article");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-691729133);
        int dirty;
        // A defaulted parameter gets a fixed pattern, 6 in its own slot (6, 0x30, 0x180 and so
        // on). A slot the caller left at zero is filled by asking the composer: 4 for changed, 2
        // for unchanged. A slot the caller already filled is kept as it is.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(article) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int clickDefault = defaults & 4;
        Function0 currentOnClick;
        if (clickDefault != 0) {
            dirty |= 0x180;
            currentOnClick = onClick;
        } else if ((changed & 0x380) == 0) {
            currentOnClick = onClick;
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        } else {
            currentOnClick = onClick;
        }
        int quantityDefault = defaults & 8;
        ComposeBlockFn currentOnQuantityChange;
        if (quantityDefault != 0) {
            dirty |= 0xc00;
            currentOnQuantityChange = onQuantityChange;
        } else if ((changed & 0x1c00) == 0) {
            currentOnQuantityChange = onQuantityChange;
            dirty |= composerImpl.changedInstance(onQuantityChange) ? 2048 : 1024;
        } else {
            currentOnQuantityChange = onQuantityChange;
        }
        int addDefault = defaults & 0x10;
        Function1 currentOnAddToList;
        if (addDefault != 0) {
            dirty |= 0x6000;
            currentOnAddToList = onAddToList;
        } else if ((0xe000 & changed) == 0) {
            currentOnAddToList = onAddToList;
            dirty |= composerImpl.changedInstance(onAddToList) ? 16384 : 8192;
        } else {
            currentOnAddToList = onAddToList;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the unchanged code 2 in each of the five slots. The
        // body is therefore skipped only when every parameter reports unchanged and the composer
        // allows skipping. A default's 6 survives the mask as 2, so defaulted parameters never
        // force the body to run.
        if ((dirty & 0xb6db) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are resolved only here, after the skip test. A skipped call leaves the raw
            // arguments in place, and the restart record gets them together with defaults, which
            // resolves them again on the next run.
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = emptyModifier;
            }
            if (clickDefault != 0) {
                currentOnClick = EmptyCardClick.INSTANCE;
            }
            // IdleAction is the default quantity handler. It is kept in its own local so that the
            // restart record at the end can receive the resolved value.
            ComposeBlockFn quantityChange = quantityDefault != 0 ? IdleAction.INSTANCE : currentOnQuantityChange;
            if (addDefault != 0) {
                currentOnAddToList = EmptyAddToList.INSTANCE;
            }
            // The expanded flag starts as false. It is remembered without keys, so it keeps its
            // value for as long as this card stays at this position in the composition.
            composerImpl.startReplaceableGroup(211194265);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
            if (remembered == emptyMarker) {
                remembered = StateCollectors.mutableStateOf(Boolean.FALSE, SaverMarker2.INSTANCE);
                composerImpl.updateRememberedValue(remembered);
            }
            ComposeState expanded = (ComposeState) remembered;
            composerImpl.end(false);
            // The card semantics are attached to the caller's modifier, and that combined modifier
            // becomes the outer column's modifier.
            UiModifier semanticsModifier = SemanticsModifiers.semantics(currentModifier, false, CardSemantics.INSTANCE);
            composerImpl.startReplaceableGroup(-483455358);
            VerticalArrangement columnArrangement = Arrangements.TOP;
            HorizontalBias columnAlignment = Alignments.HORIZONTAL_START;
            LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            // Every layout node in this method is emitted the same way. Read the compound key hash
            // and current locals, require a NodeApplier, start a reusable node, then create it
            // while inserting or reuse the existing one otherwise. Finally write the measure
            // policy, locals and key hash. The key hash is written only while inserting or when it
            // differs from the remembered one, the same rule updateComposer applies.
            int keyHash = composerImpl.compoundKeyHash;
            LocalValueMap localMap = composerImpl.currentLocalMap();
            NodeFactory.COMPANION.getClass();
            NodeConstructor nodeConstructor = NodeSetters.CONSTRUCTOR;
            MaterializedContent content = androidx.compose.ui.layout.a_2.m(semanticsModifier);
            NodeApplier applier = composerImpl.applier;
            // throw null raises a NullPointerException if invalidApplier returns normally, so node
            // creation never continues with another applier type.
            if (!(applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            // Going through updateComposer means an unchanged measure policy or locals map is not
            // applied again to a reused node.
            updateComposer(composerImpl, columnPolicy, setPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            updateComposer(composerImpl, localMap, setLocals);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposeCalls.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, content, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            // onClick, or the EmptyCardClick default, is attached to the row that holds the image
            // and details, and the row is padded by Spacing.padding.
            UiModifier clickableModifier = androidx.compose.foundation.a_2.j(androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0F), currentOnClick);
            float padding = Spacing.padding;
            UiModifier rowModifier = androidx.compose.foundation.layout.a_2.o(clickableModifier, padding);
            composerImpl.startReplaceableGroup(693286680);
            HorizontalArrangement rowArrangement = Arrangements.START;
            VerticalBias rowAlignment = Alignments.VERTICAL_TOP;
            LayoutPolicy rowPolicy = BoxKt.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int rowKeyHash = composerImpl.compoundKeyHash;
            LocalValueMap rowLocals = composerImpl.currentLocalMap();
            MaterializedContent rowContent = androidx.compose.ui.layout.a_2.m(rowModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            updateComposer(composerImpl, rowPolicy, setPolicy);
            updateComposer(composerImpl, rowLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                ComposeCalls.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, rowContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(733328855);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.BOX_TOP_START, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int boxKeyHash = composerImpl.compoundKeyHash;
            LocalValueMap boxLocals = composerImpl.currentLocalMap();
            MaterializedContent boxContent = androidx.compose.ui.layout.a_2.m(emptyModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            updateComposer(composerImpl, boxPolicy, setPolicy);
            updateComposer(composerImpl, boxLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                ComposeCalls.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, boxContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            UiModifier imageModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.o(emptyModifier, 90), 106);
            // articleFlags forwards only the article slot of dirty (dirty & 0xe) and ORs a fixed
            // pattern into the next slots. articleImage and the labels call below both receive the
            // article's own change bits this way.
            int articleFlags = 0x38 | dirty & 0xe;
            ArticleParts.articleImage(article, imageModifier, composerImpl, articleFlags);
            ComposeCalls.endGroups(composerImpl, false, true, false, false);
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.o(emptyModifier, padding), composerImpl, 0);
            UiModifier detailsModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0F);
            composerImpl.startReplaceableGroup(-483455358);
            LayoutPolicy detailsPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int detailsKeyHash = composerImpl.compoundKeyHash;
            LocalValueMap detailsLocals = composerImpl.currentLocalMap();
            MaterializedContent detailsContent = androidx.compose.ui.layout.a_2.m(detailsModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            updateComposer(composerImpl, detailsPolicy, setPolicy);
            updateComposer(composerImpl, detailsLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), detailsKeyHash)) {
                ComposeCalls.setCompositeKeyHash(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, detailsContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(693286680);
            LayoutPolicy headerPolicy = BoxKt.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int headerKeyHash = composerImpl.compoundKeyHash;
            LocalValueMap headerLocals = composerImpl.currentLocalMap();
            MaterializedContent headerContent = androidx.compose.ui.layout.a_2.m(emptyModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            updateComposer(composerImpl, headerPolicy, setPolicy);
            updateComposer(composerImpl, headerLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
                ComposeCalls.setCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, headerContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            RowColumnLayoutKt rowScope = RowColumnLayoutKt.INSTANCE;
            // The title column gets weight 1 within the header row, so it takes the width the row
            // has left.
            UiModifier titleModifier = ModifierSource.weight(rowScope, androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0F), 1.0F);
            composerImpl.startReplaceableGroup(-483455358);
            LayoutPolicy titlePolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int titleKeyHash = composerImpl.compoundKeyHash;
            LocalValueMap titleLocals = composerImpl.currentLocalMap();
            MaterializedContent titleContent = androidx.compose.ui.layout.a_2.m(titleModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            updateComposer(composerImpl, titlePolicy, setPolicy);
            updateComposer(composerImpl, titleLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), titleKeyHash)) {
                ComposeCalls.setCompositeKeyHash(titleKeyHash, composerImpl, titleKeyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, titleContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(1405674377);
            // The badge is emitted only when article.badge is non-null. It sits in its own
            // replaceable group so the slot structure stays the same whether or not it appears.
            String badge = article.badge;
            if (badge != null) {
                float smallSpacing = Spacing.small;
                Texts.text(badge,
                        androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.s(emptyModifier,
                        0.0F, 0.0F, 0.0F, smallSpacing, 7), AppTheme.colors(composerImpl).badgeBackground, Shapes.RECTANGLE), smallSpacing, 0.0F, 2), AppTheme.colors(composerImpl).badgeText, 0L, null,
                        null, null, 0L, null, null, 0L, 2, false, 1, 0, null, AppTheme.typography(composerImpl).label, composerImpl, 0, 3120, 55288);
            }
            composerImpl.end(false);
            ArticleLabels.labels(article, true, composerImpl, articleFlags);
            ComposeCalls.endGroups(composerImpl, false, true, false, false);
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.o(emptyModifier, padding), composerImpl, 0);
            // These ends close groups opened above; their count and order must match the starts
            // exactly.
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(false);
            composerImpl.end(false);
            float spacing = Spacing.small;
            UiModifier priceModifier = androidx.compose.foundation.layout.a_2.s(emptyModifier, 0.0F, spacing, 0.0F, 0.0F, 13);
            Parcelable.Creator<Price> priceCreator = Price.CREATOR;
            Price price = article.price;
            CollectionUtilsKt.priceTag(price, priceModifier, composerImpl, 8, 0);
            // The price tag above is always drawn. The hint is drawn only when toDisplayText
            // returns a non-null string for article.details.hint.
            String hint = ComposerHelpers.toDisplayText(article.details.hint);
            composerImpl.startReplaceableGroup(1129137416);
            if (hint != null) {
                ArticleParts.hintText(hint, androidx.compose.foundation.layout.a_2.s(emptyModifier, 0.0F, spacing, 0.0F, 0.0F, 13), true, composerImpl, 384, 0);
            }
            composerImpl.end(false);
            float spacerHeight = Spacing.spacer;
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.g(emptyModifier, spacerHeight), composerImpl, 0);
            composerImpl.startReplaceableGroup(693286680);
            LayoutPolicy footerPolicy = BoxKt.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int footerKeyHash = composerImpl.compoundKeyHash;
            LocalValueMap footerLocals = composerImpl.currentLocalMap();
            MaterializedContent footerContent = androidx.compose.ui.layout.a_2.m(emptyModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            updateComposer(composerImpl, footerPolicy, setPolicy);
            updateComposer(composerImpl, footerLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), footerKeyHash)) {
                ComposeCalls.setCompositeKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, footerContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            UiModifier infoModifier = ModifierSource.weight(rowScope, androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0F), 1.0F);
            composerImpl.startReplaceableGroup(-483455358);
            LayoutPolicy infoPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int infoKeyHash = composerImpl.compoundKeyHash;
            LocalValueMap infoLocals = composerImpl.currentLocalMap();
            MaterializedContent infoContent = androidx.compose.ui.layout.a_2.m(infoModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            updateComposer(composerImpl, infoPolicy, setPolicy);
            updateComposer(composerImpl, infoLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), infoKeyHash)) {
                ComposeCalls.setCompositeKeyHash(infoKeyHash, composerImpl, infoKeyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, infoContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(1405675910);
            String subtitle = article.subtitle;
            if (subtitle != null) {
                TextStyling subtitleStyle = AppTheme.typography(composerImpl).label;
                Texts.text(subtitle, null, AppThemeColors.palette(composerImpl).contentColor(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null, subtitleStyle, composerImpl,
                        0, 48, 63482);
            }
            composerImpl.end(false);
            ArticleInfo info = article.info;
            List images;
            InfoBodyImage firstImage;
            // A null info or a null image list gives null. An empty list also gives null through
            // firstOrNull, so the info image is shown only for a non-empty list, and then only its
            // first entry.
            if (info != null && (images = info.images) != null) {
                firstImage = (InfoBodyImage) ListBuildersKt.firstOrNull(images);
            } else {
                firstImage = null;
            }
            composerImpl.startReplaceableGroup(1405676323);
            if (firstImage != null) {
                Parcelable.Creator<InfoBodyImage> imageCreator = InfoBodyImage.CREATOR;
                CollectionUtilsKt.infoBodyImage(firstImage, null, composerImpl, 0, 2);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(-1311920333);
            // The loyalty badge appears only for prices of type LOYALTY, with a string resource as
            // its content description.
            if (price.type == PriceTypeDomain.LOYALTY) {
                androidx.compose.foundation.a_2.b(UiKit.painter(R.drawable.loyalty_card_badge, composerImpl),
                        Res.string(R.string.loyalty_icon_description, composerImpl),
                        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.o(emptyModifier, 32), 22),
                        null, null, 0.0F, null, composerImpl, 392, 120);
            }
            ComposeCalls.endGroups(composerImpl, false, false, true, false);
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(1129139052);
            String priceLabel = price.label;
            // labelMissing is 1 for a null or blank price label, and the promo column is emitted
            // only when it is 0. Example: a label of "  " counts as missing, while "-20%" shows
            // the promo column, preceded by a padding-sized spacer.
            int labelMissing = priceLabel != null && !StringsKt.isBlank(priceLabel) ? 0 : 1;
            HorizontalBias centerAlignment = Alignments.HORIZONTAL_CENTER;
            if ((labelMissing ^ 1) != 0) {
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.o(emptyModifier, padding), composerImpl, 0);
                composerImpl.startReplaceableGroup(-483455358);
                LayoutPolicy promoPolicy = ColumnPolicies.columnPolicy(columnArrangement, centerAlignment, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int promoKeyHash = composerImpl.compoundKeyHash;
                LocalValueMap promoLocals = composerImpl.currentLocalMap();
                MaterializedContent promoContent = androidx.compose.ui.layout.a_2.m(emptyModifier);
                if (!(applier instanceof NodeApplier)) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                updateComposer(composerImpl, promoPolicy, setPolicy);
                updateComposer(composerImpl, promoLocals, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), promoKeyHash)) {
                    ComposeCalls.setCompositeKeyHash(promoKeyHash, composerImpl, promoKeyHash, setKeyHash);
                }
                ComposeCalls.startContent(0, promoContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
                // article is PromoLabel's second parameter, so the article's change bits are moved
                // from slot 0 into slot 1 (dirty << 3 & 0x70) before the call.
                PromoLabel.label(null, article, AppTheme.colors(composerImpl).accent, composerImpl, dirty << 3 & 0x70 | 0x40, 1);
                ComposeCalls.endGroups(composerImpl, false, true, false, false);
            }
            ComposeCalls.endGroups(composerImpl, false, false, true, false);
            composerImpl.end(false);
            // The success text is formatted with article.name during composition and captured by
            // AddToListAction, so it reflects the name as of the latest run of the body.
            String successText = Res.stringWithArgs(R.string.ShoppingList_InfoText_Success, new Object[]{article.name}, composerImpl);
            int quantity = article.quantity;
            boolean isExpanded = (Boolean) expanded.getValue();
            UiModifier stepperModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.s(emptyModifier, 0.0F, spacerHeight,
                    0.0F, 0.0F, 13), AppTheme.dimens(composerImpl).stepperWidth);
            Intrinsics.checkNotNullParameter(stepperModifier, "<this>");
            UiModifier alignedModifier = stepperModifier.then(new HorizontalAlignElement(centerAlignment));
            ComposeBlockFn quantityHandler = quantityChange;
            // Increase and decrease both go through the same quantity handler with the article,
            // told apart by the mode argument 2 or 3. These callbacks and the add-to-list action
            // are created anew on every run of the body, not remembered.
            ArticleCallback increaseAction = new ArticleCallback(quantityHandler, article, 2);
            ArticleCallback decreaseAction = new ArticleCallback(quantityHandler, article, 3);
            AddToListAction addAction = new AddToListAction(quantityHandler, article, currentOnAddToList, successText, expanded);
            // The expand and collapse toggles capture only the remembered expanded state, whose
            // identity never changes, so each is remembered once without keys.
            composerImpl.startReplaceableGroup(1129140393);
            Object expandRemembered = composerImpl.rememberedValue();
            ComposeState expandState = expanded;
            if (expandRemembered == emptyMarker) {
                expandRemembered = new StateToggle(expandState, 3);
                composerImpl.updateRememberedValue(expandRemembered);
            }
            Function0 expandAction = (Function0) expandRemembered;
            Object collapseRemembered = ComposeCalls.endAndStartGroup(composerImpl, false, 1129140496);
            if (collapseRemembered == emptyMarker) {
                collapseRemembered = new StateToggle(expandState, 4);
                composerImpl.updateRememberedValue(collapseRemembered);
            }
            Function0 collapseAction = (Function0) collapseRemembered;
            composerImpl.end(false);
            // The stepper receives article.quantity and the current value of expanded. Because the
            // state is read here during composition, changing it recomposes this card with the new
            // flag.
            ComposerHelpers.quantityStepper(quantity, isExpanded, alignedModifier, increaseAction, decreaseAction, addAction, expandAction, collapseAction, composerImpl, 14155776, 0);
            ComposeCalls.endGroups(composerImpl, false, true, false, false);
            ComposeCalls.endGroups(composerImpl, false, true, false, false);
            Dividers.divider(null, AppTheme.colors(composerImpl).divider, 0.0F, 0.0F, composerImpl, 0, 13);
            ComposeCalls.endGroups(composerImpl, false, true, false, false);
            // Hands the resolved quantity handler to the restart record below, in line with the
            // other resolved defaults.
            currentOnQuantityChange = quantityHandler;
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(article, currentModifier, currentOnClick, currentOnQuantityChange, currentOnAddToList, changed, defaults, 4);
        }
    }

    /**
     * Draws one selection handle with the fixed HandleSizes dimensions. The drawing is done by a
     * HandleDrawer configured with which end the handle is on, the text direction and whether the
     * handles are crossed.
     */
    public static final void DirectionalBox(UiModifier modifier, boolean isStartHandle, TextDirection direction, boolean handlesCrossed, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(direction, "direction");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(47957398);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedBoolean(isStartHandle) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(direction) ? 256 : 128;
        }
        // The last slot is folded in inline before the test. 1170 is 2 + 16 + 128 + 1024, the
        // unchanged code in each of the four slots, so the body is skipped only when all four
        // arguments are unchanged.
        if ((((changed & 0x1c00) == 0 ? dirty | (composerImpl.changedBoolean(handlesCrossed) ? 2048 : 1024) : dirty) & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The size comes from HandleSizes, not from the caller, and is applied on top of the
            // caller's modifier; the HandleDrawer is attached through UiKit.composed.
            UiModifier sized = androidx.compose.foundation.layout.c_2.l(modifier, HandleSizes.WIDTH, HandleSizes.HEIGHT);
            Intrinsics.checkNotNullParameter(sized, "<this>");
            HandleDrawer drawer = new HandleDrawer(isStartHandle, direction, handlesCrossed);
            androidx.compose.foundation.layout.a_2.d(UiKit.composed(sized, s_2.I, drawer), composerImpl, 0);
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new HandleRestart(modifier, isStartHandle, direction, handlesCrossed, changed);
        }
    }

    /**
     * Packs two floats into one long, with first's IEEE bits in the upper 32 bits and second's in
     * the lower 32.
     */
    public static final long packFloatsLeft(float first, float second) {
        long high = Float.floatToIntBits(first);
        // The mask stops sign extension of second's bits. Example: 1.0f (0x3F800000) and -2.0f
        // (0xC0000000) pack to 0x3F800000C0000000; without the mask, the negative int would fill
        // the upper half with ones and erase first.
        long packed = Float.floatToIntBits(second) & 0xffffffffL | high << 32;
        int unusedOffset = DpOffsets.ZERO;
        return packed;
    }

    /**
     * Uses the same packing as packFloatsLeft, so both return the same long for the same
     * arguments.
     */
    public static final long packFloatsRight(float first, float second) {
        long high = Float.floatToIntBits(first);
        long packed = Float.floatToIntBits(second) & 0xffffffffL | high << 32;
        int unusedSize = DpSizes.ZERO;
        return packed;
    }

    /**
     * Shows content in a popup anchored at position, relative to the given handle reference point.
     * The float position is rounded to whole pixels first, and the popup position provider is
     * remembered so that it is rebuilt only when the composer reports the reference point or the
     * rounded offset as changed.
     */
    public static final void HandleSelectionContainer(long position, HandleReferencePoint handleReferencePoint, ComposeBlockFn content, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(handleReferencePoint, "handleReferencePoint");
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1409050158);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedLong(position) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(handleReferencePoint) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the unchanged code in all three slots.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // x and y are each rounded with Rounding.round and packed into an int offset; the
            // IntOffsetBox wrapper lets that offset be compared as an object key.
            long intOffset = UiKit.intOffset(Rounding.round(CartItemStyle.getX(position)), Rounding.round(CartItemStyle.getY(position)));
            IntOffsetBox offsetBox = new IntOffsetBox(intOffset);
            composerImpl.startReplaceableGroup(511388516);
            boolean pointChanged = composerImpl.changed(handleReferencePoint);
            boolean anyChanged = composerImpl.changed(offsetBox) | pointChanged;
            Object remembered = composerImpl.rememberedValue();
            if (anyChanged || remembered == ComposerDefaults.EMPTY) {
                remembered = new HandlePositionProvider(handleReferencePoint, intOffset);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.end(false);
            // content is the popup's fourth argument, so its change bits move from slot 2 to slot
            // 3 (dirty << 3 & 0x1c00). The fixed 0x180 puts 6 into slot 2, the options argument.
            Popups.popup((HandlePositionProvider) remembered, null, new PopupOptions(false, true, 15), content, composerImpl, dirty << 3 & 0x1c00 | 0x180, 2);
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionRestart(position, handleReferencePoint, content, changed, 1);
        }
    }

    /**
     * Lays out pages through a lazy layout. It remembers an item provider and a measure policy
     * built from the arguments, then assembles a modifier chain for semantics, clipping,
     * beyond-bounds layout, overscroll, scrolling, pointer input and nested scrolling. All of it
     * is handed to LazyLayouts.layout together with state.prefetcher. Each remembered object is
     * rebuilt only when one of its own keys reports a change.
     */
    public static final void PagerLayout(UiModifier modifier, PagerStateHolder state, ContentPadding contentPadding, boolean reverseLayout, ScrollOrientation orientation,
            SnapFling flingBehavior, boolean userScrollEnabled, int beyondBoundsPageCount, float pageSpacing, PageSizing pageSize, NestedScrollHandler pageNestedScrollConnection,
            Function1 key, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, Function4 pageContent, Composer composer, int changed, int changed1,
            int defaults) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(contentPadding, "contentPadding");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(flingBehavior, "flingBehavior");
        Intrinsics.checkNotNullParameter(pageSize, "pageSize");
        Intrinsics.checkNotNullParameter(pageNestedScrollConnection, "pageNestedScrollConnection");
        Intrinsics.checkNotNullParameter(horizontalAlignment, "horizontalAlignment");
        Intrinsics.checkNotNullParameter(verticalAlignment, "verticalAlignment");
        Intrinsics.checkNotNullParameter(pageContent, "pageContent");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-301644943);
        // Bit 0x80 of defaults stands for beyondBoundsPageCount and 0x100 for pageSpacing, and
        // both default to 0.
        if ((defaults & 0x80) != 0) {
            beyondBoundsPageCount = 0;
        }
        if ((defaults & 0x100) != 0) {
            pageSpacing = 0;
        }
        // The check runs after defaults are applied, so only a negative count passed explicitly
        // throws. Example: -1 produces a message ending in "you selected -1".
        if (beyondBoundsPageCount < 0) {
            String message = Logger.concat("beyondBoundsPageCount should be greater than or equal to 0, you selected ", beyondBoundsPageCount);
            throw new IllegalArgumentException(message.toString());
        }
        OverscrollEffectRef overscrollEffect = Overscrolls.rememberEffect(composerImpl);
        // Two PageCountLambda instances over state, modes 2 and 1, are remembered separately: this
        // one feeds the item provider and the second one the measure policy. Both are rebuilt when
        // state changes.
        composerImpl.startReplaceableGroup(1157296644);
        boolean stateChanged = composerImpl.changed(state);
        Object pageCountRemembered = composerImpl.rememberedValue();
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        if (stateChanged || pageCountRemembered == emptyMarker) {
            pageCountRemembered = new PageCountLambda(state, 2);
            composerImpl.updateRememberedValue(pageCountRemembered);
        }
        composerImpl.end(false);
        Object[] providerKeys = new Object[4];
        providerKeys[0] = state;
        Function0 pageCountForProvider = (Function0) pageCountRemembered;
        composerImpl.startReplaceableGroup(-1372505274);
        // The updated state holds the newest pageContent on every composition, so the derived
        // provider below can read the latest lambda through it without being rebuilt for each new
        // lambda instance.
        ComposeState latestContent = StateCollectors.rememberUpdatedState(pageContent, composerImpl);
        providerKeys[1] = latestContent;
        providerKeys[2] = key;
        providerKeys[3] = pageCountForProvider;
        composerImpl.startReplaceableGroup(-568225417);
        boolean providerInvalid = false;
        // The non-short-circuit |= calls changed for every key on every composition, so each key's
        // slot is visited in the same order whatever the earlier results were.
        for (int index = 0; index < 4; index++) {
            providerInvalid |= composerImpl.changed(providerKeys[index]);
        }
        Object providerRemembered = composerImpl.rememberedValue();
        if (providerInvalid || providerRemembered == emptyMarker) {
            SaverMarker policy = SaverMarker.INSTANCE;
            // Two chained derived states: ItemProviderLambda computes the first from the latest
            // content, key and page count, and DerivedLambda computes the second from the first
            // and state. The result is wrapped in a property reference to the second state's
            // getValue, so each read through itemProvider returns the current derived value.
            CompositionContext intervalState = StateCollectors.derivedStateOf(policy, new ItemProviderLambda(latestContent, key, pageCountForProvider, 2));
            CompositionContext providerState = StateCollectors.derivedStateOf(policy, new DerivedLambda(3, intervalState, state));
            providerRemembered = new ItemProviderReference(providerState, ComposeState2.class, "value", "getValue()Ljava/lang/Object;", 0);
            composerImpl.updateRememberedValue(providerRemembered);
        }
        composerImpl.end(false);
        PropertyReference itemProvider = (PropertyReference) providerRemembered;
        composerImpl.end(false);
        composerImpl.startReplaceableGroup(1157296644);
        boolean stateChanged2 = composerImpl.changed(state);
        Object pageCountRemembered2 = composerImpl.rememberedValue();
        if (stateChanged2 || pageCountRemembered2 == emptyMarker) {
            pageCountRemembered2 = new PageCountLambda(state, 1);
            composerImpl.updateRememberedValue(pageCountRemembered2);
        }
        composerImpl.end(false);
        // A new PagerMeasure is created when any of the ten keys reports a change. pageSpacing is
        // wrapped in DpValue so it can be compared as an object.
        Object[] measureKeys = new Object[10];
        measureKeys[0] = contentPadding;
        Function0 pageCount = (Function0) pageCountRemembered2;
        Intrinsics.checkNotNullParameter(itemProvider, "itemProviderLambda");
        Intrinsics.checkNotNullParameter(pageCount, "pageCount");
        composerImpl.startReplaceableGroup(-241579856);
        measureKeys[1] = new DpValue(pageSpacing);
        measureKeys[2] = pageSize;
        measureKeys[3] = state;
        measureKeys[4] = contentPadding;
        measureKeys[5] = reverseLayout;
        measureKeys[6] = orientation;
        measureKeys[7] = horizontalAlignment;
        measureKeys[8] = verticalAlignment;
        measureKeys[9] = pageCount;
        composerImpl.startReplaceableGroup(-568225417);
        boolean measureInvalid = false;
        for (int index = 0; index < 10; index++) {
            measureInvalid |= composerImpl.changed(measureKeys[index]);
        }
        Object measureRemembered = composerImpl.rememberedValue();
        // When none of the keys changed, the remembered PagerMeasure is reused, so measurement
        // keeps its policy instance across recompositions.
        if (measureInvalid || measureRemembered == emptyMarker) {
            PagerMeasure measure = new PagerMeasure(orientation, contentPadding, reverseLayout, state, pageSpacing, pageSize, itemProvider, pageCount,
                    verticalAlignment, horizontalAlignment, beyondBoundsPageCount);
            composerImpl.updateRememberedValue(measure);
            measureRemembered = measure;
        }
        composerImpl.end(false);
        ComposeBlockFn measurePolicy = (ComposeBlockFn) measureRemembered;
        composerImpl.end(false);
        composerImpl.startReplaceableGroup(511388516);
        // Both changed calls run because | is not short-circuit, keeping the slot reads in the
        // same order every time.
        boolean flingChanged = composerImpl.changed(flingBehavior) | composerImpl.changed(state);
        Object flingRemembered = composerImpl.rememberedValue();
        if (flingChanged || flingRemembered == emptyMarker) {
            flingRemembered = new FlingBehaviorWrapper(flingBehavior, state);
            composerImpl.updateRememberedValue(flingRemembered);
        }
        composerImpl.end(false);
        FlingBehaviorWrapper pagerFling = (FlingBehaviorWrapper) flingRemembered;
        composerImpl.startReplaceableGroup(1445586192);
        ScrollOrientation vertical = ScrollOrientation.Vertical;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        UiModifier semanticsModifier;
        // Pager semantics are built only while user scrolling is enabled. They receive the
        // vertical flag, state, and a coroutine scope that is remembered once for this position in
        // the composition.
        if (userScrollEnabled) {
            boolean isVertical = orientation == vertical;
            composerImpl.startReplaceableGroup(1509835088);
            composerImpl.startReplaceableGroup(773894976);
            composerImpl.startReplaceableGroup(-492369756);
            Object scopeRemembered = composerImpl.rememberedValue();
            if (scopeRemembered == emptyMarker) {
                ContextHandle contextHandle = Effects.createCompositionScope(composerImpl);
                ComposeSaveable scopeHolder = new ComposeSaveable(contextHandle);
                composerImpl.updateRememberedValue(scopeHolder);
                scopeRemembered = scopeHolder;
            }
            composerImpl.end(false);
            TaskScope coroutineScope = ((ComposeSaveable) scopeRemembered).scope;
            composerImpl.end(false);
            semanticsModifier = SemanticsModifiers.semantics(emptyModifier, false, new PagerSemantics(isVertical, state, coroutineScope));
            emptyModifier.then(semanticsModifier);
            composerImpl.end(false);
        } else {
            semanticsModifier = emptyModifier;
        }
        composerImpl.end(false);
        boolean isVertical;
        if (orientation == vertical) {
            isVertical = true;
        } else {
            isVertical = false;
        }
        composerImpl.startReplaceableGroup(352210115);
        Boolean reverseKey = reverseLayout;
        Boolean verticalKey = isVertical;
        composerImpl.startReplaceableGroup(1618982084);
        boolean stateChanged3 = composerImpl.changed(state);
        boolean semanticsInvalid = composerImpl.changed(reverseKey) | stateChanged3 | composerImpl.changed(verticalKey);
        Object semanticsRemembered = composerImpl.rememberedValue();
        if (semanticsInvalid || semanticsRemembered == emptyMarker) {
            semanticsRemembered = new ScrollSemanticsState(state, isVertical, 1);
            composerImpl.updateRememberedValue(semanticsRemembered);
        }
        composerImpl.end(false);
        SemanticsStateRef semanticsState = (SemanticsStateRef) semanticsRemembered;
        composerImpl.end(false);
        // The chain starts with the caller's modifier, followed by state's remeasure and layout
        // modifiers, the optional pager semantics, lazy-layout semantics from the item provider,
        // and clipping along the orientation.
        UiModifier clipped = Clipping.clipScrollable(LazyLayouts.semantics(modifier.then(state.remeasureModifier).then(state.layoutModifier).then(semanticsModifier), itemProvider, semanticsState, orientation, userScrollEnabled, reverseLayout, composerImpl), orientation);
        Intrinsics.checkNotNullParameter(clipped, "<this>");
        composerImpl.startReplaceableGroup(633480912);
        // The beyond-bounds modifier is keyed on state, the count, reverseLayout, the current
        // layout direction and orientation; a change of layout direction therefore builds a new
        // one.
        Object[] boundsKeys = new Object[5];
        boundsKeys[0] = state;
        LayoutDir layoutDirection = (LayoutDir) composerImpl.consume(l1_2.k);
        boundsKeys[1] = beyondBoundsPageCount;
        boundsKeys[2] = reverseLayout;
        boundsKeys[3] = layoutDirection;
        boundsKeys[4] = orientation;
        composerImpl.startReplaceableGroup(-568225417);
        boolean boundsInvalid = false;
        for (int index = 0; index < 5; index++) {
            boundsInvalid |= composerImpl.changed(boundsKeys[index]);
        }
        Object boundsRemembered = composerImpl.rememberedValue();
        if (boundsInvalid || boundsRemembered == emptyMarker) {
            // PagerBeyondBounds receives the count, and the modifier around it also gets
            // state.boundsInfo, reverseLayout, the layout direction and orientation.
            BeyondBoundsModifier boundsModifier = new BeyondBoundsModifier(new PagerBeyondBounds(state, beyondBoundsPageCount), state.boundsInfo, reverseLayout, layoutDirection, orientation);
            composerImpl.updateRememberedValue(boundsModifier);
            boundsRemembered = boundsModifier;
        }
        composerImpl.end(false);
        UiModifier withBounds = clipped.then((UiModifier) boundsRemembered);
        composerImpl.end(false);
        UiModifier withOverscroll = androidx.compose.foundation.a_2.l(withBounds, overscrollEffect);
        LayoutDir currentDirection = (LayoutDir) composerImpl.consume(l1_2.k);
        Intrinsics.checkNotNullParameter(currentDirection, "layoutDirection");
        // The direction flag passed to scrollable is reverseLayout for a horizontal pager in
        // right-to-left layout and !reverseLayout in every other case. Example: a left-to-right
        // horizontal pager with reverseLayout false passes true, the same pager in right-to-left
        // passes false, and a vertical pager always passes !reverseLayout.
        LazyLayouts.layout(itemProvider,
                androidx.compose.ui.input.nestedscroll.a_2.a(Scrolling.scrollable(withOverscroll, state, orientation, overscrollEffect, userScrollEnabled,
                currentDirection == LayoutDir.Rtl && orientation != vertical ? reverseLayout : !reverseLayout, pagerFling, state.scrollInteractions)
                .then(PointerInput.pointerInput(emptyModifier, state, new PagerPointerHandler(state, null))), pageNestedScrollConnection, null), state.prefetcher, measurePolicy, composerImpl,
                0, 0);
        // The restart record gets beyondBoundsPageCount and pageSpacing after their defaults were
        // applied, together with the untouched changed, changed1 and defaults masks.
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PagerRestart(modifier, state, contentPadding, reverseLayout, orientation, flingBehavior, userScrollEnabled, beyondBoundsPageCount, pageSpacing, pageSize,
                    pageNestedScrollConnection, key, horizontalAlignment, verticalAlignment, pageContent, changed, changed1, defaults);
        }
    }

    /**
     * Draws one savings tile: a column holding the label at 12 sp medium and the points value at
     * 16 sp bold. There is no skip test, so the body runs on every call.
     */
    public static final void SavingsItem(AggregateSavingsDTO savingsItem, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(savingsItem, "savingsItem");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-347438409);
        // The tile modifier is built from a black color at 0.04 alpha, a rounded shape of 4 and
        // the constants 10 and 140, chained from EmptyModifier rather than from a caller's
        // modifier.
        UiModifier modifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.d(EmptyModifier.INSTANCE,
                ColorValue.withAlpha(ColorValue.BLACK, 0.04F), RoundedShapes.rounded(4)), 10), 140), null, 3);
        composerImpl.startReplaceableGroup(-483455358);
        LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.HORIZONTAL_START, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.compoundKeyHash;
        LocalValueMap localMap = composerImpl.currentLocalMap();
        NodeFactory.COMPANION.getClass();
        NodeConstructor nodeConstructor = NodeSetters.CONSTRUCTOR;
        MaterializedContent content = androidx.compose.ui.layout.a_2.m(modifier);
        if (!(composerImpl.applier instanceof NodeApplier)) {
            ComposerHelpers.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor);
        } else {
            composerImpl.useNode();
        }
        updateComposer(composerImpl, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
        updateComposer(composerImpl, localMap, NodeSetters.SET_LOCALS);
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            ComposeCalls.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        ComposeCalls.startContent(0, content, new ComposableLambda(composerImpl), composerImpl, 2058660585);
        String label = savingsItem.getLabel();
        long labelSize = Res.sp(12);
        FontWeights medium = FontWeights.MEDIUM;
        ProvidableCompositionLocal paletteLocal = LocalDimens.LOCAL;
        // LocalDimens.LOCAL is consumed as a Palette here, and both texts take their color from
        // its contentColor.
        Texts.text(label, null, ((Palette) composerImpl.consume(paletteLocal)).contentColor(), labelSize, null, medium, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                composerImpl, 199680, 3120, 120786);
        String points = savingsItem.getPoints();
        long pointsSize = Res.sp(16);
        FontWeights bold = FontWeights.BOLD;
        long pointsColor = ((Palette) composerImpl.consume(paletteLocal)).contentColor();
        Texts.text(points, null, pointsColor, pointsSize, null, bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 199680, 3120,
                120786);
        // These four ends close the column node and its groups in the reverse order of their
        // starts above.
        composerImpl.end(false);
        composerImpl.end(true);
        composerImpl.end(false);
        composerImpl.end(false);
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SavingsItemRestart(changed, 23, savingsItem);
        }
    }

    /**
     * Positions a selection handle at position. It decides which top corner of the popup anchors
     * at position and then delegates to HandleSelectionContainer, with content, modifier and the
     * handle flags passed on through HandleContent.
     */
    public static final void DragHandleContainer(long position, boolean isStartHandle, TextDirection direction, boolean handlesCrossed, UiModifier modifier, ComposeBlockFn content, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-616295642);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedLong(position) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedBoolean(isStartHandle) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(direction) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedBoolean(handlesCrossed) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        }
        int finalDirty = (0x70000 & changed) == 0 ? dirty | (composerImpl.changedInstance(content) ? 131072 : 65536) : dirty;
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged code in all six slots.
        if ((finalDirty & 0x5b6db) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextDirection rtl = TextDirection.Rtl;
            TextDirection ltr = TextDirection.Ltr;
            // A start handle anchors TopLeft when the direction is Ltr and the handles are
            // crossed, or Rtl and not crossed. An end handle anchors TopLeft for Ltr not crossed
            // or Rtl crossed. Every other combination gives TopRight. Example: an uncrossed start
            // handle in Ltr gets TopRight and the matching end handle gets TopLeft. A direction
            // that is neither Ltr nor Rtl gives TopLeft for a start handle and TopRight for an end
            // handle. Only position's bits are forwarded, with 0x180 fixed for the wrapped
            // content.
            HandleSelectionContainer(position, (isStartHandle ? (direction != ltr || handlesCrossed) && (direction != rtl || !handlesCrossed) : direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed) ? HandleReferencePoint.TopLeft
                    : HandleReferencePoint.TopRight, ComposerHelpers.composableLambda(composerImpl, 732099485, new HandleContent(content, modifier, isStartHandle, position, finalDirty, direction, handlesCrossed)), composerImpl,
                    finalDirty & 0xe | 0x180);
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart record uses the other HandleContent constructor, with the original
            // arguments and changed.
            scope.block = new HandleContent(position, isStartHandle, direction, handlesCrossed, modifier, content, changed);
        }
    }

    /**
     * Shows a quantity either as an editable field or as a plain label, depending on isFocused.
     * Gathers change flags for its nine parameters, skips when all are unchanged, and otherwise
     * resolves defaults and forwards to FocusableFieldContent or FocusLabel with the flags
     * remapped to their parameter order.
     */
    public static final void FocusableField(int quantity, boolean isFocused, boolean enabled, Function0 onFocused, Function0 onFocusRemoved, UiModifier modifier, Function0 onDecrease, Function0 onIncrease,
            Function1 onValueChange, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onFocused, "onFocused");
        Intrinsics.checkNotNullParameter(onFocusRemoved, "onFocusRemoved");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1787663973);
        int dirty;
        // Bits of defaults follow parameter order: 1 quantity, 2 isFocused, 4 enabled, 8
        // onFocused, 0x10 onFocusRemoved, 0x20 modifier, 0x40 onDecrease, 0x80 onIncrease, 0x100
        // onValueChange. Only enabled, modifier and the three handlers get substitute values
        // below; for the others the bit only sets the slot pattern.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInt(quantity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedBoolean(isFocused) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onFocused) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.changedInstance(onFocusRemoved) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 0x20;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            currentModifier = modifier;
        } else if ((changed & 0x70000) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 131072 : 65536;
        } else {
            currentModifier = modifier;
        }
        int decreaseDefault = defaults & 0x40;
        Function0 currentOnDecrease;
        if (decreaseDefault != 0) {
            dirty |= 0x180000;
            currentOnDecrease = onDecrease;
        } else {
            currentOnDecrease = onDecrease;
            if ((changed & 0x380000) == 0) {
                dirty |= composerImpl.changedInstance(onDecrease) ? 1048576 : 524288;
            }
        }
        int increaseDefault = defaults & 0x80;
        Function0 currentOnIncrease;
        if (increaseDefault != 0) {
            dirty |= 0xc00000;
            currentOnIncrease = onIncrease;
        } else {
            currentOnIncrease = onIncrease;
            if ((changed & 0x1c00000) == 0) {
                dirty |= composerImpl.changedInstance(onIncrease) ? 8388608 : 4194304;
            }
        }
        int valueChangeDefault = defaults & 0x100;
        if (valueChangeDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 67108864 : 33554432;
        }
        Function1 currentOnValueChange;
        // 38347922 is the unchanged code 2 in each of the nine slots (2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 + 4194304 + 33554432). In the skip branch onValueChange is kept raw, so
        // the restart record receives it unresolved along with defaults.
        if ((dirty & 0xb6db6db) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            currentOnValueChange = onValueChange;
        } else {
            // enabled defaults to true, and the handlers default to the Empty* objects. These
            // differ from the Default* objects FocusableFieldContent would substitute; since
            // FocusableFieldContent is always called here with defaults 0, its Default* values are
            // never chosen on this path.
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE;
            }
            if (decreaseDefault != 0) {
                currentOnDecrease = EmptyDecrease.INSTANCE;
            }
            if (increaseDefault != 0) {
                currentOnIncrease = EmptyIncrease.INSTANCE;
            }
            if (valueChangeDefault != 0) {
                currentOnValueChange = EmptyValueChange.INSTANCE;
            } else {
                currentOnValueChange = onValueChange;
            }
            // Each branch sits in its own replaceable group, so switching focus replaces the field
            // with the label, or the reverse, instead of reusing the other branch's slots.
            if (isFocused) {
                composerImpl.startReplaceableGroup(-1865159042);
                int shifted = dirty >> 6;
                // FocusableFieldContent drops isFocused and onFocused. enabled therefore moves
                // from slot 2 to 1 (dirty >> 3 & 0x70), and onFocusRemoved through onValueChange
                // each move two slots down (dirty >> 6). Example: onDecrease's bits in slot 6
                // (0x380000) land in slot 4 (0xe000).
                FocusableFieldContent(quantity, enabled, onFocusRemoved, currentModifier, currentOnDecrease, currentOnIncrease, currentOnValueChange, composerImpl,
                        dirty & 0xe | dirty >> 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted
                        | shifted & 0x380000, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(-1865158672);
                // FocusLabel takes quantity, onFocused and modifier. onFocused moves from slot 3
                // to 1 (dirty >> 6 & 0x70) and modifier from slot 5 to 2 (dirty >> 9 & 0x380).
                FocusLabel(quantity, onFocused, currentModifier, composerImpl, dirty & 0xe | dirty >> 6 & 0x70 | dirty >> 9 & 0x380, 0);
                composerImpl.end(false);
            }
        }
        // The restart record receives the resolved modifier and handlers, or the raw ones when the
        // body was skipped, plus the original masks.
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new FocusableFieldRestart(quantity, isFocused, enabled, onFocused, onFocusRemoved, currentModifier, currentOnDecrease, currentOnIncrease, currentOnValueChange, changed, defaults);
        }
    }

    /**
     * Editable quantity stepper: an increase button, a centered text field between two dividers,
     * and a decrease button in a row of the theme's field height. Typed text lives in remembered
     * state that is reset whenever quantity arrives marked as changed. An editing flag, shared by
     * the focus effect, the buttons, the done action and the focus listener, controls whether a
     * LaunchedEffect runs FocusRequestEffect.
     */
    public static final void FocusableFieldContent(int quantity, boolean enabled, Function0 onFocusRemoved, UiModifier modifier, Function0 onDecrease, Function0 onIncrease, Function1 onValueChange, Composer composer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(onFocusRemoved, "onFocusRemoved");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-413688318);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInt(quantity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onFocusRemoved) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int decreaseDefault = defaults & 0x10;
        Function0 currentOnDecrease;
        if (decreaseDefault != 0) {
            dirty |= 0x6000;
            currentOnDecrease = onDecrease;
        } else if ((changed & 0xe000) == 0) {
            currentOnDecrease = onDecrease;
            dirty |= composerImpl.changedInstance(onDecrease) ? 16384 : 8192;
        } else {
            currentOnDecrease = onDecrease;
        }
        int increaseDefault = defaults & 0x20;
        Function0 currentOnIncrease;
        if (increaseDefault != 0) {
            dirty |= 0x30000;
            currentOnIncrease = onIncrease;
        } else if ((changed & 0x70000) == 0) {
            currentOnIncrease = onIncrease;
            dirty |= composerImpl.changedInstance(onIncrease) ? 131072 : 65536;
        } else {
            currentOnIncrease = onIncrease;
        }
        int valueChangeDefault = defaults & 0x40;
        Function1 currentOnValueChange;
        if (valueChangeDefault != 0) {
            dirty |= 0x180000;
            currentOnValueChange = onValueChange;
        } else {
            currentOnValueChange = onValueChange;
            if ((changed & 0x380000) == 0) {
                dirty |= composerImpl.changedInstance(onValueChange) ? 1048576 : 524288;
            }
        }
        // 599186 is the unchanged code 2 in each of the seven slots (2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288).
        if ((dirty & 0x2db6db) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults resolved here use the Default* handler objects; callers through
            // FocusableField always pass explicit handlers instead.
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE;
            }
            if (decreaseDefault != 0) {
                currentOnDecrease = DefaultDecrease.INSTANCE;
            }
            if (increaseDefault != 0) {
                currentOnIncrease = DefaultIncrease.INSTANCE;
            }
            if (valueChangeDefault != 0) {
                currentOnValueChange = DefaultValueChange.INSTANCE;
            }
            // The row's height comes from AppTheme.dimens().fieldHeight, applied on top of the
            // caller's modifier.
            UiModifier rowModifier = androidx.compose.foundation.layout.c_2.g(currentModifier, AppTheme.dimens(composerImpl).fieldHeight);
            composerImpl.startReplaceableGroup(693286680);
            LayoutPolicy rowPolicy = BoxKt.rowMeasurePolicy(Arrangements.START, Alignments.VERTICAL_TOP, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalValueMap localMap = composerImpl.currentLocalMap();
            NodeFactory.COMPANION.getClass();
            NodeConstructor nodeConstructor = NodeSetters.CONSTRUCTOR;
            MaterializedContent rowContent = androidx.compose.ui.layout.a_2.m(rowModifier);
            if (!(composerImpl.applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            updateComposer(composerImpl, rowPolicy, setPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            updateComposer(composerImpl, localMap, setLocals);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposeCalls.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, rowContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            FieldDefaults fieldDefaults = FieldDefaults.INSTANCE;
            // Field colors are the FieldDefaults set with every color argument left at 0; the
            // trailing mask selects defaults for them.
            StateProvider fieldColors = FieldDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 2097151);
            // The coroutine scope is remembered once for this position and later handed to
            // ValueChangeHandler.
            Object scopeRemembered = ComposeCalls.startGroupsAndRemember(composerImpl, 773894976, -492369756);
            EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
            if (scopeRemembered == emptyMarker) {
                ContextHandle contextHandle = Effects.createCompositionScope(composerImpl);
                ComposeSaveable scopeHolder = new ComposeSaveable(contextHandle);
                composerImpl.updateRememberedValue(scopeHolder);
                scopeRemembered = scopeHolder;
            }
            composerImpl.end(false);
            TaskScope coroutineScope = ((ComposeSaveable) scopeRemembered).scope;
            // pendingValue starts as null and is passed only to ValueChangeHandler.
            Object pendingRemembered = ComposeCalls.endAndStartGroup(composerImpl, false, 741723199);
            if (pendingRemembered == emptyMarker) {
                pendingRemembered = StateCollectors.mutableStateOf(null, SaverMarker2.INSTANCE);
                composerImpl.updateRememberedValue(pendingRemembered);
            }
            ComposeState pendingValue = (ComposeState) pendingRemembered;
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(741723274);
            // quantityBits == 4 means the composer reported quantity as changed, and then
            // textState is recreated from the new number, discarding whatever text it held.
            // Example: textState holds "35" and the caller passes 4, so it becomes "4". When
            // quantity arrives marked unchanged (2) or static, the existing text stays.
            int quantityBits = dirty & 0xe;
            int quantityChanged = quantityBits == 4 ? 1 : 0;
            Object textRemembered = composerImpl.rememberedValue();
            if (quantityChanged != 0 || textRemembered == emptyMarker) {
                textRemembered = StateCollectors.mutableStateOf(String.valueOf(quantity), SaverMarker2.INSTANCE);
                composerImpl.updateRememberedValue(textRemembered);
            }
            ComposeState2 textState = (ComposeState) textRemembered;
            Object valueRemembered = ComposeCalls.endAndStartGroup(composerImpl, false, 741723379);
            // valueState is created once from the first quantity and is not recreated when
            // quantity changes. The text actually shown is taken from textState further down, so
            // only the other parts of the FieldValue carry over.
            if (valueRemembered == emptyMarker) {
                valueRemembered = StateCollectors.mutableStateOf(new FieldValue(String.valueOf(quantity), 0L, 6), SaverMarker2.INSTANCE);
                composerImpl.updateRememberedValue(valueRemembered);
            }
            ComposeState2 valueState = (ComposeState) valueRemembered;
            Object editingRemembered = ComposeCalls.endAndStartGroup(composerImpl, false, 741723479);
            // editing starts as true when this content first enters the composition.
            if (editingRemembered == emptyMarker) {
                editingRemembered = StateCollectors.mutableStateOf(Boolean.TRUE, SaverMarker2.INSTANCE);
                composerImpl.updateRememberedValue(editingRemembered);
            }
            ComposeState editing = (ComposeState) editingRemembered;
            composerImpl.end(false);
            m1_2 keyboardController = z1_2.a(composerImpl);
            composerImpl.startReplaceableGroup(-1873571424);
            WeakHashMap insetsMap = WindowInsetsHolder.VIEW_MAP;
            composerImpl.startReplaceableGroup(-1366542614);
            View view = (View) composerImpl.consume(s0_2.f);
            WeakHashMap viewMap = WindowInsetsHolder.VIEW_MAP;
            WindowInsetsHolder insets;
            // WindowInsetsHolder.VIEW_MAP is a static WeakHashMap shared by every caller, so the
            // lookup and insert happen under its lock. One holder is created per View and reused
            // after that, and the weak keys let an entry go once its View is no longer referenced
            // elsewhere.
            synchronized (viewMap) {
                Object holder = viewMap.get(view);
                if (holder == null) {
                    holder = new WindowInsetsHolder(view);
                    viewMap.put(view, holder);
                }
                insets = (WindowInsetsHolder) holder;
            }
            // DisposeLambda is run as a disposable effect keyed on the holder, so it is set up
            // again only when a different holder, that is a different View, appears.
            Effects.disposableEffectSingle(insets, new DisposeLambda(7, insets, view), composerImpl);
            composerImpl.end(false);
            // The IME visibility is read from state during composition, so the keyboard appearing
            // or hiding recomposes this content.
            boolean imeVisible = (Boolean) insets.imeInsets.isVisible.getValue();
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(741723654);
            // The focus effect exists while editing is true or the keyboard is hidden; when
            // editing is false and the keyboard is up, the group is empty and an effect from an
            // earlier composition leaves the composition. The effect is keyed on quantity, so a
            // new quantity restarts it. FocusRequestEffect is rebuilt only when onFocusRemoved
            // reports changed (256 is 4 in slot 2).
            if ((Boolean) editing.getValue() || !imeVisible) {
                Integer effectKey = quantity;
                composerImpl.startReplaceableGroup(741723842);
                int focusChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object effectRemembered = composerImpl.rememberedValue();
                if (focusChanged != 0 || effectRemembered == emptyMarker) {
                    effectRemembered = new FocusRequestEffect(onFocusRemoved, editing, null);
                    composerImpl.updateRememberedValue(effectRemembered);
                }
                ComposeBlockFn focusEffect = (ComposeBlockFn) effectRemembered;
                composerImpl.end(false);
                Effects.launchedEffect(effectKey, focusEffect, composerImpl);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(741724026);
            // IncreaseAction captures quantity, onIncrease, onFocusRemoved and editing. It is
            // rebuilt when quantity (4 in slot 0), onIncrease (131072, 4 in slot 5) or
            // onFocusRemoved (256, 4 in slot 2) is reported as changed. A slot marked unchanged or
            // static keeps the old action.
            int increaseChanged = (quantityBits == 4 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object increaseRemembered = composerImpl.rememberedValue();
            if (increaseChanged != 0 || increaseRemembered == emptyMarker) {
                increaseRemembered = new IncreaseAction(quantity, currentOnIncrease, onFocusRemoved, editing);
                composerImpl.updateRememberedValue(increaseRemembered);
            }
            Function0 increaseAction = (Function0) increaseRemembered;
            composerImpl.end(false);
            ComposerHelpers.increaseButton(null, increaseAction, composerImpl, 0, 1);
            // The middle column is sized from the constants 62 and 44 and centers its children
            // vertically.
            UiModifier columnModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.o(EmptyModifier.INSTANCE, 62),
                    44);
            CenteredArrangement centered = Arrangements.CENTER;
            composerImpl.startReplaceableGroup(-483455358);
            LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(centered, Alignments.HORIZONTAL_START, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int columnKeyHash = composerImpl.compoundKeyHash;
            LocalValueMap columnLocals = composerImpl.currentLocalMap();
            MaterializedContent columnContent = androidx.compose.ui.layout.a_2.m(columnModifier);
            if (!(composerImpl.applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            updateComposer(composerImpl, columnPolicy, setPolicy);
            updateComposer(composerImpl, columnLocals, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                ComposeCalls.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, columnContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            Dividers.divider(null, AppTheme.colors(composerImpl).divider, 0.0F, 0.0F, composerImpl, 0, 13);
            // The displayed value combines the remembered FieldValue with the current text from
            // textState, so a reset of textState shows up even though valueState kept its old
            // contents.
            FieldValue fieldValue = FieldValue.copyWithText((FieldValue) valueState.getValue(), (String) textState.getValue());
            TextStyling bodyStyle = AppTheme.typography(composerImpl).body;
            // The merged style adds only the text alignment TextAlignment(3) on top of the theme's
            // body style.
            TextStyling alignStyle = new TextStyling(0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 16744447);
            bodyStyle.getClass();
            TextStyling fieldStyle = bodyStyle.merge(alignStyle);
            KeyboardSpec keyboardSpec = new KeyboardSpec(3, 7, 3);
            composerImpl.startReplaceableGroup(-1741191074);
            boolean controllerChanged = composerImpl.changed(keyboardController);
            Object doneRemembered = composerImpl.rememberedValue();
            // The done callback is remembered and rebuilt only when the keyboard controller object
            // changes; it captures that controller and editing.
            if (controllerChanged || doneRemembered == emptyMarker) {
                doneRemembered = new androidx.room.i_2(7, keyboardController, editing);
                composerImpl.updateRememberedValue(doneRemembered);
            }
            Function1 onDone = (Function1) doneRemembered;
            composerImpl.end(false);
            TextFieldActions actions = new TextFieldActions(onDone, null, 62);
            // The cursor brush takes the indicator color that fieldColors gives for the argument
            // false, read once per composition.
            SolidBrush cursorBrush = new SolidBrush(((ColorValue) fieldColors.indicatorColor(false, composerImpl).getValue()).value);
            HorizontalBias endAlignment = Alignments.HORIZONTAL_END;
            HorizontalAlignElement element = new HorizontalAlignElement(endAlignment);
            composerImpl.startReplaceableGroup(-1741190753);
            Object focusChangeRemembered = composerImpl.rememberedValue();
            if (focusChangeRemembered == emptyMarker) {
                // FocusLambda over editing is remembered once, then combined with the
                // end-alignment element to form the field's modifier.
                focusChangeRemembered = new FocusLambda(editing, 4);
                composerImpl.updateRememberedValue(focusChangeRemembered);
            }
            Function1 onFocusChanged = (Function1) focusChangeRemembered;
            composerImpl.end(false);
            UiModifier fieldModifier = androidx.compose.ui.focus.a_2.v(element, onFocusChanged);
            // Only enabled's change bits are forwarded. They move from slot 1 to slot 4 (dirty <<
            // 9 & 0xe000) because enabled is basicTextField's fifth argument.
            UiKit.basicTextField(fieldValue, new ValueChangeHandler(coroutineScope, textState, valueState, pendingValue, currentOnValueChange, 3), fieldModifier, false, enabled, fieldStyle, keyboardSpec, actions, true, 0, 0, null,
                    null, null, cursorBrush, null, composerImpl, dirty << 9 & 0xe000 | 0x6180000, 0, 48648);
            Dividers.divider(null, AppTheme.colors(composerImpl).divider, 0.0F, 0.0F, composerImpl, 0, 13);
            ComposeCalls.endGroups(composerImpl, false, true, false, false);
            composerImpl.startReplaceableGroup(741726444);
            // DecreaseAction is rebuilt when onDecrease (16384, 4 in slot 4) or quantity is
            // reported as changed. Unlike IncreaseAction, it does not capture onFocusRemoved.
            int decreaseChanged = ((dirty & 0xe000) == 16384 ? 1 : 0) | (quantityBits == 4 ? 1 : 0);
            Object decreaseRemembered = composerImpl.rememberedValue();
            if (decreaseChanged != 0 || decreaseRemembered == emptyMarker) {
                decreaseRemembered = new DecreaseAction(quantity, currentOnDecrease, editing);
                composerImpl.updateRememberedValue(decreaseRemembered);
            }
            Function0 decreaseAction = (Function0) decreaseRemembered;
            composerImpl.end(false);
            ComposerHelpers.decreaseButton(null, decreaseAction, composerImpl, 0, 1);
            ComposeCalls.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new FieldRestart(quantity, enabled, onFocusRemoved, currentModifier, currentOnDecrease, currentOnIncrease, currentOnValueChange, changed, defaults);
        }
    }

    public static final void FocusLabel(int quantity, Function0 onFocused, UiModifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onFocused, "onFocused");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1748536754);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInt(quantity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onFocused) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // 146 is the unchanged code in all three slots; the body is skipped only then and only
        // when the composer allows skipping.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = emptyModifier;
            }
            // The box is built on the caller's modifier with width 60, the theme's field height, a
            // 1-wide border in the divider color on a rectangle, and onFocused as its click
            // handler.
            UiModifier boxModifier = androidx.compose.foundation.a_2.j(androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.o(currentModifier,
                    60), AppTheme.dimens(composerImpl).fieldHeight), 1, AppTheme.colors(composerImpl).divider, Shapes.RECTANGLE), onFocused);
            composerImpl.startReplaceableGroup(733328855);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.BOX_TOP_START, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalValueMap localMap = composerImpl.currentLocalMap();
            NodeFactory.COMPANION.getClass();
            NodeConstructor nodeConstructor = NodeSetters.CONSTRUCTOR;
            MaterializedContent boxContent = androidx.compose.ui.layout.a_2.m(boxModifier);
            if (!(composerImpl.applier instanceof NodeApplier)) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            updateComposer(composerImpl, boxPolicy, NodeSetters.SET_MEASURE_POLICY);
            updateComposer(composerImpl, localMap, NodeSetters.SET_LOCALS);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposeCalls.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposeCalls.startContent(0, boxContent, new ComposableLambda(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // The quantity is shown as its decimal text, centered in the box with horizontal
            // padding Spacing.small.
            Labels.quantityText(String.valueOf(quantity),
                    boxScope.a(androidx.compose.foundation.layout.a_2.q(emptyModifier, Spacing.small, 0.0F, 2), Alignments.BOX_CENTER), 0L, new TextAlignment(3),
                    0, 0, null, composerImpl, 0, 116);
            ComposeCalls.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new FocusLabelRestart(quantity, changed, defaults, currentModifier, onFocused);
        }
    }

    /**
     * Draws text inside a bordered box whose background switches with checked; tapping the text
     * calls onChecked through a remembered toggle. Change flags cover all eight parameters, and
     * the body is skipped only when all are unchanged.
     */
    public static final void CheckboxWithText(UiModifier modifier, boolean checked, String text, long textColor, long borderColor, long backgroundColor, long checkedBackgroundColor, Function1 onChecked, Composer composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onChecked, "onChecked");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(79231453);
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedBoolean(checked) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(text) ? 256 : 128;
        }
        // For text and the four colors, a defaults bit only sets the slot pattern; the passed
        // values are used as given, and only modifier gets a substitute value.
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedLong(textColor) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changedLong(borderColor) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.changedLong(backgroundColor) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((0x380000 & changed) == 0) {
            dirty |= composerImpl.changedLong(checkedBackgroundColor) ? 1048576 : 524288;
        }
        int checkedFlag;
        if ((defaults & 0x80) != 0) {
            checkedFlag = 12582912;
            dirty |= checkedFlag;
        } else if ((changed & 0x1c00000) == 0) {
            checkedFlag = composerImpl.changedInstance(onChecked) ? 8388608 : 4194304;
            dirty |= checkedFlag;
        }
        // 4793490 is the unchanged code 2 in each of the eight slots (2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 + 4194304).
        if ((0x16db6db & dirty) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE;
            }
            float borderWidth = 1;
            OutlineShape shape = Shapes.RECTANGLE;
            // The background is checkedBackgroundColor when checked is true and backgroundColor
            // otherwise, drawn over a 1-wide border in borderColor, both on a rectangle.
            UiModifier background = androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.f(currentModifier, borderWidth, borderColor, shape),
                    checked ? checkedBackgroundColor : backgroundColor, shape);
            composerImpl.startReplaceableGroup(1327190276);
            // The toggle is rebuilt when checked (32, 4 in slot 1) or onChecked (8388608, 4 in
            // slot 7) reports a change, so it captures the current checked value and callback.
            int toggleChanged = ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty & 0x1c00000) == 8388608 ? 1 : 0);
            Object remembered = composerImpl.rememberedValue();
            if (toggleChanged != 0 || remembered == ComposerDefaults.EMPTY) {
                remembered = new CheckedToggle(onChecked, checked, 3);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onToggle = (Function0) remembered;
            composerImpl.end(false);
            // text's bits move from slot 2 to slot 0 (dirty >> 6 & 0xe), and textColor's from slot
            // 3 to slot 2 (dirty >> 3 & 0x380), to match the positions of text and color in
            // Texts.text. The clickable background gets padding 12.
            Texts.text(text, androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.j(background, onToggle), 12), textColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypeScale) composerImpl.consume(TypographyLocal.LOCAL)).body, composerImpl,
                    dirty >> 6 & 0xe | dirty >> 3 & 0x380, 0, 65528);
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new CheckboxRestart(currentModifier, checked, text, textColor, borderColor, backgroundColor, checkedBackgroundColor, onChecked, changed, defaults);
        }
    }

    /**
     * Binds each measurable to its constraint reference in state. Each reference gets the
     * measurable as its layoutTarget, and its widget, when present, gets it as companion. An empty
     * list does nothing, because lastIndex is -1.
     */
    public static final void measurePage(ConstraintState state, List measurables) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        int lastIndex = measurables.size() - 1;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                Measurable measurable = (Measurable) measurables.get(index);
                Object id = androidx.compose.ui.layout.a_2.i(measurable);
                // A measurable without an id gets a fresh GeneratedId, so each of them gets a
                // separate entry in state.
                if (id == null) {
                    measurable.parentData();
                    id = new GeneratedId();
                }
                ConstraintReference reference = state.constraints(id);
                // instanceof also rejects null, so a null reference is passed over without
                // binding.
                if (reference instanceof ConstraintReference) {
                    reference.layoutTarget = measurable;
                    Widget widget = reference.widget;
                    if (widget != null) {
                        widget.companion = measurable;
                    }
                }
                measurable.parentData();
                if (next > lastIndex) {
                    return;
                }
                index = next;
            }
        }
    }

    /**
     * Draws a blur mask into a bitmap that is cached across calls in ComposerHelpers statics, and
     * returns that bitmap. The shared draw scope is pointed at the cached canvas only for the
     * duration of the drawing.
     */
    public static final ImageBitmapRef toRenderEffectBlur(ContentDrawer drawer, float radius) {
        Intrinsics.checkNotNullParameter(drawer, "<this>");
        // The casts bind before the multiplication: ceil first, then int, then times 2. Example:
        // radius 4.3 gives 5.0, then 10; radius 0 gives 0.
        int size = (int) (float) Math.ceil(radius) * 2;
        ImageBitmapRef bitmap = ComposerHelpers.cachedBitmap;
        CanvasRef canvas = ComposerHelpers.cachedCanvas;
        CanvasDrawer drawScope = ComposerHelpers.cachedDrawScope;
        reuse: {
            // The cached bitmap and canvas are reused when the bitmap is at least size in both
            // dimensions; otherwise a new size-by-size bitmap and a canvas over it replace the
            // cache. Example: a cached 20 by 20 bitmap serves radius 8 (size 16), but radius 10.5
            // (size 22) allocates a new one.
            if (bitmap != null && canvas != null) {
                Bitmap cached = ((AndroidBitmap) bitmap).bitmap;
                if (size <= cached.getWidth() && size <= cached.getHeight()) {
                    break reuse;
                }
            }
            AndroidBitmap created = androidx.compose.ui.graphics.a_2.e(size, size, 1, 24);
            bitmap = created;
            ComposerHelpers.cachedBitmap = bitmap;
            canvas = androidx.compose.ui.graphics.a_2.a(created);
            ComposerHelpers.cachedCanvas = canvas;
        }
        // The draw scope is created on first use and kept in ComposerHelpers.cachedDrawScope for
        // later calls.
        if (drawScope == null) {
            drawScope = new CanvasDrawer();
            ComposerHelpers.cachedDrawScope = drawScope;
        }
        LayoutDir layoutDirection = drawer.drawScope.getLayoutDirection();
        Bitmap target = ((AndroidBitmap) bitmap).bitmap;
        // The drawing size is the whole cached bitmap, which can be larger than size after reuse,
        // so the first rectangle covers the full bitmap.
        long targetSize = Res.size(target.getWidth(), target.getHeight());
        DrawParams params = drawScope.params;
        // The scope's density, layout direction, canvas and size are saved here, pointed at the
        // caller's density and the cached canvas for the drawing, and written back afterwards,
        // leaving the shared scope as it was.
        DensityRef previousDensity = params.density;
        LayoutDir previousDirection = params.layoutDirection;
        CanvasRef previousCanvas = params.canvas;
        long previousSize = params.size;
        params.density = drawer;
        params.setLayoutDirection(layoutDirection);
        params.canvas = canvas;
        params.size = targetSize;
        canvas.save();
        // Fills the whole target with black, then draws a radius-by-radius rectangle at the origin
        // and a circle of that radius centred at (radius, radius), both in the same color from
        // androidx.compose.ui.graphics.a_2.d.
        DrawHelpers.drawRect(drawScope, ColorValue.BLACK, 0L, drawScope.getSize(), 0.0F, 58);
        DrawHelpers.drawRect(drawScope, androidx.compose.ui.graphics.a_2.d(4278190080L), CartItemStyle.ZERO, Res.size(radius, radius), 0.0F, 120);
        DrawHelpers.drawCircle(drawScope, androidx.compose.ui.graphics.a_2.d(4278190080L), radius, UiKit.offset(radius, radius), 0.0F, null, 120);
        canvas.restore();
        Intrinsics.checkNotNullParameter(previousDensity, "<set-?>");
        params.density = previousDensity;
        params.setLayoutDirection(previousDirection);
        Intrinsics.checkNotNullParameter(previousCanvas, "<set-?>");
        params.canvas = previousCanvas;
        params.size = previousSize;
        // The returned bitmap is the shared cached instance, so a later call draws into the same
        // bitmap or replaces it in the cache.
        return bitmap;
    }

    /**
     * Passes the producers to the f1_2 constructor in a different order from this method's
     * parameters: store, factory, then extras.
     */
    public static final f1_2 rememberViewModel(Fragment fragment, ClassRef viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
        return new f1_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Returns true for null, and for a plain file whatever File.delete returns. For a directory,
     * every child is deleted recursively and the result is false if any child failed.
     */
    public static boolean deleteRecursively(File file) {
        boolean deleted = true;
        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                // File.list returns null when the directory cannot be read, and that case is
                // treated as a directory with no children.
                if (children == null) {
                    children = new String[0];
                }
                int length = children.length;
                deleted = true;
                for (int index = 0; index < length; index++) {
                    String child = children[index];
                    // The recursive call is evaluated before deleted, so every child is attempted
                    // even after an earlier failure. Example: for children a, b and c where b
                    // fails, all three are tried and false is returned.
                    if (deleteRecursively(new File(file, child)) && deleted) {
                        deleted = true;
                    } else {
                        deleted = false;
                    }
                }
            } else {
                deleted = file.delete();
            }
        }
        return deleted;
    }

    /**
     * Wires observer into the drag detector: start, drag, end and cancel callbacks, with end and
     * cancel both SelectionDragStop but in modes 0 and 1, and a null first DragCallbacks slot.
     */
    public static final Object collectAsSuspend(PointerScope scope, SelectionObserver observer, Continuation continuation) {
        SelectionDragStart onDragStart = new SelectionDragStart(observer, 0);
        SelectionDragStop onDragEnd = new SelectionDragStop(observer, 0);
        SelectionDragStop onDragCancel = new SelectionDragStop(observer, 1);
        SelectionDrag onDrag = new SelectionDrag(observer, 0);
        GestureCallback noOp = GestureDefaults.NO_OP;
        Object result = ComposerHelpers.detectDrag(scope, new DragCallbacks(null, onDragEnd, onDragCancel, onDragStart, onDrag), continuation);
        CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
        UnitValue unit = UnitValue.INSTANCE;
        // By coroutine convention, COROUTINE_SUSPENDED is passed back when detectDrag suspends, so
        // the caller suspends too; any other result is reported as Unit.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * Builds a LongPressModifier holding the three callbacks, label and the flag true, and
     * attaches it to modifier through UiKit.composed; the three callbacks are null-checked and
     * label is not.
     */
    public static UiModifier clickableWithLongPress(UiModifier modifier, Function0 onClick, Function0 onLongPress, Function0 onLongPressRelease, String label) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongPress, "onLongPress");
        Intrinsics.checkNotNullParameter(onLongPressRelease, "onLongPressRelease");
        LongPressModifier longPress = new LongPressModifier(onClick, onLongPress, onLongPressRelease, label, true);
        return UiKit.composed(modifier, s_2.I, longPress);
    }

    /**
     * Joins list elements into one string. Each set bit in mask replaces one argument with its
     * default: 1 separator ", ", 2 empty prefix, 4 empty postfix, 8 no element limit, 0x10 the
     * "..." marker, 0x20 no transform. When bit 2, 4 or 0x10 is clear, prefix, postfix or
     * truncated is still null when the null checks below run.
     */
    public static String joinToStringFast(ArrayList list, String separator, androidx.compose.ui.platform.j0_2 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        String prefix;
        if ((mask & 2) != 0) {
            prefix = "";
        } else {
            prefix = null;
        }
        if ((mask & 4) == 0) {
            postfix = null;
        }
        int index = 0;
        int limit;
        // A limit of -1 means no limit. With bit 8 clear, the limit is 0 and already the first
        // element exceeds it. Example: mask 0x3F on [a, b] gives "a, b", while mask 0x37 on the
        // same list gives "...".
        if ((mask & 8) != 0) {
            limit = -1;
        } else {
            limit = 0;
        }
        String truncated;
        if ((mask & 0x10) != 0) {
            truncated = "...";
        } else {
            truncated = null;
        }
        if ((mask & 0x20) != 0) {
            transform = null;
        }
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        Intrinsics.checkNotNullParameter(truncated, "truncated");
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) prefix);
        int size = list.size();
        int count = 0;
        for (; index < size; index++) {
            Object element = list.get(index);
            // The separator is written before every element after the first, and before the limit
            // test.
            if (++count > 1) {
                builder.append((CharSequence) separator);
            }
            if (limit >= 0 && count > limit) {
                break;
            }
            // Without a transform, null and CharSequence elements are appended directly (a null
            // appends "null"), Characters as a single char, and anything else through
            // String.valueOf.
            if (transform != null) {
                builder.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append((CharSequence) String.valueOf(element));
            }
        }
        // count exceeds limit only when the loop stopped early, and only then is the marker added;
        // an empty list never gets it.
        if (limit >= 0 && count > limit) {
            builder.append((CharSequence) truncated);
        }
        builder.append((CharSequence) postfix);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "fastJoinTo(StringBuilder\u2026form)\n        .toString()");
        return result;
    }

    /**
     * Returns null for a null list. Each map contributes two entries keyed by its ID_TYPE:
     * "<type>.id" with its ID, and "<type>.as" with its STATE as decimal text, with 0 passed as
     * the default. Example: a map with ID_TYPE "t", ID "42" and STATE 1 adds t.id=42 and t.as=1.
     */
    public static String buildVisitorParams(List list) {
        if (list == null) {
            return null;
        }
        HashMap params = new HashMap<>();
        for (Map visitorId : (List<Map>) list) {
            String idType = SharedKt.optString("ID_TYPE", visitorId, null);
            // Maps without an ID_TYPE are skipped. When a type appears twice, the later map
            // overwrites both of its entries.
            if (idType == null) {
                continue;
            }
            String idKey = idType.concat(".id");
            String id = SharedKt.optString("ID", visitorId, null);
            Intrinsics.checkNotNullExpressionValue(id, "DataReader.optString(vis\u2026ntity.VisitorID.ID, null)");
            params.put(idKey, id);
            params.put(idType.concat(".as"), String.valueOf(SharedKt.optInt(visitorId, "STATE", 0)));
        }
        // All entries are encoded into the single query value cid, then appended as a query string
        // into a builder presized to 2048 characters. An empty list still produces a cid value,
        // built from an empty map.
        HashMap query = new HashMap<>();
        query.put("cid", UrlEncoding.encode(params));
        StringBuilder builder = new StringBuilder(2048);
        UrlEncoding.appendQuery(query, builder);
        return builder.toString();
    }

    /**
     * Returns how far an ellipsized left-to-right line must be moved when the layout placed its
     * left edge at a negative x, and 0 in every other case.
     */
    public static final float getEllipsisEndGap(Layout layout, int line, Paint paint) {
        Intrinsics.checkNotNullParameter(layout, "<this>");
        Intrinsics.checkNotNullParameter(paint, "paint");
        float lineLeft = layout.getLineLeft(line);
        CompatHolder compat = LayoutCompat.INSTANCE;
        // Applies only when the line is ellipsized, the paragraph direction is 1
        // (Layout.DIR_LEFT_TO_RIGHT) and the line starts left of the layout.
        if ((layout.getEllipsisCount(line) > 0 ? 1 : 0) != 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            // ellipsisOffset is the distance from the line's left edge to where the ellipsis
            // begins; adding the width of the ellipsis character gives the visible width.
            float ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float visibleWidth = paint.measureText("\u2026") + ellipsisOffset;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float shift;
            float free;
            if (paragraphAlignment != null) {
                // Centered lines split the free width in half. Every other alignment, including a
                // null one, uses all of it. The shift back by |lineLeft| is the same in both
                // cases.
                switch (paragraphAlignment) {
                    case ALIGN_CENTER:
                        shift = Math.abs(lineLeft);
                        free = (layout.getWidth() - visibleWidth) / 2.0F;
                        break;
                    default:
                        shift = Math.abs(lineLeft);
                        free = layout.getWidth() - visibleWidth;
                        break;
                }
            } else {
                shift = Math.abs(lineLeft);
                free = layout.getWidth() - visibleWidth;
            }
            // Example: width 100, lineLeft -20, ellipsis starting at x 60 and an ellipsis width of
            // 10 give offset 80, visible 90 and free 10, so the result is 30; centered, free is 5
            // and the result is 25.
            return free + shift;
        }
        return 0.0F;
    }

    /**
     * Mirror of getEllipsisEndGap for right-to-left lines whose right edge lies beyond the layout
     * width. Returns a negative shift, and 0 in every other case.
     */
    public static final float getEllipsisStartGap(Layout layout, int line, Paint paint) {
        Intrinsics.checkNotNullParameter(layout, "<this>");
        Intrinsics.checkNotNullParameter(paint, "paint");
        CompatHolder compat = LayoutCompat.INSTANCE;
        // -1 is Layout.DIR_RIGHT_TO_LEFT; the line must be ellipsized and must extend past the
        // layout's right edge.
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == -1
                && layout.getWidth() < layout.getLineRight(line)) {
            int lineStart = layout.getLineStart(line);
            float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
            // The ellipsis offset is measured from the line's right edge back to where the
            // ellipsis begins; adding the ellipsis character's width gives the visible width.
            float ellipsisOffset = layout.getLineRight(line) - primaryHorizontal;
            float visibleWidth = paint.measureText("\u2026") + ellipsisOffset;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float overflow;
            float free;
            if (paragraphAlignment != null) {
                switch (paragraphAlignment) {
                    case ALIGN_CENTER:
                        overflow = layout.getWidth() - layout.getLineRight(line);
                        free = (layout.getWidth() - visibleWidth) / 2.0F;
                        break;
                    default:
                        overflow = layout.getWidth() - layout.getLineRight(line);
                        free = layout.getWidth() - visibleWidth;
                        break;
                }
            } else {
                overflow = layout.getWidth() - layout.getLineRight(line);
                free = layout.getWidth() - visibleWidth;
            }
            // overflow is negative here because lineRight exceeds the width. Example: width 100,
            // lineRight 120, ellipsis at x 40 and an ellipsis width of 10 give visible 90, free 10
            // and overflow -20, so the result is -30; centered, free is 5 and the result is -25.
            return overflow - free;
        }
        return 0.0F;
    }

    /**
     * These three abstract members make up the whole instance-level contract; subclasses implement
     * them, and none of the static code above calls them.
     */
    public abstract boolean isInitialized();

    public abstract int createCache(int p0, LayoutDir p1, Placeable p2, int p3);

    public abstract Integer getPageSize(Placeable p0);
}
