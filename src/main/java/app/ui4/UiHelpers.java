/*
 * Static helpers for the app's Android UI layer: numeric clamping and range builders, a key-event
 * dispatch path for releases below API 28 that uses reflection, theme and density lookups,
 * top-navigation menu setup with routing from page names to activities, binder calls that build
 * map camera moves, and composable functions for article, filter, sort, status and text UI. The
 * composables share one protocol: open a restart group, fold each argument's change state into a
 * dirty bitmask, skip to the group end when every argument reads as unchanged and the composer
 * allows skipping, otherwise resolve defaults and emit nodes, and finally register a restart block
 * that calls the same function again with the same arguments. Static fields cache reflection
 * lookups, hold the map factory delegate that the camera methods need before they run, and keep a
 * flag that turns off a layout fallback after it fails once. The abstract methods at the end are
 * left to subclasses; none of the static code here calls them.
 */
package app.ui4;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import activity.HostActivity;

import composehelpers.ComposerHelpers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import cz.penny.app.R;

import logging.Logger;

import consent.sdk.EmptyMarker;
import consent.sdk.HashUtils;

import app.reflect.StateCollectors;

import app.article.ui2.NoOpAction4;
import app.article.ui2.NoOpSemanticsHandler4;
import app.article.ui2.NoOpStringConsumer2;
import app.article.ui2.ArticleSemanticsLambda;
import app.article.ui2.IncreaseCounterAction;

import material.TextKt;
import material.ScaffoldState;
import material.AppThemeColors;
import material.ColorPalette;
import material.LocalDimens;
import material.DividerRenderer;
import material.ScaffoldFactory;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

import keyevents.UnhandledKeyTag;
import keyevents.KeyEventUtils;
import keyevents.KeyDispatchingComponent;
import keyevents.ViewAttachedCheck;

import kotlin.NoWhenBranchMatchedException;

import runtime.CoroutineScopeFactory;
import runtime.ComposeState;
import runtime.ProvidableCompositionLocal;
import runtime.ComposeSaveable;
import runtime.SaverMarker2;
import runtime.ComposableLambda;
import runtime.ScopeUpdateRecord;
import runtime.ComposerImpl;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.LocalValueMap;
import runtime.NodeApplier;

import arrays.StringListUtils;

import app.ui.AppHelpers;

import app.ui.helpers.ComposeUtils;

import app.content3.Intrinsics;
import app.content3.CoroutineUtils;
import app.content3.VoucherFieldLambda;

import jobs.LaunchedJob;
import jobs.CoroutineScope;
import jobs.ComposeResources;

import app.navigation.StoreFinderPage;
import app.navigation.NavigationPage;
import app.navigation.ShoppingListPage;
import app.navigation.ArticlePage;
import app.navigation.ArticleCategoriesPage;
import app.navigation.MyProductsPage;
import app.navigation.ShoppingCartPage;
import app.navigation.TabPage;
import app.navigation.ArticleSearchPage;
import app.navigation.AppInboxPage;
import app.navigation.ContentPage;
import app.navigation.BadgeProvider;
import app.navigation.NavMenuProvider;
import app.navigation.PageLaunchLambda;
import app.navigation.MenuSetupBlock;

import measure.MeasurePolicy;

import diagnostics.CollectionUtilsKt;

import app.cart.ButtonState;
import app.cart.Status2;
import app.cart.TextFieldLambda;
import app.cart.OutlinedTextFieldLambda;
import app.cart.MultiStyleTextLambda;
import app.cart.TextInputLambda;
import app.cart.BooleanLambda;

import info.body.Article;
import info.body.ArticleDetails;
import info.body.ArticleLabel;
import info.body.ArticlePrice;
import info.body.Link;
import info.body.LinkOpeningOption;

import app.ui5.ComposeContentLambda;
import app.ui5.ArticleContentItemLambda;

import state.StateScope;

import app.animation.ComposableSwitch;

import app.actions.ComposeLambda;
import app.actions.ContentLambda;
import app.actions.MultiActionLambda;

import app.compose.lazy.SwitchingLambda;

import app.articledetail.ArticleUiState;
import app.articledetail.SuccessState;
import app.articledetail.ArticleScreenLambda;
import app.articledetail.ScreenContentLambda;
import app.articledetail.SemanticsLambda;

import app.billing.UiText;

import app.article.ui3.IncreaseDecreaseAction;

import app.theme.AppTheme;
import app.theme.AppSpacing;

import layout.BoxKt;
import layout.Arrangement;
import layout.ColumnKt;
import layout.BoxMeasurePolicy;
import layout.RowScopeWeights;
import layout.RowScopeInstance;
import layout.FlexModifiers;
import layout.HorizontalArrangement;
import layout.CenteredArrangement;
import layout.SpacedArrangement;

import textstyle.ColorFactory;

import app.article2.CodeVoucherState;
import app.article2.ContentPageState;

import app.ui3.ArticleContentKt;

import routing.PageRoutes;

import app.dsl.ContentPageRoute;
import app.dsl.IntentExtras;

import app.state.StateToggleLambda;

import app.article.ui.FilterRowLambda;
import app.article.ui.FilterSortLambda;

import compat.ContextLocks;
import compat.ContextColors;

import uinode.ComposeNode;
import uinode.NodeFactory;
import uinode.NodeSetter;
import uinode.NodeSetters;

import materialize.ContentMaterializer;

import semantics.SemanticsModifiers;

import modifiers.Alignments;
import modifiers.BoxAlignment;
import modifiers.HorizontalAlignment;
import modifiers.ModifierCompanion;
import modifiers.UiModifier;
import modifiers.VerticalAlignment;

import textformat.TextAlignValue;
import textformat.TextDecorationValue;

import units.TextUnits;

import shapes.Shapes;

import fonts.FontWeights;

import corners.CornerShapes;

import painting.ImagePainter;

import graphics.SharedGraphic;

import resources.PainterResources;

import strings.StringChecks;

import ranges.FloatSpan;
import ranges.IntSpan;
import ranges.IntStepRange;

import imaging.ScaleMode;

import maps.camera.CameraMove;
import maps.delegate.CameraUpdateFactoryDelegate;
import maps.binder.BinderProxy;
import maps.dynamic.ObjectWrapper;
import maps.dynamic.ObjectWrapperStub;
import maps.parcel.ParcelWriter;

import badges.BadgeState;
import badges.BadgeStateValues;
import badges.NavBadge;

import members.CallableMember;

import scopes.CompositionScope;

import functions.Callback0;
import functions.Callback1;
import functions.Callback2;

import clicks.ClickAction;

public abstract class UiHelpers {
	public static SharedGraphic sharedGraphic;
	/**
	 * Set after the first lookup of onMenuKeyEvent, whether or not it succeeded, so a failed
	 * lookup is not retried; menuKeyMethod stays null in that case and the action-bar step is then
	 * passed over.
	 */
	public static boolean menuKeyMethodFetched;
	public static Method menuKeyMethod;
	/**
	 * Same one-time caching for the dialog's private key-listener field: the flag is set even when
	 * the field is missing, and keyListenerField is left null.
	 */
	public static boolean keyListenerFieldFetched;
	public static Field keyListenerField;
	/**
	 * Must be assigned before newLatLngBounds or newLatLngZoom is called; both pass it to
	 * AppHelpers.checkNotNull with a not-initialized message before building any parcel.
	 */
	public static CameraUpdateFactoryDelegate cameraUpdateFactory;
	/**
	 * Starts true and is cleared the first time the pre-API-29 suppressLayout call throws
	 * NoSuchMethodError; nothing sets it back, so from then on calls below API 29 do nothing for
	 * the rest of the process.
	 */
	public static boolean suppressLayoutSupported = true;

	/**
	 * Returns b only when a is strictly smaller, so equal inputs return a.
	 */
	public static long maxLong(long a, long b) {
		return a < b ? b : a;
	}

	/**
	 * With a NaN in either position both comparisons are false, so a is returned: minFloat(NaN, 1)
	 * is NaN but minFloat(1, NaN) is 1.
	 */
	public static float minFloat(float a, float b) {
		return a > b ? b : a;
	}

	/**
	 * Rejects an inverted range before clamping, so min equal to max is accepted and returns that
	 * bound. Example: coerceIn(7.5, 0, 5) returns 5, coerceIn(-1, 0, 5) returns 0, and coerceIn(1,
	 * 5, 0) throws. A NaN value fails both comparisons and comes back unchanged.
	 */
	public static double coerceIn(double value, double min, double max) {
		// The message names both bounds, so an inverted call such as coerceIn(x, 5.0, 0.0) reports
		// maximum 0.0 and minimum 5.0.
		if (min > max) {
			throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
					+ " is less than minimum " + min + ".");
		}
		// Below-range values are checked first; with a valid range a value cannot be both below
		// min and above max, so the order only matters for which branch returns.
		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}
		return value;
	}

	/**
	 * Float version of the same rule; coerceIn(2.5f, 0f, 1f) gives 1f, and a NaN value passes
	 * through unchanged.
	 */
	public static float coerceIn(float value, float min, float max) {
		if (min > max) {
			throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
					+ " is less than minimum " + min + ".");
		}
		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}
		return value;
	}

	/**
	 * Int version: coerceIn(-3, 0, 10) gives 0 and coerceIn(4, 4, 4) gives 4; only min greater
	 * than max throws.
	 */
	public static int coerceIn(int value, int min, int max) {
		if (min > max) {
			throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
					+ " is less than minimum " + min + ".");
		}
		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}
		return value;
	}

	/**
	 * Long version with the same rule and message; no arithmetic is done on the bounds, so extreme
	 * values such as Long.MIN_VALUE cannot overflow here.
	 */
	public static long coerceIn(long value, long min, long max) {
		if (min > max) {
			throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
					+ " is less than minimum " + min + ".");
		}
		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}
		return value;
	}

	/**
	 * Clamps against a float span using FloatSpan.lessThanOrEquals in both directions, so a value
	 * is replaced only when it is strictly below start or strictly above endInclusive; a value
	 * equal to a bound is returned as passed. The replacement returned is the boxed float bound
	 * itself, not a value converted to the caller's type.
	 */
	public static Comparable coerceIn(Comparable value, FloatSpan range) {
		Intrinsics.checkNotNullParameter(value, "<this>");
		// An empty span has no value to clamp into, so it throws instead of returning either
		// bound.
		if (range.isEmpty()) {
			throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
		}
		float start = range.start;
		// Strictly below start means value <= start holds and start <= value does not; only then
		// is start returned, and the end bound is not checked.
		if (FloatSpan.lessThanOrEquals(value, start) && !FloatSpan.lessThanOrEquals(start, value)) {
			value = start;
		} else {
			float endInclusive = range.endInclusive;
			if (FloatSpan.lessThanOrEquals(endInclusive, value) && !FloatSpan.lessThanOrEquals(value, endInclusive)) {
				value = endInclusive;
			}
		}
		return value;
	}

	/**
	 * Either bound may be null, meaning no limit on that side. Example: value 5 with min null and
	 * max 3 returns 3; value 5 with min 7 and max null returns 7; both null returns 5.
	 */
	public static Comparable coerceIn(Integer value, Integer min, Integer max) {
		Intrinsics.checkNotNullParameter(value, "<this>");
		// The inverted-range check runs only when both bounds are present, since a single bound
		// cannot form an empty range.
		if (min != null && max != null) {
			if (((Comparable) min).compareTo((Object) max) > 0) {
				throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
						+ " is less than minimum " + min + ".");
			}
			if (((Comparable) value).compareTo((Object) min) < 0) {
				return min;
			}
			if (((Comparable) value).compareTo((Object) max) > 0) {
				return max;
			}
		} else {
			// With one bound missing each side is tested on its own, so a null max never rejects a
			// large value.
			if (min != null && ((Comparable) value).compareTo((Object) min) < 0) {
				return min;
			}
			if (max != null && ((Comparable) value).compareTo((Object) max) > 0) {
				return max;
			}
		}
		return value;
	}

	/**
	 * Computes the ratio that maps a source size onto a destination size: scale ordinal 0 takes
	 * the larger of the two axis ratios, ordinal 1 the smaller, and any other ordinal throws
	 * NoWhenBranchMatchedException. Example: source 200x100 into 100x100 gives width ratio 0.5 and
	 * height ratio 1.0, so ordinal 0 yields 1.0 and ordinal 1 yields 0.5. A zero source side makes
	 * the double division give infinity or NaN rather than throw.
	 */
	public static final double scaleFactor(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale) {
		double widthRatio = (double) dstWidth / srcWidth;
		double heightRatio = (double) dstHeight / srcHeight;
		int ordinal = scale.ordinal();
		double factor;
		// Ordinal 1 picks the smaller ratio, so the scaled source fits inside the destination on
		// both axes; ordinal 0 covers it on both axes instead.
		if (ordinal != 0) {
			if (ordinal != 1) {
				throw new NoWhenBranchMatchedException();
			}
			factor = Math.min(widthRatio, heightRatio);
		} else {
			factor = Math.max(widthRatio, heightRatio);
		}
		return factor;
	}

	// Before API 28 unhandled key events have to be routed to the registered listeners manually.
	public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
		// Returns true only on API levels below 28 when this view's tag holds a capture for the
		// event's key code; every other path returns false.
		WeakHashMap viewTags = KeyEventUtils.viewTags;
		int sdk = Build.VERSION.SDK_INT;
		boolean handled = false;
		// On API 28 and above nothing is done here and handled stays false.
		if (sdk < 28) {
			ArrayList viewsWithListeners = UnhandledKeyTag.VIEWS_WITH_LISTENERS;
			// Per-view state lives in a tag keyed by tag_unhandled_key_event_manager and is
			// created lazily, with all three fields null, the first time this view sees an event.
			UnhandledKeyTag tag = (UnhandledKeyTag) view.getTag(R.id.tag_unhandled_key_event_manager);
			if (tag == null) {
				tag = new UnhandledKeyTag();
				tag.capturedViews = null;
				tag.capturedKeys = null;
				tag.lastDispatchedEvent = null;
				view.setTag(R.id.tag_unhandled_key_event_manager, tag);
			}
			// The last event is held weakly and compared by identity, so a second call with the
			// same KeyEvent instance skips the lookup and returns false; a new event replaces the
			// stored reference.
			Reference lastEvent = tag.lastDispatchedEvent;
			if (lastEvent == null || lastEvent.get() != event) {
				tag.lastDispatchedEvent = new WeakReference<>(event);
				if (tag.capturedKeys == null) {
					tag.capturedKeys = new SparseArray<>();
				}
				SparseArray capturedKeys = tag.capturedKeys;
				int indexOfKey;
				Reference reference;
				// Action 1 is KeyEvent.ACTION_UP: on key-up the capture for that key code is
				// removed while it is read, so the entry is consumed by the release; other actions
				// only read it.
				if (event.getAction() == 1 && (indexOfKey = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
					reference = (WeakReference) capturedKeys.valueAt(indexOfKey);
					capturedKeys.removeAt(indexOfKey);
				} else {
					reference = null;
				}
				// For actions other than key-up this is the only lookup; on key-up it runs only
				// when no entry existed, so it finds nothing either.
				if (reference == null) {
					reference = (WeakReference) capturedKeys.get(event.getKeyCode());
				}
				// Any capture entry marks the event handled, even if its view has since been
				// collected or detached.
				if (reference != null) {
					// Targets are held weakly, so a view that has been garbage-collected yields
					// null here and its listeners are not consulted.
					View target = (View) reference.get();
					if (target != null && ViewAttachedCheck.isAttachedToWindow(target)) {
						// The listener list is stored as a tag on the captured target view, not on
						// the view passed in, and only its last entry is looked at.
						ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
						if (listeners != null) {
							int lastIndex = listeners.size() - 1;
							if (lastIndex >= 0) {
								HashUtils.requireListener(listeners.get(lastIndex));
								throw null;
							}
						}
					}
					handled = true;
				}
			}
		}
		return handled;
	}

	/**
	 * Dispatches a key event through an activity, a dialog or another window callback on releases
	 * below API 28, stepping through the same stages in order; on API 28 and above it hands the
	 * event straight to the component. A null component returns false before any other check.
	 */
	public static boolean superDispatchKeyEvent(KeyDispatchingComponent component, View view, Window.Callback callback,
			KeyEvent event) {
		boolean handled = false;
		// Without a component there is no fallback dispatch, so the event is reported as not
		// handled.
		if (component == null) {
			return false;
		}
		// From API 28 the component's own superDispatchKeyEvent is used and none of the reflection
		// below runs.
		if (Build.VERSION.SDK_INT >= 28) {
			return component.superDispatchKeyEvent(event);
		}
		// Activities get onUserInteraction first, then the action-bar menu-key hook, then the
		// window, then unhandled-key listeners, and finally KeyEvent.dispatch; each later stage
		// runs only if the earlier ones did not consume the event.
		boolean isActivity = callback instanceof Activity;
		KeyEvent.DispatcherState noState = null;
		boolean result = true;
		if (isActivity) {
			Activity activity = (Activity) callback;
			activity.onUserInteraction();
			Window window = activity.getWindow();
			// 8 is Window.FEATURE_ACTION_BAR and 82 is KeyEvent.KEYCODE_MENU, so only the menu key
			// on a window with an action bar is offered to the action bar.
			if (window.hasFeature(8)) {
				ActionBar actionBar = activity.getActionBar();
				if (event.getKeyCode() == 82 && actionBar != null) {
					// onMenuKeyEvent is looked up on the first action bar's runtime class and
					// cached in static fields shared by every later activity.
					if (!menuKeyMethodFetched) {
						try {
							menuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
						} catch (NoSuchMethodException ignored) {
						}
						menuKeyMethodFetched = true;
					}
					// When the method could not be found, the menu key goes on to the window like
					// any other key.
					Method method = menuKeyMethod;
					if (method != null) {
						try {
							// Only a Boolean true result consumes the event and returns true;
							// false, null or a reflection failure falls through to the window.
							Object consumed = method.invoke(actionBar, event);
							if (consumed != null && (Boolean) consumed) {
								return result;
							}
						} catch (IllegalAccessException | InvocationTargetException ignored) {
						}
					}
				}
			}
			// If the window does not consume the event and no unhandled-key listener takes it,
			// KeyEvent.dispatch decides the result; otherwise result stays true.
			if (!window.superDispatchKeyEvent(event)) {
				View decorView = window.getDecorView();
				if (!KeyEventUtils.dispatchUnhandledKeyEventPre(decorView, event)) {
					// A null decor view passes a null dispatcher state, so dispatch still runs
					// without key tracking.
					result = event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : noState,
							activity);
				}
			}
			return result;
		}
		// Dialogs follow the activity path but first consult the dialog's own key listener, read
		// reflectively from the private mOnKeyListener field.
		if (callback instanceof Dialog) {
			Dialog dialog = (Dialog) callback;
			// The field is looked up and made accessible once per process; if it does not exist
			// the listener step is passed over from then on.
			if (!keyListenerFieldFetched) {
				try {
					(keyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
				} catch (NoSuchFieldException ignored) {
				}
				keyListenerFieldFetched = true;
			}
			Field field = keyListenerField;
			DialogInterface.OnKeyListener listener;
			// A failed read is treated the same as having no listener.
			if (field != null) {
				try {
					listener = (DialogInterface.OnKeyListener) field.get(dialog);
				} catch (IllegalAccessException ignored) {
					listener = null;
				}
			} else {
				listener = null;
			}
			// A listener that returns true ends dispatch with result true; a missing listener, or
			// one returning false, lets the window and then KeyEvent.dispatch handle the event.
			if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
				Window window = dialog.getWindow();
				if (!window.superDispatchKeyEvent(event)) {
					View decorView = window.getDecorView();
					if (!KeyEventUtils.dispatchUnhandledKeyEventPre(decorView, event)) {
						result = event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : noState,
								dialog);
					}
				}
			}
			return result;
		}
		// For other callbacks, unhandled-key listeners on the given view are tried before the
		// component's own dispatch; a null view goes straight to the component. handled is never
		// changed, so the method returns false when neither consumes the event.
		return view != null && KeyEventUtils.dispatchUnhandledKeyEventPre(view, event)
				|| component.superDispatchKeyEvent(event) ? true : handled;
	}

	/**
	 * Resolves a theme attribute, following references, and returns its raw data word; for a color
	 * attribute that is the packed ARGB value.
	 */
	public static final int getThemeColor(Context context, int attr) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		TypedValue value = new TypedValue();
		// An attribute the theme cannot resolve throws IllegalArgumentException naming its id
		// rather than returning a default colour.
		if (!context.getTheme().resolveAttribute(attr, value, true)) {
			throw new IllegalArgumentException(Logger.concat("could not resolve attribute with id ", attr));
		}
		return value.data;
	}

	/**
	 * Reads a colour resource through ContextColors for the given context and resource id.
	 */
	public static final int resolveThemeColor(Context context, int colorRes) {
		Object lock = ContextLocks.LOCK;
		return ContextColors.getColor(context, colorRes);
	}

	/**
	 * Uses the system display density rather than a context's, and the int cast truncates toward
	 * zero: with density 2.625, 10 dp gives 26.25 and returns 26, and -10 dp returns -26.
	 */
	public static final int dpToPx(int dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Handles the two top-navigation menu items by taking the page name at the same index in the
	 * top_nav_items string array and navigating to it; any other item id returns false, leaving
	 * the item unhandled here.
	 */
	public static final boolean onNavItemSelected(HostActivity activity, MenuItem item) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		Intrinsics.checkNotNullParameter(item, "item");
		int itemId = item.getItemId();
		String fallback = "";
		boolean handled = false;
		// The array is read on each selection, not cached, so it always reflects the current
		// resources.
		if (itemId == R.id.top_nav_item_0) {
			String[] stringArray = activity.getResources().getStringArray(R.array.top_nav_items);
			Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
			// The bounds check guards an empty array: with length 0, -1 >= 0 fails and the
			// fallback string is passed instead of indexing.
			navigateTo(activity, stringArray.length - 1 >= 0 ? stringArray[0] : fallback);
		} else {
			// Only the two known item ids reach navigation; the early return keeps handled false
			// for everything else.
			if (itemId != R.id.top_nav_item_1) {
				return handled;
			}
			String[] stringArray = activity.getResources().getStringArray(R.array.top_nav_items);
			Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
			// Index 1 needs at least two entries; with a one-entry array, 1 <= 0 fails and the
			// fallback is used.
			navigateTo(activity, 1 <= stringArray.length - 1 ? stringArray[1] : fallback);
		}
		return true;
	}

	/**
	 * Inflates the top navigation menu unless the launching intent carries HIDE_MENU set to true,
	 * removes the entry for the page currently shown, and when badges are wanted starts a
	 * MenuSetupBlock coroutine in the activity's lifecycle scope. Returns that job, or null when
	 * the menu is hidden or badges are off.
	 */
	public static LaunchedJob setupTopNavMenu(HostActivity activity, Menu menu, BadgeProvider badgeProvider,
			String currentPage, boolean showBadges, int defaults) {
		LaunchedJob job = null;
		// defaults is a default-argument mask: bit 4 replaces currentPage with null and bit 8
		// forces showBadges to true, whatever was passed in those positions.
		if ((defaults & 4) != 0) {
			currentPage = null;
		}
		if ((defaults & 8) != 0) {
			showBadges = true;
		}
		Intrinsics.checkNotNullParameter(activity, "<this>");
		Intrinsics.checkNotNullParameter(menu, "menu");
		Intrinsics.checkNotNullParameter(badgeProvider, "badgeProvider");
		// With HIDE_MENU set nothing is inflated and no job starts, so the method returns null.
		if (!activity.getIntent().getBooleanExtra("HIDE_MENU", false)) {
			activity.getMenuInflater().inflate(R.menu.top_nav_menu, menu);
			String[] stringArray = activity.getResources().getStringArray(R.array.top_nav_items);
			Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
			if (currentPage != null) {
				// The current page's position in the string array picks the item to drop: index 0
				// removes top_nav_item_0, index 1 removes top_nav_item_1, and any other index
				// passes -1 to removeItem.
				int index = StringListUtils.indexOf(currentPage, stringArray);
				menu.removeItem(index != 0 ? index != 1 ? -1 : R.id.top_nav_item_1 : R.id.top_nav_item_0);
			}
			// Badges are only set up when the menu was inflated, since this check is inside the
			// HIDE_MENU branch.
			if (showBadges) {
				// The view is cast to Toolbar without a type check, so the layout must hold a
				// Toolbar with id toolbar; badges already stored on it are handed to
				// detachNavBadges before the coroutine starts.
				View view = activity.findViewById(R.id.toolbar);
				Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
				Toolbar toolbar = (Toolbar) view;
				detachNavBadges(activity, toolbar);
				// The block receives the page-name array, badge provider, activity and toolbar;
				// the returned job lets the caller cancel it.
				job = CoroutineUtils.launch(CoroutineUtils.lifecycleScope(activity), null, 0,
						new MenuSetupBlock(stringArray, badgeProvider, activity, toolbar, null), 3);
			}
		}
		// job stays null on every path that does not launch the coroutine.
		return job;
	}

	/**
	 * Builds a camera move by calling the map factory delegate over binder: the bounds parcelable
	 * and padding are written to a request parcel, transaction code 10 is sent, and the strong
	 * binder in the reply is wrapped as an ObjectWrapper inside a CameraMove. A RemoteException is
	 * rethrown unchecked as RuntimeRemoteException.
	 */
	public static CameraMove newLatLngBounds(LatLngBounds bounds, int padding) {
		try {
			if (false) {
				throw (RemoteException) null;
			}
			// The delegate comes from the static field, so every caller shares one factory.
			BinderProxy delegate = cameraUpdateFactory;
			AppHelpers.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
			// Arguments are written in a fixed order, bounds then padding, after whatever
			// obtainData places in the parcel.
			Parcel data = delegate.obtainData();
			ParcelWriter.writeParcelable(data, bounds);
			data.writeInt(padding);
			// transact returns the reply parcel that the result binder is read from.
			Parcel reply = delegate.transact(data, 10);
			ObjectWrapper wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
			// The reply is recycled only after its binder has been read; reading from a recycled
			// parcel would use a parcel already returned to the pool.
			reply.recycle();
			return new CameraMove(wrapper);
		} catch (RemoteException e) {
			throw new RuntimeRemoteException(e);
		}
	}

	/**
	 * Same binder round trip with transaction code 9, writing the position and then the zoom
	 * float.
	 */
	public static CameraMove newLatLngZoom(LatLng latLng, float zoom) {
		// A null position throws NullPointerException before the delegate is touched.
		if (latLng == null) {
			throw new NullPointerException("latLng must not be null");
		}
		try {
			if (false) {
				throw (RemoteException) null;
			}
			BinderProxy delegate = cameraUpdateFactory;
			AppHelpers.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
			Parcel data = delegate.obtainData();
			ParcelWriter.writeParcelable(data, latLng);
			data.writeFloat(zoom);
			Parcel reply = delegate.transact(data, 9);
			ObjectWrapper wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
			reply.recycle();
			return new CameraMove(wrapper);
		} catch (RemoteException e) {
			throw new RuntimeRemoteException(e);
		}
	}

	/**
	 * Connects stateScope's effects to the scaffold: it remembers one coroutine scope bound to
	 * this composition, reads a Context from a composition local, and hands both with
	 * scaffoldState to AppHelpers.collectEffect through a MultiActionLambda.
	 */
	public static final void scaffoldMessageEffect(StateScope stateScope, ScaffoldState scaffoldState,
			Composer parentComposer, int changed) {
		Intrinsics.checkNotNullParameter(stateScope, "<this>");
		Intrinsics.checkNotNullParameter(scaffoldState, "scaffoldState");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(1408993803);
		composer.startReplaceableGroup(773894976);
		composer.startReplaceableGroup(-492369756);
		// The scope is created only when nothing is remembered yet, so each recomposition reuses
		// the same holder and the same scope object.
		Object remembered = composer.rememberedValue();
		if (remembered == ComposerEmpty.EMPTY) {
			CompositionScope compositionScope = CoroutineScopeFactory.createCompositionScope(composer);
			ComposeSaveable holder = new ComposeSaveable(compositionScope);
			composer.updateRememberedValue(holder);
			remembered = holder;
		}
		// The two end calls close the replaceable groups opened above in reverse order; starts and
		// ends must stay balanced or the composer's slot positions shift.
		composer.end(false);
		// The scope is taken from the remembered holder, not created again.
		CoroutineScope scope = ((ComposeSaveable) remembered).coroutineScope;
		composer.end(false);
		// The Context is read through consume, so this call depends on that composition local.
		Context context = (Context) composer.consume(androidx.compose.ui.platform.s0_2.b);
		// The flag 8 passed here is this call's own change flags for collectEffect.
		AppHelpers.collectEffect(stateScope, new MultiActionLambda(scope, scaffoldState, context, 10), composer, 8);
		// endRestartGroup returns null when nothing in this call can be invalidated; otherwise the
		// update block lets the runtime recompose just this call with the original arguments.
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new ComposeLambda(stateScope, scaffoldState, changed, 24);
		}
	}

	public static void openLink(Context context, Link link) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(link, "link");
		LinkOpeningOption webView = LinkOpeningOption.WEBVIEW;
		boolean openInWebView = link.openingOption == webView;
		ArticleContentKt.openUrl(context, link.url, openInWebView, link.title, false);
	}

	public static IntStepRange reversed(IntSpan range) {
		int step = -range.step;
		return new IntStepRange(range.last, range.first, step);
	}

	/**
	 * Top-level article screen: after the change checks it remembers a ScaffoldState and passes
	 * it, together with uiState and all callbacks, to a scaffold whose content is an
	 * ArticleScreenLambda.
	 */
	public static final void articleScreen(ArticleUiState uiState, Callback2 updateShoppingListQuantity,
			Callback2 updateCartQuantity, Callback1 showFullScreenImage, Callback2 onFavoriteClicked, boolean enabled,
			Callback0 onError, Composer parentComposer, int changed) {
		Intrinsics.checkNotNullParameter(uiState, "uiState");
		Intrinsics.checkNotNullParameter(updateShoppingListQuantity, "updateShoppingListQuantity");
		Intrinsics.checkNotNullParameter(updateCartQuantity, "updateCartQuantity");
		Intrinsics.checkNotNullParameter(showFullScreenImage, "showFullScreenImage");
		Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
		Intrinsics.checkNotNullParameter(onError, "onError");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(-566039271);
		// Bit flags record which arguments changed since the last composition.
		int dirty;
		// Each argument owns three bits: uiState uses 0xe, the next one 0x70, then 0x380 and so
		// on. A slot the caller left at zero is filled here with 4 when the composer reports a
		// change and 2 when not; slots the caller already set are kept.
		if ((changed & 0xe) == 0) {
			dirty = (composer.changed(uiState) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// changedInstance compares callbacks by instance, so a new lambda object counts as a
		// change even if it does the same work.
		if ((changed & 0x70) == 0) {
			dirty |= composer.changedInstance(updateShoppingListQuantity) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			dirty |= composer.changedInstance(updateCartQuantity) ? 256 : 128;
		}
		if ((changed & 0x1c00) == 0) {
			dirty |= composer.changedInstance(showFullScreenImage) ? 2048 : 1024;
		}
		if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInstance(onFavoriteClicked) ? 16384 : 8192;
		}
		if ((0x70000 & changed) == 0) {
			dirty |= composer.changedBoolean(enabled) ? 131072 : 65536;
		}
		// The last argument's check is folded into the skip test. 0x2db6db keeps bit 0 and two
		// bits of each of the seven slots, and 599186 (0x92492) is 2 in every slot, so skipping
		// needs all seven arguments unchanged and the composer allowing skips.
		if ((((0x380000 & changed) == 0 ? dirty | (composer.changedInstance(onError) ? 1048576 : 524288) : dirty)
				& 0x2db6db) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ScaffoldState scaffoldState;
			// rememberScaffoldState supplies the state object that both the scaffold and the
			// content lambda receive.
			ScaffoldState rememberedState = scaffoldState = ScaffoldFactory.rememberScaffoldState(composer);
			// Only the content slot is supplied, as a composable lambda under a fixed group key;
			// the other scaffold arguments are placeholders passed with the flag words at the end.
			ScaffoldFactory.scaffold(null, scaffoldState, null, null, null, null, 0, false, null, false, null, 0.0F, 0L,
					0L, 0L, 0L, 0L,
					ComposerHelpers.composableLambda(composer, 1951115607,
							new ArticleScreenLambda(uiState, rememberedState, updateShoppingListQuantity,
									updateCartQuantity, showFullScreenImage, enabled, onFavoriteClicked, onError)),
					composer, 0, 12582912, 131069);
		}
		// Reached in both branches, so a restart block is registered even after a skip.
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new ScreenContentLambda(uiState, updateShoppingListQuantity, updateCartQuantity,
					showFullScreenImage, onFavoriteClicked, enabled, onError, changed);
		}
	}

	/**
	 * Lays out a loaded article: a column whose modifier chain ends in a semantics block, holding
	 * the article detail content, a progress row while isLoaded is false, an optional disclaimer,
	 * and one label per entry in article.labels.
	 */
	public static final void articleScreenContent(SuccessState uiSuccessState, ScaffoldState scaffoldState,
			Callback2 updateShoppingListQuantity, Callback2 updateCartQuantity, Callback1 showFullScreenImage,
			boolean enabled, Callback2 onFavoriteClicked, Composer parentComposer, int changed) {
		Intrinsics.checkNotNullParameter(uiSuccessState, "uiSuccessState");
		Intrinsics.checkNotNullParameter(scaffoldState, "scaffoldState");
		Intrinsics.checkNotNullParameter(updateShoppingListQuantity, "updateShoppingListQuantity");
		Intrinsics.checkNotNullParameter(updateCartQuantity, "updateCartQuantity");
		Intrinsics.checkNotNullParameter(showFullScreenImage, "showFullScreenImage");
		Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(1305351647);
		int dirty;
		if ((changed & 0xe) == 0) {
			dirty = (composer.changed(uiSuccessState) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x70) == 0) {
			dirty |= composer.changed(scaffoldState) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			dirty |= composer.changedInstance(updateShoppingListQuantity) ? 256 : 128;
		}
		if ((changed & 0x1c00) == 0) {
			dirty |= composer.changedInstance(updateCartQuantity) ? 2048 : 1024;
		}
		if ((changed & 0xe000) == 0) {
			dirty |= composer.changedInstance(showFullScreenImage) ? 16384 : 8192;
		}
		if ((changed & 0x70000) == 0) {
			dirty |= composer.changedBoolean(enabled) ? 131072 : 65536;
		}
		if ((changed & 0x380000) == 0) {
			dirty |= composer.changedInstance(onFavoriteClicked) ? 1048576 : 524288;
		}
		// Seven slots, so the same 0x2db6db mask and 599186 target as articleScreen decide
		// skipping.
		if ((0x2db6db & dirty) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			// Only the article is taken from the success state here; isInCart, isInShoppingList
			// and isLoaded are read further down.
			Article article = uiSuccessState.article;
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			// The modifier chain is built from the inside out: it starts from the companion,
			// applies the theme background colour with a rectangle shape and AppSpacing.medium
			// partway, and semantics from SemanticsLambda wraps the result last.
			UiModifier contentModifier = SemanticsModifiers.semantics(
					androidx.compose.foundation.layout.a_2.s(
							androidx.compose.foundation.a_2.d(
									androidx.compose.foundation.a_2.o(
											androidx.compose.foundation.layout.c_2.d(companion),
											androidx.compose.foundation.a_2.m(composer)),
									AppThemeColors.colors(composer).background(), Shapes.RECTANGLE),
							0.0F, 0.0F, 0.0F, AppSpacing.medium, 7),
					false, SemanticsLambda.INSTANCE);
			// Each layout node is emitted in the same sequence: open replaceable groups, capture
			// the compound key hash and current locals, start a reusable node, create it when
			// inserting or reuse it otherwise, set its measure policy and locals, and update the
			// key hash only when it differs.
			composer.startReplaceableGroup(-483455358);
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignments.START, composer);
			composer.startReplaceableGroup(-1323940314);
			int columnKeyHash = composer.compoundKeyHash;
			LocalValueMap columnLocals = composer.currentLocalMap();
			ComposeNode.COMPANION.getClass();
			NodeFactory constructor = NodeSetters.CONSTRUCTOR;
			ContentMaterializer columnContent = androidx.compose.ui.layout.a_2.m(contentModifier);
			// The applier must be a NodeApplier; the result is kept in hasApplier and checked
			// again for the nested row.
			boolean hasApplier = composer.applier instanceof NodeApplier;
			if (!hasApplier) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			// createNode runs only while inserting new content; on recomposition useNode keeps the
			// existing node.
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
			ComposeUtils.set(composer, columnPolicy, setMeasurePolicy);
			NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
			ComposeUtils.set(composer, columnLocals, setLocalMap);
			NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
			// The key hash is written when inserting or when the remembered value no longer equals
			// it, so an unchanged hash costs no node update.
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
			}
			// materialize applies the column's modifier before children are composed inside it.
			ComposeUtil.materialize(0, columnContent, new ComposableLambda(composer), composer, 2058660585);
			boolean isInCart = uiSuccessState.isInCart;
			boolean isInShoppingList = uiSuccessState.isInShoppingList;
			Parcelable.Creator<Article> creator = Article.CREATOR;
			// dirty is shifted left by 6, moving argument slots two positions to fit the callee's
			// order: updateShoppingListQuantity sits in slot 2 (0x380) here and lands in slot 4
			// (0xe000) of articleDetailContent, behind its two boolean arguments. scaffoldState
			// keeps slot 1 (0x70) unshifted, and onFavoriteClicked's 0x380000 becomes 0xe000000.
			int shifted = dirty << 6;
			ComposerImpl innerComposer;
			composer = innerComposer = composer;
			CollectionUtilsKt.articleDetailContent(article, scaffoldState, isInShoppingList, isInCart,
					updateShoppingListQuantity, updateCartQuantity, showFullScreenImage, enabled, onFavoriteClicked,
					innerComposer, 8 | dirty & 0x70 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000
							| shifted & 0x1c00000 | shifted & 0xe000000);
			composer.startReplaceableGroup(-591097504);
			// The progress row is emitted only while isLoaded is false; the replaceable group
			// around it keeps slot positions stable whether or not it appears.
			if (!uiSuccessState.isLoaded) {
				CenteredArrangement center = Arrangement.CENTER;
				// A row centred horizontally and aligned to the top, with AppSpacing.large and a
				// fraction of 1.0 on its modifier.
				UiModifier progressModifier = androidx.compose.foundation.layout.c_2.e(
						androidx.compose.foundation.layout.a_2.q(companion, 0.0F, AppSpacing.large, 1), 1.0F);
				composer.startReplaceableGroup(693286680);
				MeasurePolicy rowPolicy = BoxKt.rowMeasurePolicy(center, Alignments.TOP, composer);
				composer.startReplaceableGroup(-1323940314);
				int rowKeyHash = composer.compoundKeyHash;
				LocalValueMap rowLocals = composer.currentLocalMap();
				ContentMaterializer rowContent = androidx.compose.ui.layout.a_2.m(progressModifier);
				if (!hasApplier) {
					ComposerHelpers.invalidApplier();
					throw null;
				}
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				ComposeUtils.set(composer, rowPolicy, setMeasurePolicy);
				ComposeUtils.set(composer, rowLocals, setLocalMap);
				if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
					ComposeUtil.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
				}
				ComposeUtil.materialize(0, rowContent, new ComposableLambda(composer), composer, 2058660585);
				// DividerRenderer draws with the theme's progress colour; the other arguments are
				// placeholders covered by its defaults mask.
				DividerRenderer.draw(null, AppTheme.colors(composer).progress, 0.0F, 0L, 0, composer, 0, 29);
				ComposeUtil.endNodeGroups(composer, false, true, false, false);
			}
			composer.end(false);
			composer.startReplaceableGroup(-591097066);
			// A null disclaimer emits nothing, but its replaceable group still opens and closes.
			String disclaimer = article.disclaimer;
			if (disclaimer != null) {
				ComposerHelpers.disclaimerText(0, composer, disclaimer);
			}
			composer.end(false);
			composer.startReplaceableGroup(18136167);
			// One articleLabel call per list entry; the loop sits in its own replaceable group so
			// the number of labels can change between compositions.
			for (ArticleLabel label : (List<ArticleLabel>) article.labels) {
				Parcelable.Creator<ArticleLabel> labelCreator = ArticleLabel.CREATOR;
				ArticleContentKt.articleLabel(label, composer, 8);
			}
			// Closes the column node and its groups opened at the top of this branch.
			ComposeUtil.endNodeGroups(composer, false, false, true, false);
			composer.end(false);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new ScreenContentLambda(uiSuccessState, scaffoldState, updateShoppingListQuantity,
					updateCartQuantity, showFullScreenImage, enabled, onFavoriteClicked, changed);
		}
	}

	/**
	 * Maps a page name to a NavigationPage with PageRoutes.fromName and starts the matching
	 * screen. Most pages launch an explicit VIEW intent naming a fixed activity class in the app's
	 * own package and apply the shared LOGIN_OR_BILLING extras; article and tab pages attach their
	 * own extras through PageLaunchLambda, and category and content pages go through
	 * AppHelpers.startRoute. A page of any other type starts nothing.
	 */
	public static final void navigateTo(HostActivity activity, String pageName) {
		NavigationPage page = PageRoutes.fromName(pageName);
		boolean isStoreFinder = page instanceof StoreFinderPage;
		// Used for pages whose intent needs no data of its own.
		Callback1 defaultExtras = IntentExtras.LOGIN_OR_BILLING;
		if (isStoreFinder) {
			Intrinsics.checkNotNullParameter(activity, "<this>");
			// setClassName pairs the app's package with a literal class name; if no such activity
			// exists, the platform reports it only when startActivity runs, as
			// ActivityNotFoundException.
			Intent intent = new Intent("android.intent.action.VIEW")
					.setClassName(activity.getPackageName(), "digital.riag.appsolution.storefinder.ui.StoreFinderActivity");
			Intrinsics.checkNotNullExpressionValue(intent, "setClassName(...)");
			defaultExtras.invoke(intent);
			activity.startActivity(intent);
		} else if (page instanceof ShoppingListPage) {
			Intrinsics.checkNotNullParameter(activity, "<this>");
			Intent intent = new Intent("android.intent.action.VIEW")
					.setClassName(activity.getPackageName(),
							"digital.riag.appsolution.shoppinglist.presentation.ShoppingListActivity");
			Intrinsics.checkNotNullExpressionValue(intent, "setClassName(...)");
			defaultExtras.invoke(intent);
			activity.startActivity(intent);
		} else if (page instanceof ArticlePage) {
			// PageLaunchLambda's second argument differs per page type: 0 for article pages, 1 for
			// categories, 2 for content pages and 3 for tab pages.
			Callback1 pageExtras = new PageLaunchLambda(page, 0);
			Intrinsics.checkNotNullParameter(activity, "<this>");
			Intent intent = new Intent("android.intent.action.VIEW")
					.setClassName(activity.getPackageName(),
							"digital.riag.appsolution.articlepage.presentation.articlepage.ArticlePageActivity");
			Intrinsics.checkNotNullExpressionValue(intent, "setClassName(...)");
			pageExtras.invoke(intent);
			activity.startActivity(intent);
		} else {
			// Everything after this point is tested only when the page is none of the three types
			// above.
			boolean isCategories = page instanceof ArticleCategoriesPage;
			ContentPageRoute route = ContentPageRoute.DEFAULT;
			if (isCategories) {
				// Both route cases use ContentPageRoute.DEFAULT and differ only in the
				// PageLaunchLambda variant.
				AppHelpers.startRoute(activity, route, new PageLaunchLambda(page, 1));
			} else if (page instanceof ContentPage) {
				AppHelpers.startRoute(activity, route, new PageLaunchLambda(page, 2));
			} else if (page instanceof MyProductsPage) {
				Intrinsics.checkNotNullParameter(activity, "<this>");
				Intent intent = new Intent("android.intent.action.VIEW")
						.setClassName(activity.getPackageName(),
								"digital.riag.appsolution.articlepage.presentation.myproducts.MyProductsActivity");
				Intrinsics.checkNotNullExpressionValue(intent, "setClassName(...)");
				defaultExtras.invoke(intent);
				activity.startActivity(intent);
			} else if (page instanceof ShoppingCartPage) {
				Intrinsics.checkNotNullParameter(activity, "<this>");
				Intent intent = new Intent("android.intent.action.VIEW")
						.setClassName(activity.getPackageName(),
								"digital.riag.appsolution.shoppingcart.ui.ShoppingCartActivity");
				Intrinsics.checkNotNullExpressionValue(intent, "setClassName(...)");
				defaultExtras.invoke(intent);
				activity.startActivity(intent);
			} else if (page instanceof TabPage) {
				Callback1 pageExtras = new PageLaunchLambda(page, 3);
				Intrinsics.checkNotNullParameter(activity, "<this>");
				Intent intent = new Intent("android.intent.action.VIEW")
						.setClassName(activity.getPackageName(),
								"digital.riag.appsolution.tabpage.presentation.TabPageActivity");
				Intrinsics.checkNotNullExpressionValue(intent, "setClassName(...)");
				pageExtras.invoke(intent);
				activity.startActivity(intent);
			} else if (page instanceof ArticleSearchPage) {
				Intrinsics.checkNotNullParameter(activity, "<this>");
				Intent intent = new Intent("android.intent.action.VIEW")
						.setClassName(activity.getPackageName(),
								"digital.riag.appsolution.articlesearch.presentation.ArticleSearchActivity");
				Intrinsics.checkNotNullExpressionValue(intent, "setClassName(...)");
				defaultExtras.invoke(intent);
				activity.startActivity(intent);
			} else if (page instanceof AppInboxPage) {
				Intrinsics.checkNotNullParameter(activity, "<this>");
				Intent intent = new Intent("android.intent.action.VIEW")
						.setClassName(activity.getPackageName(), "digital.riag.appsolution.exponea.AppInboxActivity");
				Intrinsics.checkNotNullExpressionValue(intent, "setClassName(...)");
				defaultExtras.invoke(intent);
				activity.startActivity(intent);
			}
		}
	}

	/**
	 * Renders one article card: a clickable column with image, name, unit price, current and
	 * struck-through original price, and a quantity stepper. It owns one piece of state, a
	 * remembered boolean for whether the stepper is expanded, which the expand and collapse
	 * lambdas switch and the counter action also receives.
	 */
	public static final void articleContentItem(ArticleDetails article, UiModifier modifier, boolean fixedWidth,
			Callback0 onClick, Callback2 onQuantityChanged, Callback1 onQuantityMessage, Composer parentComposer,
			int changed, int defaults) {
		Intrinsics.checkNotNullParameter(article, "article");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(2007138483);
		int dirty;
		// defaults marks arguments the caller omitted: bit 1 article, 2 modifier, 4 fixedWidth, 8
		// onClick, 0x10 onQuantityChanged and 0x20 onQuantityMessage. An omitted argument gets its
		// slot filled with a fixed pattern (6, 0x30, 0x180, ...) instead of a change check.
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(article) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// The default modifier is not substituted yet; that happens below only on the path that
		// actually composes.
		int noModifier = defaults & 2;
		UiModifier actualModifier;
		if (noModifier != 0) {
			dirty |= 0x30;
			actualModifier = modifier;
		} else if ((changed & 0x70) == 0) {
			actualModifier = modifier;
			dirty |= composer.changed(modifier) ? 32 : 16;
		} else {
			actualModifier = modifier;
		}
		int noFixedWidth = defaults & 4;
		if (noFixedWidth != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x380) == 0) {
			dirty |= composer.changedBoolean(fixedWidth) ? 256 : 128;
		}
		int noOnClick = defaults & 8;
		Callback0 actualOnClick;
		if (noOnClick != 0) {
			dirty |= 0xc00;
			actualOnClick = onClick;
		} else if ((changed & 0x1c00) == 0) {
			actualOnClick = onClick;
			dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
		} else {
			actualOnClick = onClick;
		}
		int noOnQuantityChanged = defaults & 0x10;
		Callback2 passedOnQuantityChanged;
		if (noOnQuantityChanged != 0) {
			dirty |= 0x6000;
			passedOnQuantityChanged = onQuantityChanged;
		} else if ((0xe000 & changed) == 0) {
			passedOnQuantityChanged = onQuantityChanged;
			dirty |= composer.changedInstance(onQuantityChanged) ? 16384 : 8192;
		} else {
			passedOnQuantityChanged = onQuantityChanged;
		}
		int noOnQuantityMessage = defaults & 0x20;
		Callback1 actualOnQuantityMessage;
		if (noOnQuantityMessage != 0) {
			dirty |= 0x30000;
			actualOnQuantityMessage = onQuantityMessage;
		} else if ((0x70000 & changed) == 0) {
			actualOnQuantityMessage = onQuantityMessage;
			dirty |= composer.changedInstance(onQuantityMessage) ? 131072 : 65536;
		} else {
			actualOnQuantityMessage = onQuantityMessage;
		}
		Callback2 actualOnQuantityChanged;
		// Six slots: 0x5b6db with 74898 (0x12492) is 2 in each, so all six must read unchanged for
		// the skip.
		if ((dirty & 0x5b6db) == 74898 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualOnQuantityChanged = passedOnQuantityChanged;
		} else {
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			// Defaults are substituted only on the composing path: the companion modifier,
			// fixedWidth false, and no-op instances for the three callbacks.
			if (noModifier != 0) {
				actualModifier = companion;
			}
			if (noFixedWidth != 0) {
				fixedWidth = false;
			}
			if (noOnClick != 0) {
				actualOnClick = NoOpAction4.INSTANCE;
			}
			// A defaulted onQuantityChanged becomes NoOpSemanticsHandler4, and that value is also
			// what the restart block receives.
			Callback2 quantityChanged = noOnQuantityChanged != 0 ? NoOpSemanticsHandler4.INSTANCE : passedOnQuantityChanged;
			if (noOnQuantityMessage != 0) {
				actualOnQuantityMessage = NoOpStringConsumer2.INSTANCE;
			}
			composer.startReplaceableGroup(2053082341);
			// The expanded flag starts false and is created once for this position in the
			// composition, then reused on every recomposition.
			Object remembered = composer.rememberedValue();
			EmptyMarker empty = ComposerEmpty.EMPTY;
			if (remembered == empty) {
				remembered = StateCollectors.mutableStateOf(Boolean.FALSE, SaverMarker2.INSTANCE);
				composer.updateRememberedValue(remembered);
			}
			ComposeState stepperExpanded = (ComposeState) remembered;
			composer.end(false);
			UiModifier clickableModifier;
			// fixedWidth chooses between two modifier chains: one passes 150 and 320 to sizing
			// helpers, the other passes a fraction of 1.0 and 320 and adds AppSpacing.medium after
			// the click handler.
			if (fixedWidth) {
				composer.startReplaceableGroup(2053082436);
				UiModifier sized = androidx.compose.foundation.layout.c_2.g(
						androidx.compose.foundation.layout.c_2.o(actualModifier, 150), 320);
				composer.startReplaceableGroup(2053082549);
				// The click action is rebuilt only when onClick's slot reads 2048, which is 4 in
				// slot 3, or nothing is remembered yet; a defaulted onClick sets 0xc00, never
				// 2048, so its first no-op action is kept.
				int clickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
				Object rememberedClick = composer.rememberedValue();
				if (clickChanged != 0 || rememberedClick == empty) {
					// The two branches use different ClickAction variants, 17 and 18, under
					// different group keys, so switching fixedWidth does not reuse the other
					// branch's remembered action.
					rememberedClick = new ClickAction(17, actualOnClick);
					composer.updateRememberedValue(rememberedClick);
				}
				Callback0 clickBlock = (Callback0) rememberedClick;
				composer.end(false);
				clickableModifier = androidx.compose.foundation.a_2.j(sized, clickBlock);
				composer.end(false);
			} else {
				// Same remembered-click pattern as the fixed-width branch, under its own group
				// keys.
				composer.startReplaceableGroup(2053082578);
				UiModifier sized = androidx.compose.foundation.layout.c_2.g(
						androidx.compose.foundation.layout.c_2.e(actualModifier, 1.0F), 320);
				composer.startReplaceableGroup(2053082692);
				int clickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
				Object rememberedClick = composer.rememberedValue();
				if (clickChanged != 0 || rememberedClick == empty) {
					rememberedClick = new ClickAction(18, actualOnClick);
					composer.updateRememberedValue(rememberedClick);
				}
				Callback0 clickBlock = (Callback0) rememberedClick;
				composer.end(false);
				clickableModifier = androidx.compose.foundation.layout.a_2.o(
						androidx.compose.foundation.a_2.j(sized, clickBlock), AppSpacing.medium);
				composer.end(false);
			}
			// Semantics from ArticleSemanticsLambda wrap the clickable modifier, so they apply to
			// the whole card column.
			UiModifier columnModifier = SemanticsModifiers.semantics(clickableModifier, false,
					ArticleSemanticsLambda.ALT_INSTANCE);
			composer.startReplaceableGroup(-483455358);
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignments.START, composer);
			composer.startReplaceableGroup(-1323940314);
			int columnKeyHash = composer.compoundKeyHash;
			LocalValueMap columnLocals = composer.currentLocalMap();
			ComposeNode.COMPANION.getClass();
			NodeFactory constructor = NodeSetters.CONSTRUCTOR;
			ContentMaterializer columnContent = androidx.compose.ui.layout.a_2.m(columnModifier);
			if (!(composer.applier instanceof NodeApplier)) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
			ComposeUtils.set(composer, columnLocals, NodeSetters.SET_LOCAL_MAP);
			NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
			}
			ComposeUtil.materialize(0, columnContent, new ComposableLambda(composer), composer, 2058660585);
			// dirty & 0xe forwards article's change slot unchanged because article is the first
			// argument of articleImage as well.
			ArticleContentKt.articleImage(article, androidx.compose.foundation.layout.c_2.e(companion, 1.0F), composer,
					dirty & 0xe | 0x38);
			// The name is limited to two lines in bodyLarge style with the onSurface colour,
			// offset from the image by AppSpacing.medium.
			String name = article.name;
			ColorFactory nameStyle = AppTheme.typography(composer).bodyLarge;
			long nameColor = AppThemeColors.colors(composer).onSurface();
			float mediumSpacing = AppSpacing.medium;
			TextKt.text(name, androidx.compose.foundation.layout.a_2.s(companion, 0.0F, mediumSpacing, 0.0F, 0.0F, 13),
					nameColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, nameStyle, composer, 0,
					3120, 55288);
			androidx.compose.foundation.layout.a_2.d(FlexModifiers.fill(companion), composer, 0);
			// formatUnitPrice may return null, in which case no base price text is shown; its
			// replaceable group opens either way.
			String unitPrice = ComposerHelpers.formatUnitPrice(article.unitInfo.unitPrice);
			composer.startReplaceableGroup(973804384);
			if (unitPrice != null) {
				ArticleContentKt.basePriceText(unitPrice,
						androidx.compose.foundation.layout.a_2.s(companion, 0.0F, AppSpacing.small, 0.0F, 0.0F, 13),
						false, composer, 384, 0);
			}
			composer.end(false);
			composer.startReplaceableGroup(973804506);
			ArticlePrice price = article.price;
			String currentPrice = price.currentPrice;
			// The negated expression reduces to: currentPrice is non-null and not blank. Only then
			// are prices shown; a blank current price hides the original price too.
			if (((currentPrice != null && !StringChecks.isBlank(currentPrice) ? 0 : 1) ^ 1) != 0) {
				composer.startReplaceableGroup(973804580);
				// The original price comes first, drawn with a line-through decoration in the
				// strike font.
				String originalPrice = price.originalPrice;
				if (originalPrice != null) {
					ColorFactory struckStyle = ColorFactory.create(16773119, 0L, 0L, 0L, null,
							AppThemeColors.typography(composer).strikeFont, null, null, null,
							TextDecorationValue.LINE_THROUGH);
					TextKt.text(originalPrice, null, AppThemeColors.colors(composer).onSurface(), 0L, null, null, null,
							0L, null, null, 0L, 0, false, 0, 0, null, struckStyle, composer, 0, 0, 65530);
				}
				composer.end(false);
				// The current price follows in the highlight colour with an emphasized weight and
				// AppSpacing.small above it.
				String shownPrice = price.currentPrice;
				if (shownPrice != null) {
					ColorFactory priceStyle = ColorFactory.create(16777211, 0L, 0L, 0L, null,
							AppThemeColors.typography(composer).priceFont, null, FontWeights.EMPHASIZED, null, null);
					long priceColor = AppTheme.colors(composer).highlight;
					TextKt.text(shownPrice,
							androidx.compose.foundation.layout.a_2.s(companion, 0.0F, AppSpacing.small, 0.0F, 0.0F, 13),
							priceColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle,
							composer, 0, 0, 65528);
				}
			}
			composer.end(false);
			// The ShoppingList_InfoText_Success resource is formatted with the article name and
			// handed to the counter action together with the message callback.
			String infoText = ComposeResources.stringResourceWithArgs(R.string.ShoppingList_InfoText_Success,
					new Object[]{article.name}, composer);
			int quantity = article.quantity;
			boolean expanded = (Boolean) stepperExpanded.getValue();
			UiModifier stepperModifier = androidx.compose.foundation.layout.c_2.e(
					androidx.compose.foundation.layout.a_2.s(companion, 0.0F, mediumSpacing, 0.0F, 0.0F, 13), 1.0F);
			// The decrease and increase actions share the resolved quantity callback and the
			// article and differ only in variant 4 or 5; the assignment also stores the callback
			// in actualOnQuantityChanged for the restart block.
			IncreaseDecreaseAction decreaseAction = new IncreaseDecreaseAction(actualOnQuantityChanged = quantityChanged,
					article, 4);
			IncreaseDecreaseAction increaseAction = new IncreaseDecreaseAction(actualOnQuantityChanged, article, 5);
			IncreaseCounterAction counterAction = new IncreaseCounterAction(actualOnQuantityChanged, article,
					stepperExpanded, actualOnQuantityMessage, infoText);
			composer.startReplaceableGroup(973806005);
			Object rememberedExpand = composer.rememberedValue();
			// The expand and collapse lambdas capture only the state object, so they are created
			// once and never replaced.
			if (rememberedExpand == empty) {
				rememberedExpand = new StateToggleLambda(stepperExpanded, 5);
				composer.updateRememberedValue(rememberedExpand);
			}
			Callback0 expandAction = (Callback0) rememberedExpand;
			// endAndStartReplaceable closes the expand group and opens the collapse group in one
			// step, returning the collapse slot's remembered value.
			Object rememberedCollapse = ComposeUtil.endAndStartReplaceable(composer, false, 973806084);
			if (rememberedCollapse == empty) {
				rememberedCollapse = new StateToggleLambda(stepperExpanded, 6);
				composer.updateRememberedValue(rememberedCollapse);
			}
			Callback0 collapseAction = (Callback0) rememberedCollapse;
			composer.end(false);
			// The stepper reads quantity from the article and expanded from state, so changing
			// either updates what it shows.
			ComposerHelpers.quantityStepper(quantity, expanded, stepperModifier, decreaseAction, increaseAction,
					counterAction, expandAction, collapseAction, composer, 14155776, 0);
			ComposeUtil.endNodeGroups(composer, false, true, false, false);
		}
		// Reached in both branches; after a skip, actualOnQuantityChanged still holds the callback
		// that was passed in.
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// The restart block gets the substituted values with the original defaults mask, so on
			// a restart those slots are resolved from defaults again.
			record.updateBlock = new ArticleContentItemLambda(article, actualModifier, fixedWidth, actualOnClick,
					actualOnQuantityChanged, actualOnQuantityMessage, changed, defaults);
		}
	}

	/**
	 * Re-steps an IntSpan while keeping its direction: the new step must be positive and takes the
	 * sign of the receiver's step, where a step of zero or less counts as descending. Example: a
	 * span with step -1 and step 3 gives -3; a span with step 2 and step 3 gives 3. first and last
	 * are copied unchanged.
	 */
	public static IntStepRange step(IntSpan range, int step) {
		Intrinsics.checkNotNullParameter(range, "<this>");
		// The boxed step is checked for null only by convention; the real test is the positive
		// flag.
		int positive = step > 0 ? 1 : 0;
		Integer boxedStep = step;
		Intrinsics.checkNotNullParameter(boxedStep, "step");
		if (positive == 0) {
			throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
		}
		// Direction comes from the receiver, not from the order of first and last.
		int signedStep = range.step <= 0 ? -step : step;
		return new IntStepRange(range.first, range.last, signedStep);
	}

	/**
	 * Text in bodyLarge style with a semantics tag. defaults bits follow argument order: 1 text, 2
	 * modifier, 4 color, 8 textAlign, 0x10 overflow, 0x20 maxLines, 0x40 minLines, 0x80
	 * textDecoration, 0x100 lineHeight and 0x200 semanticsTag; each argument's change slot sits at
	 * the matching three-bit position of dirty.
	 */
	public static final void styledText(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int overflow, int maxLines, int minLines, TextDecorationValue textDecoration, long lineHeight,
			String semanticsTag, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(66114561);
		int dirty;
		// A defaulted argument's slot is set to the fixed pattern 6 shifted into place, as with
		// 0x30 for modifier below, rather than being compared.
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int noModifier = defaults & 2;
		if (noModifier != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			// A defaulted color gets 128 in its slot, read as unchanged, because the real colour
			// is taken from a composition local later rather than from this argument.
			dirty |= (defaults & 4) == 0 && composer.changedLong(color) ? 256 : 128;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		int noOverflow = defaults & 0x10;
		if (noOverflow != 0) {
			dirty |= 0x6000;
		} else if ((changed & 0xe000) == 0) {
			dirty |= composer.changedInt(overflow) ? 16384 : 8192;
		}
		int noMaxLines = defaults & 0x20;
		if (noMaxLines != 0) {
			dirty |= 0x30000;
		} else if ((changed & 0x70000) == 0) {
			dirty |= composer.changedInt(maxLines) ? 131072 : 65536;
		}
		int noMinLines = defaults & 0x40;
		if (noMinLines != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= composer.changedInt(minLines) ? 1048576 : 524288;
		}
		int noDecoration = defaults & 0x80;
		if (noDecoration != 0) {
			dirty |= 0xc00000;
		} else if ((changed & 0x1c00000) == 0) {
			dirty |= composer.changed(textDecoration) ? 8388608 : 4194304;
		}
		int noLineHeight = defaults & 0x100;
		if (noLineHeight != 0) {
			dirty |= 0x6000000;
		} else if ((changed & 0xe000000) == 0) {
			dirty |= composer.changedLong(lineHeight) ? 67108864 : 33554432;
		}
		int noTag = defaults & 0x200;
		if (noTag != 0) {
			dirty |= 0x30000000;
		} else if ((changed & 0x70000000) == 0) {
			dirty |= composer.changed(semanticsTag) ? 536870912 : 268435456;
		}
		UiModifier actualModifier;
		TextDecorationValue actualDecoration;
		String actualTag;
		// Ten slots: 0x5b6db6db with 306783378 (0x12492492) is 2 in each, so every argument must
		// read unchanged before the call is skipped.
		if ((dirty & 0x5b6db6db) == 306783378 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualModifier = modifier;
			actualDecoration = textDecoration;
			actualTag = semanticsTag;
		} else {
			// Defaults are resolved between startDefaults and endDefaults. If bit 0 of changed is
			// set and the stored defaults are still valid, that group is skipped and the passed
			// arguments are used as they are.
			composer.startDefaults();
			// On that path the colour slot is still cleared when color was defaulted, matching the
			// other path.
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				actualDecoration = textDecoration;
				actualTag = semanticsTag;
				actualModifier = modifier;
			} else {
				if (noModifier != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				} else {
					actualModifier = modifier;
				}
				// A defaulted color is read as onBackground from the LocalDimens composition
				// local, and its slot bits are cleared before dirty is forwarded.
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				// Decoration starts as null and takes the argument only when its default bit is
				// clear.
				actualDecoration = null;
				if (noTextAlign != 0) {
					actualAlign = null;
				}
				// Remaining defaults: overflow 2, maxLines Integer.MAX_VALUE, minLines 1, line
				// height TextUnits.UNSPECIFIED and no alignment.
				if (noOverflow != 0) {
					overflow = 2;
				}
				if (noMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (noMinLines != 0) {
					minLines = 1;
				}
				if (noDecoration == 0) {
					actualDecoration = textDecoration;
				}
				if (noLineHeight != 0) {
					lineHeight = TextUnits.UNSPECIFIED;
				}
				if (noTag != 0) {
					actualTag = "";
				} else {
					actualTag = semanticsTag;
				}
			}
			composer.endDefaults();
			composer.startReplaceableGroup(43949564);
			// The semantics block is rebuilt only when the tag slot, bits 28 to 30, reads
			// 536870912, which is 4 in that slot; otherwise the block remembered for the current
			// tag stays.
			int tagChanged = (dirty & 0x70000000) != 536870912 ? 0 : 1;
			Object remembered = composer.rememberedValue();
			if (tagChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new ContentLambda(actualTag, 16);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			// Semantics wrap the resolved modifier, so a defaulted modifier still carries the tag.
			UiModifier textModifier = SemanticsModifiers.semantics(actualModifier, false, semanticsBlock);
			ColorFactory style = AppTheme.typography(composer).bodyLarge;
			// The two flag words remap slots to TextKt.text's parameter order. textAlign's slot
			// 0x1c00 shifted left 18 becomes 0x70000000, the callee's tenth slot; textDecoration's
			// 0x1c00000 shifted left 3 becomes 0xe000000; lineHeight shifted right 24 reaches the
			// second word's first slot, overflow right 9 its 0x70, and maxLines and minLines right
			// 6 its 0x1c00 and 0xe000.
			int shifted = dirty >> 6;
			TextKt.text(text, textModifier, color, 0L, null, null, null, 0L, actualDecoration, actualAlign, lineHeight,
					overflow, false, maxLines, minLines, null, style, composer,
					dirty & 0xe | dirty & 0x380 | dirty << 3 & 0xe000000 | dirty << 18 & 0x70000000,
					dirty >> 24 & 0xe | dirty >> 9 & 0x70 | shifted & 0x1c00 | shifted & 0xe000, 37112);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// The restart block carries resolved values with the original changed and defaults, so
			// defaulted slots are resolved again on restart.
			record.updateBlock = new TextFieldLambda(text, actualModifier, color, actualAlign, overflow, maxLines,
					minLines, actualDecoration, lineHeight, actualTag, changed, defaults);
		}
	}

	/**
	 * Calls ViewGroup.suppressLayout directly on API 29 and above; on older releases it still
	 * tries the same method and, once that throws NoSuchMethodError, stops trying for the rest of
	 * the process through the static flag.
	 */
	public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
		// From API 29 the method is public, so no fallback flag is consulted.
		if (Build.VERSION.SDK_INT >= 29) {
			viewGroup.suppressLayout(suppress);
		} else if (suppressLayoutSupported) {
			try {
				viewGroup.suppressLayout(suppress);
			} catch (NoSuchMethodError e) {
				suppressLayoutSupported = false;
			}
		}
	}

	/**
	 * Variant of styledText in bodyMedium style without decoration or line height, so semanticsTag
	 * moves to slot 7 with defaults bit 0x80; the defaults and remember logic otherwise match.
	 */
	public static final void styledTextMedium(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int overflow, int maxLines, int minLines, String semanticsTag, Composer parentComposer, int changed,
			int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(645700406);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int noModifier = defaults & 2;
		if (noModifier != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			dirty |= (defaults & 4) == 0 && composer.changedLong(color) ? 256 : 128;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		int noOverflow = defaults & 0x10;
		if (noOverflow != 0) {
			dirty |= 0x6000;
		} else if ((changed & 0xe000) == 0) {
			dirty |= composer.changedInt(overflow) ? 16384 : 8192;
		}
		int noMaxLines = defaults & 0x20;
		if (noMaxLines != 0) {
			dirty |= 0x30000;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInt(maxLines) ? 131072 : 65536;
		}
		int noMinLines = defaults & 0x40;
		if (noMinLines != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= composer.changedInt(minLines) ? 1048576 : 524288;
		}
		int noTag = defaults & 0x80;
		if (noTag != 0) {
			dirty |= 0xc00000;
		} else if ((changed & 0x1c00000) == 0) {
			dirty |= composer.changed(semanticsTag) ? 8388608 : 4194304;
		}
		UiModifier actualModifier;
		String actualTag;
		// Eight slots: mask 0x16db6db with 4793490 (0x492492).
		if ((dirty & 0x16db6db) == 4793490 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualModifier = modifier;
			actualTag = semanticsTag;
		} else {
			// Same defaults handling as styledText: a valid stored defaults group is skipped,
			// otherwise each omitted argument gets its fixed default.
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				actualModifier = modifier;
				dirty = (defaults & 4) != 0 ? dirty & ~0x380 : dirty;
				actualTag = semanticsTag;
			} else {
				if (noModifier != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				} else {
					actualModifier = modifier;
				}
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				if (noTextAlign != 0) {
					actualAlign = null;
				}
				if (noOverflow != 0) {
					overflow = 2;
				}
				if (noMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (noMinLines != 0) {
					minLines = 1;
				}
				if (noTag != 0) {
					actualTag = "";
				} else {
					actualTag = semanticsTag;
				}
			}
			composer.endDefaults();
			composer.startReplaceableGroup(43950297);
			// The tag now sits in slot 7 (0x1c00000), and 8388608 is 4 in that slot.
			int tagChanged = (dirty & 0x1c00000) != 8388608 ? 0 : 1;
			Object remembered = composer.rememberedValue();
			if (tagChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new ContentLambda(actualTag, 17);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			UiModifier textModifier = SemanticsModifiers.semantics(actualModifier, false, semanticsBlock);
			ColorFactory style = AppTheme.typography(composer).bodyMedium;
			// overflow's slot 0xe000 shifted right 9 reaches 0x70, maxLines' 0x70000 shifted right
			// 6 reaches 0x1c00, and minLines' 0x380000 shifted right 6 reaches 0xe000; textAlign
			// moves left 18 as in styledText.
			int shifted = dirty >> 6;
			TextKt.text(text, textModifier, color, 0L, null, null, null, 0L, null, actualAlign, 0L, overflow, false,
					maxLines, minLines, null, style, composer,
					dirty & 0xe | dirty & 0x380 | dirty << 18 & 0x70000000,
					dirty >> 9 & 0x70 | shifted & 0x1c00 | shifted & 0xe000, 38392);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// OutlinedTextFieldLambda takes its arguments in a different order from the function;
			// the values passed are the resolved ones.
			record.updateBlock = new OutlinedTextFieldLambda(overflow, maxLines, minLines, changed, defaults, color,
					actualModifier, actualAlign, text, actualTag);
		}
	}

	/**
	 * Half-open range from `from` to `to - 1` with step 1: until(2, 5) gives first 2 and last 4,
	 * and until(5, 5) gives first 5 and last 4.
	 */
	public static IntSpan until(int from, int to) {
		// When `to` is Integer.MIN_VALUE, `to - 1` would wrap around to Integer.MAX_VALUE, so the
		// shared empty span is returned instead.
		if (to <= Integer.MIN_VALUE) {
			IntSpan empty = IntSpan.EMPTY;
			return IntSpan.EMPTY;
		}
		// No check compares from with to; a reversed pair such as until(5, 2) gives first 5 and
		// last 1.
		return new IntSpan(from, to - 1, 1);
	}

	/**
	 * Text in labelBold style. Here maxLines comes before overflow, so maxLines uses defaults bit
	 * 0x10 and slot 0xe000 and overflow uses 0x20 and 0x70000, the reverse of styledTextMedium;
	 * there is no minLines argument and 0 is passed in that position to TextKt.text.
	 */
	public static final void styledTextSmall(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int maxLines, int overflow, String semanticsTag, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(1118786016);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int noModifier = defaults & 2;
		if (noModifier != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			int colorBits;
			if ((defaults & 4) == 0 && composer.changedLong(color)) {
				colorBits = 256;
			} else {
				colorBits = 128;
			}
			dirty |= colorBits;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		// Defaults for this ordering: maxLines becomes Integer.MAX_VALUE and overflow 2 when their
		// bits are set.
		int noMaxLines = defaults & 0x10;
		if (noMaxLines != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInt(maxLines) ? 16384 : 8192;
		}
		int noOverflow = defaults & 0x20;
		if (noOverflow != 0) {
			dirty |= 0x30000;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInt(overflow) ? 131072 : 65536;
		}
		int noTag = defaults & 0x40;
		if (noTag != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= composer.changed(semanticsTag) ? 1048576 : 524288;
		}
		String actualTag;
		UiModifier actualModifier;
		// Seven slots, same 0x2db6db mask and 599186 target as the other seven-argument functions.
		if ((dirty & 0x2db6db) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualTag = semanticsTag;
			actualModifier = modifier;
		} else {
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				actualModifier = modifier;
				actualTag = semanticsTag;
			} else {
				if (noModifier != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				} else {
					actualModifier = modifier;
				}
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				if (noTextAlign != 0) {
					actualAlign = null;
				}
				if (noMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (noOverflow != 0) {
					overflow = 2;
				}
				if (noTag != 0) {
					actualTag = "";
				} else {
					actualTag = semanticsTag;
				}
			}
			composer.endDefaults();
			composer.startReplaceableGroup(43950933);
			// The tag is slot 6 (0x380000); 1048576 is 4 in that slot.
			int tagChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
			Object remembered = composer.rememberedValue();
			if (tagChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new ContentLambda(actualTag, 18);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			// overflow's slot 0x70000 shifted right 12 reaches the callee's 0x70, and maxLines'
			// 0xe000 shifted right 3 reaches 0x1c00.
			TextKt.text(text, SemanticsModifiers.semantics(actualModifier, false, semanticsBlock), color, 0L, null,
					null, null, 0L, null, actualAlign, 0L, overflow, false, maxLines, 0, null,
					AppTheme.typography(composer).labelBold, composer,
					dirty & 0xe | dirty & 0x380 | dirty << 18 & 0x70000000,
					dirty >> 12 & 0x70 | dirty >> 3 & 0x1c00, 54776);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// MultiStyleTextLambda's fifth argument differs per text function, 0 here up to 6 in
			// styledTextCaps, and its first two arguments follow each function's own order of
			// maxLines and overflow.
			record.updateBlock = new MultiStyleTextLambda(maxLines, overflow, changed, defaults, 0, color,
					actualModifier, actualAlign, text, actualTag);
		}
	}

	/**
	 * Puts the badge into number mode (mode 3) and shows max(0, count), writing each change to
	 * both the current and the overridden state values. The badge is visible only for a positive
	 * count. Example: count 5 shows 5 and makes it visible; count -2 stores 0 and hides it;
	 * repeating the same count skips the redraw steps.
	 */
	public static final void setBadgeCount(NavBadge badge, int count) {
		Intrinsics.checkNotNullParameter(badge, "<this>");
		BadgeState state = badge.state;
		BadgeStateValues current = state.current;
		int mode = current.badgeMode;
		BadgeStateValues overridden = state.overridden;
		// The mode is written and onModeChanged called only when the current mode differs, so a
		// badge already in mode 3 is not notified again.
		if (mode != 3) {
			overridden.badgeMode = 3;
			current.badgeMode = 3;
			badge.onModeChanged();
		}
		// Negative counts are clamped to 0 before comparing, so -2 and 0 store the same number.
		int max = Math.max(0, count);
		BadgeStateValues currentValues = state.current;
		int number = currentValues.number;
		boolean visible = true;
		// The number and the redraw steps are touched only when the stored number differs from the
		// clamped count.
		if (number != max) {
			overridden.number = max;
			currentValues.number = max;
			// Without text set on the state, the width is marked dirty, then the centre and bounds
			// are recalculated and the drawable invalidated, in that order.
			if (!state.hasText()) {
				badge.textHelper.widthDirty = true;
				badge.updateCenter();
				badge.updateBounds();
				badge.invalidateSelf();
			}
		}
		// Visibility uses the raw count, so 0 and negative counts both hide the badge.
		if (count <= 0) {
			visible = false;
		}
		Boolean overriddenVisible = visible;
		state.overridden.visible = overriddenVisible;
		Boolean currentVisible = visible;
		state.current.visible = currentVisible;
		// The second argument false is passed to setVisible, alongside the boolean written to both
		// state values.
		badge.setVisible(currentVisible, false);
	}

	/**
	 * Same structure as styledTextSmall in labelRegular style, with its own group keys and restart
	 * variant 1.
	 */
	public static final void styledTextLight(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int maxLines, int overflow, String semanticsTag, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(-318624523);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int noModifier = defaults & 2;
		if (noModifier != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			int colorBits;
			if ((defaults & 4) == 0 && composer.changedLong(color)) {
				colorBits = 256;
			} else {
				colorBits = 128;
			}
			dirty |= colorBits;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		int noMaxLines = defaults & 0x10;
		if (noMaxLines != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInt(maxLines) ? 16384 : 8192;
		}
		int noOverflow = defaults & 0x20;
		if (noOverflow != 0) {
			dirty |= 0x30000;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInt(overflow) ? 131072 : 65536;
		}
		int noTag = defaults & 0x40;
		if (noTag != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= composer.changed(semanticsTag) ? 1048576 : 524288;
		}
		String actualTag;
		UiModifier actualModifier;
		if ((dirty & 0x2db6db) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualTag = semanticsTag;
			actualModifier = modifier;
		} else {
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				actualModifier = modifier;
				actualTag = semanticsTag;
			} else {
				if (noModifier != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				} else {
					actualModifier = modifier;
				}
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				if (noTextAlign != 0) {
					actualAlign = null;
				}
				if (noMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (noOverflow != 0) {
					overflow = 2;
				}
				if (noTag != 0) {
					actualTag = "";
				} else {
					actualTag = semanticsTag;
				}
			}
			composer.endDefaults();
			composer.startReplaceableGroup(1828157434);
			int tagChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
			Object remembered = composer.rememberedValue();
			if (tagChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new ContentLambda(actualTag, 19);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			// Forwarding matches styledTextSmall: overflow shifts right 12 and maxLines right 3
			// into the callee's slots.
			TextKt.text(text, SemanticsModifiers.semantics(actualModifier, false, semanticsBlock), color, 0L, null,
					null, null, 0L, null, actualAlign, 0L, overflow, false, maxLines, 0, null,
					AppTheme.typography(composer).labelRegular, composer,
					dirty & 0xe | dirty & 0x380 | dirty << 18 & 0x70000000,
					dirty >> 12 & 0x70 | dirty >> 3 & 0x1c00, 54776);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// Restart variant 1 ties this block back to this function's argument order, maxLines
			// then overflow.
			record.updateBlock = new MultiStyleTextLambda(maxLines, overflow, changed, defaults, 1, color,
					actualModifier, actualAlign, text, actualTag);
		}
	}

	/**
	 * Voucher code entry: remembers a text state for the typed code, resets the screen state when
	 * state is a ContentPageState, and renders everything inside AppTheme through a
	 * VoucherFieldLambda that receives the title, state, redeem callback, code state and reset
	 * callback.
	 */
	public static final void voucherCodeSection(String title, CodeVoucherState state, Callback0 resetState,
			Callback1 onRedeemClick, Composer parentComposer, int changed) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(state, "state");
		Intrinsics.checkNotNullParameter(resetState, "resetState");
		Intrinsics.checkNotNullParameter(onRedeemClick, "onRedeemClick");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(-1134340173);
		int dirty;
		// Four slots: title 0xe, state 0x70, resetState 0x380 and onRedeemClick 0x1c00.
		if ((changed & 0xe) == 0) {
			dirty = (composer.changed(title) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x70) == 0) {
			dirty |= composer.changed(state) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			dirty |= composer.changedInstance(resetState) ? 256 : 128;
		}
		// The last check is folded into the skip test; 0x16db with 1170 (0x492) is 2 in each of
		// the four slots.
		if ((((changed & 0x1c00) == 0 ? dirty | (composer.changedInstance(onRedeemClick) ? 2048 : 1024) : dirty)
				& 0x16db) == 1170 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startReplaceableGroup(620419703);
			// Whether state is a ContentPageState keys the remembered input: when that boolean
			// differs from the last composition the code state is recreated empty, so moving into
			// or out of that state clears the typed code.
			boolean isContentPage = state instanceof ContentPageState;
			boolean stateChanged = composer.changedBoolean(isContentPage);
			Object remembered = composer.rememberedValue();
			if (stateChanged || remembered == ComposerEmpty.EMPTY) {
				remembered = StateCollectors.mutableStateOf("", SaverMarker2.INSTANCE);
				composer.updateRememberedValue(remembered);
			}
			ComposeState codeInput = (ComposeState) remembered;
			composer.end(false);
			// resetState is invoked during composition on every pass that reaches this line while
			// state is a ContentPageState.
			if (isContentPage) {
				resetState.invoke();
			}
			// AppTheme.theme receives false and the content lambda; the code state goes to the
			// lambda, not to the theme.
			AppTheme.theme(false, ComposerHelpers.composableLambda(composer, -1785078665,
					new VoucherFieldLambda(title, state, onRedeemClick, codeInput, resetState)), composer, 48, 1);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// ComposeContentLambda variant 3 re-invokes this function with the original arguments.
			record.updateBlock = new ComposeContentLambda(title, state, resetState, onRedeemClick, changed, 3);
		}
	}

	/**
	 * Plain text in the theme's body style with no semantics block: the modifier goes straight to
	 * TextKt.text, which is why its slot 0x70 is forwarded as it is. Six arguments after text use
	 * the same default scheme as the other text functions.
	 */
	public static final void bodyText(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int maxLines, int overflow, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(-1112377307);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// actualModifier is updated in place below, so the restart block receives the companion
		// when modifier was defaulted.
		int noModifier = defaults & 2;
		UiModifier actualModifier;
		if (noModifier != 0) {
			dirty |= 0x30;
			actualModifier = modifier;
		} else if ((changed & 0x70) == 0) {
			actualModifier = modifier;
			dirty |= composer.changed(modifier) ? 32 : 16;
		} else {
			actualModifier = modifier;
		}
		if ((changed & 0x380) == 0) {
			int colorBits;
			if ((defaults & 4) == 0 && composer.changedLong(color)) {
				colorBits = 256;
			} else {
				colorBits = 128;
			}
			dirty |= colorBits;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		int noMaxLines = defaults & 0x10;
		if (noMaxLines != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInt(maxLines) ? 16384 : 8192;
		}
		int noOverflow = defaults & 0x20;
		if (noOverflow != 0) {
			dirty |= 0x30000;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInt(overflow) ? 131072 : 65536;
		}
		// Six slots: 0x5b6db with 74898 (0x12492).
		if ((0x5b6db & dirty) == 74898 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
			} else {
				// Defaults are applied as conditional assignments: companion modifier, no
				// alignment, unlimited maxLines and overflow 2.
				actualModifier = noModifier != 0 ? ModifierCompanion.INSTANCE : actualModifier;
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				actualAlign = noTextAlign != 0 ? null : actualAlign;
				maxLines = noMaxLines != 0 ? Integer.MAX_VALUE : maxLines;
				if (noOverflow != 0) {
					overflow = 2;
				}
			}
			composer.endDefaults();
			// maxLines and overflow are forwarded as in styledTextSmall: overflow right 12,
			// maxLines right 3.
			TextKt.text(text, actualModifier, color, 0L, null, null, null, 0L, null, actualAlign, 0L, overflow, false,
					maxLines, 0, null, AppTheme.typography(composer).body, composer,
					dirty & 0xe | dirty & 0x70 | dirty & 0x380 | dirty << 18 & 0x70000000,
					dirty >> 12 & 0x70 | dirty >> 3 & 0x1c00, 54776);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new TextInputLambda(text, actualModifier, color, actualAlign, maxLines, overflow,
					changed, defaults);
		}
	}

	/**
	 * Filter entry: a row with a filter icon in a top-end aligned box, a count badge in that box
	 * when filterCount is positive and showCount is true, and a column that shows the filter title
	 * with the active filters when any filter is set, or the title alone in medium style
	 * otherwise.
	 */
	public static final void filterChipRow(UiModifier modifier, int filterCount, String activeFilters,
			boolean showCount, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(activeFilters, "activeFilters");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(422002758);
		// modifier is the first argument here, so its defaults bit is 1 and it owns slot 0xe;
		// filterCount, activeFilters and showCount follow with bits 2, 4 and 8.
		int noModifier = defaults & 1;
		UiModifier actualModifier;
		int dirty;
		if (noModifier != 0) {
			dirty = changed | 6;
			actualModifier = modifier;
		} else if ((changed & 0xe) == 0) {
			actualModifier = modifier;
			dirty = (composer.changed(modifier) ? 4 : 2) | changed;
		} else {
			actualModifier = modifier;
			dirty = changed;
		}
		// Default bits mark the slots as fixed but no default values are substituted for these
		// three arguments.
		if ((defaults & 2) != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changedInt(filterCount) ? 32 : 16;
		}
		if ((defaults & 4) != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x380) == 0) {
			dirty |= composer.changed(activeFilters) ? 256 : 128;
		}
		if ((defaults & 8) != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0x1c00) == 0) {
			dirty |= composer.changedBoolean(showCount) ? 2048 : 1024;
		}
		// Four slots: 0x16db with 1170 (0x492).
		if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			if (noModifier != 0) {
				actualModifier = companion;
			}
			// The row uses the resolved modifier with 48 applied and semantics from the FILTER
			// block, centred vertically.
			UiModifier rowModifier = SemanticsModifiers.semantics(
					androidx.compose.foundation.layout.c_2.g(actualModifier, 48), false,
					app.article.ui.SemanticsLambda.FILTER);
			HorizontalArrangement rowArrangement = Arrangement.ROW_DEFAULT;
			VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
			composer.startReplaceableGroup(693286680);
			MeasurePolicy rowPolicy = BoxKt.rowMeasurePolicy(rowArrangement, centerVertically, composer);
			composer.startReplaceableGroup(-1323940314);
			int rowKeyHash = composer.compoundKeyHash;
			LocalValueMap rowLocals = composer.currentLocalMap();
			ComposeNode.COMPANION.getClass();
			NodeFactory constructor = NodeSetters.CONSTRUCTOR;
			ContentMaterializer rowContent = androidx.compose.ui.layout.a_2.m(rowModifier);
			// The applier check is made once and reused for each nested box and the column.
			boolean hasApplier = composer.applier instanceof NodeApplier;
			if (!hasApplier) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
			ComposeUtils.set(composer, rowPolicy, setMeasurePolicy);
			NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
			ComposeUtils.set(composer, rowLocals, setLocalMap);
			NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
			}
			ComposeUtil.materialize(0, rowContent, new ComposableLambda(composer), composer, 2058660585);
			// The icon box has AppSpacing.large on one side and AppSpacing.medium on the other.
			UiModifier iconPadding = androidx.compose.foundation.layout.a_2.s(companion, AppSpacing.large, 0.0F,
					AppSpacing.medium, 0.0F, 10);
			BoxAlignment topEnd = Alignments.TOP_END;
			composer.startReplaceableGroup(733328855);
			// TOP_END alignment places the count badge, when shown, at the box's top end over the
			// icon.
			MeasurePolicy iconBoxPolicy = BoxMeasurePolicy.create(topEnd, false, composer);
			composer.startReplaceableGroup(-1323940314);
			int iconKeyHash = composer.compoundKeyHash;
			LocalValueMap iconLocals = composer.currentLocalMap();
			ContentMaterializer iconContent = androidx.compose.ui.layout.a_2.m(iconPadding);
			if (!hasApplier) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(composer, iconBoxPolicy, setMeasurePolicy);
			ComposeUtils.set(composer, iconLocals, setLocalMap);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), iconKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash);
			}
			ComposeUtil.materialize(0, iconContent, new ComposableLambda(composer), composer, 2058660585);
			androidx.compose.foundation.a_2.b(PainterResources.painterResource(R.drawable.filter_icon, composer),
					ComposeResources.stringResource(R.string.ArticleList_FilterTitle, composer), null, null, null,
					0.0F, null, composer, 8, 124);
			composer.startReplaceableGroup(-1735969641);
			// The badge needs both a positive count and showCount; a count of 0 never shows it.
			if (filterCount > 0 && showCount) {
				ProvidableCompositionLocal localColors = LocalDimens.LOCAL;
				// The badge background uses the primary colour with an 80 percent rounded shape,
				// centred content and a size value of 16.
				UiModifier badgeModifier = androidx.compose.foundation.layout.c_2.k(
						androidx.compose.foundation.a_2.d(companion,
								((ColorPalette) composer.consume(localColors)).primary(),
								CornerShapes.roundedPercent(80)),
						16);
				BoxAlignment center = Alignments.CENTER;
				composer.startReplaceableGroup(733328855);
				MeasurePolicy badgePolicy = BoxMeasurePolicy.create(center, false, composer);
				composer.startReplaceableGroup(-1323940314);
				int badgeKeyHash = composer.compoundKeyHash;
				LocalValueMap badgeLocals = composer.currentLocalMap();
				ContentMaterializer badgeContent = androidx.compose.ui.layout.a_2.m(badgeModifier);
				if (!hasApplier) {
					ComposerHelpers.invalidApplier();
					throw null;
				}
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				ComposeUtils.set(composer, badgePolicy, setMeasurePolicy);
				ComposeUtils.set(composer, badgeLocals, setLocalMap);
				if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), badgeKeyHash)) {
					ComposeUtil.updateCompositeKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
				}
				ComposeUtil.materialize(0, badgeContent, new ComposableLambda(composer), composer, 2058660585);
				// The count is rendered as plain digits at 10 sp in the onPrimary colour.
				String countText = String.valueOf(filterCount);
				long fontSize = ComposeResources.sp(10);
				TextKt.text(countText, null, ((ColorPalette) composer.consume(localColors)).onPrimary(), fontSize, null,
						null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
				ComposeUtil.endNodeGroups(composer, false, true, false, false);
			}
			// Closes the icon box; the badge box, when present, was closed just above.
			ComposeUtil.endNodeGroups(composer, false, false, true, false);
			composer.end(false);
			// The text column takes the companion modifier and starts at the top.
			composer.startReplaceableGroup(-483455358);
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignments.START, composer);
			composer.startReplaceableGroup(-1323940314);
			int columnKeyHash = composer.compoundKeyHash;
			LocalValueMap columnLocals = composer.currentLocalMap();
			ContentMaterializer columnContent = androidx.compose.ui.layout.a_2.m(companion);
			if (!hasApplier) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(composer, columnPolicy, setMeasurePolicy);
			ComposeUtils.set(composer, columnLocals, setLocalMap);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
			}
			ComposeUtil.materialize(0, columnContent, new ComposableLambda(composer), composer, 2058660585);
			// With filters set, styledTextSmall gets defaults 122 (modifier, textAlign, maxLines,
			// overflow and tag), so the zeros passed there are replaced; styledTextLight gets 106,
			// which leaves maxLines at the 1 passed.
			if (filterCount > 0) {
				composer.startReplaceableGroup(-624473561);
				// The title reuses the same ArticleList_FilterTitle string as the icon's
				// description.
				styledTextSmall(ComposeResources.stringResource(R.string.ArticleList_FilterTitle, composer), null,
						AppTheme.colors(composer).secondaryText, null, 0, 0, null, composer, 0, 122);
				// dirty >> 6 & 0xe moves activeFilters' slot 0x380 into the callee's text slot.
				styledTextLight(activeFilters, null, AppTheme.colors(composer).secondaryText, null, 1, 0, null,
						composer, dirty >> 6 & 0xe | 0x6000, 106);
				composer.end(false);
			} else {
				composer.startReplaceableGroup(-624473166);
				// Defaults 250 cover modifier, textAlign, overflow, maxLines, minLines and tag, so
				// only text and colour are taken from this call.
				styledTextMedium(ComposeResources.stringResource(R.string.ArticleList_FilterTitle, composer), null,
						AppTheme.colors(composer).secondaryText, null, 0, 0, 0, null, composer, 0, 250);
				composer.end(false);
			}
			// The two calls close the column and then the row, in reverse order of opening.
			ComposeUtil.endNodeGroups(composer, false, true, false, false);
			ComposeUtil.endNodeGroups(composer, false, true, false, false);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new FilterRowLambda(actualModifier, filterCount, activeFilters, showCount, changed,
					defaults);
		}
	}

	/**
	 * A full-width row with a clickable filter area at the start and a clickable sort area at the
	 * end, each with weight 1. showFilter and showSorting default to true; with the filter area
	 * hidden the row uses ROW_START instead of SPACE_BETWEEN.
	 */
	public static final void filterSortBar(UiModifier modifier, int filterCount, String activeFilters,
			String selectedSorting, Callback0 onFilterClick, Callback0 onSortingClick, boolean showFilter,
			boolean showSorting, boolean showFilterCount, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(activeFilters, "activeFilters");
		Intrinsics.checkNotNullParameter(selectedSorting, "selectedSorting");
		Intrinsics.checkNotNullParameter(onFilterClick, "onFilterClick");
		Intrinsics.checkNotNullParameter(onSortingClick, "onSortingClick");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(-1522965572);
		// modifier is argument 0 with defaults bit 1; the nine arguments fill slots up to
		// 0xe000000.
		int noModifier = defaults & 1;
		int dirty;
		if (noModifier != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(modifier) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((defaults & 2) != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changedInt(filterCount) ? 32 : 16;
		}
		if ((defaults & 4) != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x380) == 0) {
			dirty |= composer.changed(activeFilters) ? 256 : 128;
		}
		if ((defaults & 8) != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0x1c00) == 0) {
			dirty |= composer.changed(selectedSorting) ? 2048 : 1024;
		}
		if ((defaults & 0x10) != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInstance(onFilterClick) ? 16384 : 8192;
		}
		// 196608 is 0x30000, the onSortingClick slot's fixed pattern when defaulted.
		if ((defaults & 0x20) != 0) {
			dirty |= 196608;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInstance(onSortingClick) ? 131072 : 65536;
		}
		int noShowFilter = defaults & 0x40;
		if (noShowFilter != 0) {
			dirty |= 0x180000;
		} else if ((0x380000 & changed) == 0) {
			dirty |= composer.changedBoolean(showFilter) ? 1048576 : 524288;
		}
		int noShowSorting = defaults & 0x80;
		if (noShowSorting != 0) {
			dirty |= 0xc00000;
		} else if ((0x1c00000 & changed) == 0) {
			dirty |= composer.changedBoolean(showSorting) ? 8388608 : 4194304;
		}
		if ((defaults & 0x100) != 0) {
			dirty |= 0x6000000;
		} else if ((0xe000000 & changed) == 0) {
			dirty |= composer.changedBoolean(showFilterCount) ? 67108864 : 33554432;
		}
		UiModifier actualModifier;
		// Nine slots: 0xb6db6db with 38347922 (0x2492492).
		if ((dirty & 0xb6db6db) == 38347922 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualModifier = modifier;
		} else {
			// Only the modifier and the two show flags get default values; defaulted callbacks and
			// strings keep what was passed.
			if (noModifier != 0) {
				actualModifier = ModifierCompanion.INSTANCE;
			} else {
				actualModifier = modifier;
			}
			if (noShowFilter != 0) {
				showFilter = true;
			}
			if (noShowSorting != 0) {
				showSorting = true;
			}
			UiModifier rowModifier = androidx.compose.foundation.layout.a_2.q(
					androidx.compose.foundation.layout.c_2.e(actualModifier, 1.0F), 0.0F, AppSpacing.small, 1);
			// SPACE_BETWEEN pushes the two areas apart when both appear; with the filter hidden,
			// the sort area alone starts at the row's start.
			SpacedArrangement arrangement = showFilter ? Arrangement.SPACE_BETWEEN : Arrangement.ROW_START;
			composer.startReplaceableGroup(693286680);
			MeasurePolicy rowPolicy = BoxKt.rowMeasurePolicy(arrangement, Alignments.TOP, composer);
			composer.startReplaceableGroup(-1323940314);
			int rowKeyHash = composer.compoundKeyHash;
			LocalValueMap rowLocals = composer.currentLocalMap();
			ComposeNode.COMPANION.getClass();
			NodeFactory constructor = NodeSetters.CONSTRUCTOR;
			ContentMaterializer rowContent = androidx.compose.ui.layout.a_2.m(rowModifier);
			boolean hasApplier = composer.applier instanceof NodeApplier;
			if (!hasApplier) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
			ComposeUtils.set(composer, rowPolicy, setMeasurePolicy);
			NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
			ComposeUtils.set(composer, rowLocals, setLocalMap);
			NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
			}
			ComposeUtil.materialize(0, rowContent, new ComposableLambda(composer), composer, 2058660585);
			RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
			composer.startReplaceableGroup(-1378080229);
			// Each area is emitted inside its own replaceable group, so hiding one does not shift
			// the other's slots.
			if (showFilter) {
				// The weighted modifier is made clickable with onFilterClick, so the whole area,
				// not just the icon, takes the tap.
				UiModifier filterModifier = androidx.compose.foundation.a_2.j(
						RowScopeWeights.weight(rowScope, ModifierCompanion.INSTANCE, 1.0F), onFilterClick);
				BoxAlignment centerStart = Alignments.CENTER_START;
				composer.startReplaceableGroup(733328855);
				MeasurePolicy filterPolicy = BoxMeasurePolicy.create(centerStart, false, composer);
				composer.startReplaceableGroup(-1323940314);
				int filterKeyHash = composer.compoundKeyHash;
				LocalValueMap filterLocals = composer.currentLocalMap();
				ContentMaterializer filterContent = androidx.compose.ui.layout.a_2.m(filterModifier);
				if (!hasApplier) {
					ComposerHelpers.invalidApplier();
					throw null;
				}
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				ComposeUtils.set(composer, filterPolicy, setMeasurePolicy);
				ComposeUtils.set(composer, filterLocals, setLocalMap);
				if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), filterKeyHash)) {
					ComposeUtil.updateCompositeKeyHash(filterKeyHash, composer, filterKeyHash, setKeyHash);
				}
				ComposeUtil.materialize(0, filterContent, new ComposableLambda(composer), composer, 2058660585);
				// filterCount and activeFilters keep slots 0x70 and 0x380, which match
				// filterChipRow's order; showFilterCount's 0xe000000 shifted right 15 becomes
				// 0x1c00, and defaults 1 lets filterChipRow use its own modifier default.
				filterChipRow(null, filterCount, activeFilters, showFilterCount, composer,
						dirty & 0x70 | dirty & 0x380 | dirty >> 15 & 0x1c00, 1);
				ComposeUtil.endNodeGroups(composer, false, true, false, false);
			}
			composer.end(false);
			composer.startReplaceableGroup(-692868088);
			// The sort area is centred at the end of its box and clickable with onSortingClick.
			if (showSorting) {
				UiModifier sortModifier = androidx.compose.foundation.a_2.j(
						RowScopeWeights.weight(rowScope, ModifierCompanion.INSTANCE, 1.0F), onSortingClick);
				BoxAlignment centerEnd = Alignments.CENTER_END;
				composer.startReplaceableGroup(733328855);
				MeasurePolicy sortPolicy = BoxMeasurePolicy.create(centerEnd, false, composer);
				composer.startReplaceableGroup(-1323940314);
				int sortKeyHash = composer.compoundKeyHash;
				LocalValueMap sortLocals = composer.currentLocalMap();
				ContentMaterializer sortContent = androidx.compose.ui.layout.a_2.m(sortModifier);
				if (!hasApplier) {
					ComposerHelpers.invalidApplier();
					throw null;
				}
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				ComposeUtils.set(composer, sortPolicy, setMeasurePolicy);
				ComposeUtils.set(composer, sortLocals, setLocalMap);
				if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), sortKeyHash)) {
					ComposeUtil.updateCompositeKeyHash(sortKeyHash, composer, sortKeyHash, setKeyHash);
				}
				ComposeUtil.materialize(0, sortContent, new ComposableLambda(composer), composer, 2058660585);
				// selectedSorting's slot 0x1c00 shifted right 6 becomes sortBar's slot 0x70;
				// defaults 1 drops the null modifier.
				sortBar(null, selectedSorting, composer, dirty >> 6 & 0x70, 1);
				ComposeUtil.endNodeGroups(composer, false, true, false, false);
			}
			// Closes the outer row after both optional areas.
			ComposeUtil.endNodeGroups(composer, false, false, true, false);
			composer.end(false);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new FilterSortLambda(actualModifier, filterCount, activeFilters, selectedSorting,
					onFilterClick, onSortingClick, showFilter, showSorting, showFilterCount, changed, defaults);
		}
	}

	/**
	 * Text in heading1 style with overflow before maxLines, so overflow uses bit 0x10 and slot
	 * 0xe000 and maxLines uses 0x20 and 0x70000; the restart variant is 2.
	 */
	public static final void styledTextBlue(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int overflow, int maxLines, String semanticsTag, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(-2112127162);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int noModifier = defaults & 2;
		if (noModifier != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			int colorBits;
			if ((defaults & 4) == 0 && composer.changedLong(color)) {
				colorBits = 256;
			} else {
				colorBits = 128;
			}
			dirty |= colorBits;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		int noOverflow = defaults & 0x10;
		if (noOverflow != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInt(overflow) ? 16384 : 8192;
		}
		int noMaxLines = defaults & 0x20;
		if (noMaxLines != 0) {
			dirty |= 0x30000;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInt(maxLines) ? 131072 : 65536;
		}
		int noTag = defaults & 0x40;
		if (noTag != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= composer.changed(semanticsTag) ? 1048576 : 524288;
		}
		String actualTag;
		UiModifier actualModifier;
		if ((dirty & 0x2db6db) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualTag = semanticsTag;
			actualModifier = modifier;
		} else {
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				actualModifier = modifier;
				actualTag = semanticsTag;
			} else {
				if (noModifier != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				} else {
					actualModifier = modifier;
				}
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				if (noTextAlign != 0) {
					actualAlign = null;
				}
				if (noOverflow != 0) {
					overflow = 2;
				}
				if (noMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (noTag != 0) {
					actualTag = "";
				} else {
					actualTag = semanticsTag;
				}
			}
			composer.endDefaults();
			composer.startReplaceableGroup(-1018873054);
			int tagChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
			Object remembered = composer.rememberedValue();
			if (tagChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new ContentLambda(actualTag, 20);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			// overflow's 0xe000 shifted right 9 reaches the callee's 0x70, and maxLines' 0x70000
			// shifted right 6 reaches 0x1c00.
			TextKt.text(text, SemanticsModifiers.semantics(actualModifier, false, semanticsBlock), color, 0L, null,
					null, null, 0L, null, actualAlign, 0L, overflow, false, maxLines, 0, null,
					AppTheme.typography(composer).heading1, composer,
					dirty & 0xe | dirty & 0x380 | dirty << 18 & 0x70000000,
					dirty >> 9 & 0x70 | dirty >> 6 & 0x1c00, 54776);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// The block's first two arguments follow this function's order, overflow then
			// maxLines.
			record.updateBlock = new MultiStyleTextLambda(overflow, maxLines, changed, defaults, 2, color,
					actualModifier, actualAlign, text, actualTag);
		}
	}

	/**
	 * Same structure as styledTextBlue in heading2 style with restart variant 3.
	 */
	public static final void styledTextGray(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int overflow, int maxLines, String semanticsTag, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(2104849863);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int noModifier = defaults & 2;
		if (noModifier != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			int colorBits;
			if ((defaults & 4) == 0 && composer.changedLong(color)) {
				colorBits = 256;
			} else {
				colorBits = 128;
			}
			dirty |= colorBits;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		int noOverflow = defaults & 0x10;
		if (noOverflow != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInt(overflow) ? 16384 : 8192;
		}
		int noMaxLines = defaults & 0x20;
		if (noMaxLines != 0) {
			dirty |= 0x30000;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInt(maxLines) ? 131072 : 65536;
		}
		int noTag = defaults & 0x40;
		if (noTag != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= composer.changed(semanticsTag) ? 1048576 : 524288;
		}
		String actualTag;
		UiModifier actualModifier;
		if ((dirty & 0x2db6db) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualTag = semanticsTag;
			actualModifier = modifier;
		} else {
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				actualModifier = modifier;
				actualTag = semanticsTag;
			} else {
				if (noModifier != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				} else {
					actualModifier = modifier;
				}
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				if (noTextAlign != 0) {
					actualAlign = null;
				}
				if (noOverflow != 0) {
					overflow = 2;
				}
				if (noMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (noTag != 0) {
					actualTag = "";
				} else {
					actualTag = semanticsTag;
				}
			}
			composer.endDefaults();
			composer.startReplaceableGroup(-1018872446);
			int tagChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
			Object remembered = composer.rememberedValue();
			if (tagChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new ContentLambda(actualTag, 21);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			// Forwarding matches styledTextBlue because overflow and maxLines are in the same
			// positions.
			TextKt.text(text, SemanticsModifiers.semantics(actualModifier, false, semanticsBlock), color, 0L, null,
					null, null, 0L, null, actualAlign, 0L, overflow, false, maxLines, 0, null,
					AppTheme.typography(composer).heading2, composer,
					dirty & 0xe | dirty & 0x380 | dirty << 18 & 0x70000000,
					dirty >> 9 & 0x70 | dirty >> 6 & 0x1c00, 54776);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new MultiStyleTextLambda(overflow, maxLines, changed, defaults, 3, color,
					actualModifier, actualAlign, text, actualTag);
		}
	}

	/**
	 * Same structure as styledTextBlue in heading3 style with restart variant 4.
	 */
	public static final void styledTextAccent(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int overflow, int maxLines, String semanticsTag, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(2026859592);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int noModifier = defaults & 2;
		if (noModifier != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			int colorBits;
			if ((defaults & 4) == 0 && composer.changedLong(color)) {
				colorBits = 256;
			} else {
				colorBits = 128;
			}
			dirty |= colorBits;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		int noOverflow = defaults & 0x10;
		if (noOverflow != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInt(overflow) ? 16384 : 8192;
		}
		int noMaxLines = defaults & 0x20;
		if (noMaxLines != 0) {
			dirty |= 0x30000;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInt(maxLines) ? 131072 : 65536;
		}
		int noTag = defaults & 0x40;
		if (noTag != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= composer.changed(semanticsTag) ? 1048576 : 524288;
		}
		String actualTag;
		UiModifier actualModifier;
		if ((dirty & 0x2db6db) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualTag = semanticsTag;
			actualModifier = modifier;
		} else {
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				actualModifier = modifier;
				actualTag = semanticsTag;
			} else {
				if (noModifier != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				} else {
					actualModifier = modifier;
				}
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				if (noTextAlign != 0) {
					actualAlign = null;
				}
				if (noOverflow != 0) {
					overflow = 2;
				}
				if (noMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (noTag != 0) {
					actualTag = "";
				} else {
					actualTag = semanticsTag;
				}
			}
			composer.endDefaults();
			composer.startReplaceableGroup(-1018871838);
			int tagChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
			Object remembered = composer.rememberedValue();
			if (tagChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new ContentLambda(actualTag, 22);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			// Same slot forwarding as the other functions that take overflow before maxLines.
			TextKt.text(text, SemanticsModifiers.semantics(actualModifier, false, semanticsBlock), color, 0L, null,
					null, null, 0L, null, actualAlign, 0L, overflow, false, maxLines, 0, null,
					AppTheme.typography(composer).heading3, composer,
					dirty & 0xe | dirty & 0x380 | dirty << 18 & 0x70000000,
					dirty >> 9 & 0x70 | dirty >> 6 & 0x1c00, 54776);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new MultiStyleTextLambda(overflow, maxLines, changed, defaults, 4, color,
					actualModifier, actualAlign, text, actualTag);
		}
	}

	/**
	 * Emits a box holding a centred DividerRenderer in the theme's progress colour when visible is
	 * true, and nothing otherwise; the restart block is registered in both cases.
	 */
	public static final void checkboxStatusBadge(boolean visible, Composer parentComposer, int changed) {
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(1878500703);
		// A single slot: mask 0xb keeps bit 0 and two bits of the slot, and 2 means unchanged.
		if ((((changed & 0xe) == 0 ? (composer.changedBoolean(visible) ? 4 : 2) | changed : changed) & 0xb) == 2
				&& composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else if (visible) {
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			UiModifier boxModifier = androidx.compose.foundation.layout.c_2.d(companion);
			composer.startReplaceableGroup(733328855);
			MeasurePolicy boxPolicy = BoxMeasurePolicy.create(Alignments.TOP_START, false, composer);
			composer.startReplaceableGroup(-1323940314);
			int boxKeyHash = composer.compoundKeyHash;
			LocalValueMap boxLocals = composer.currentLocalMap();
			ComposeNode.COMPANION.getClass();
			NodeFactory constructor = NodeSetters.CONSTRUCTOR;
			ContentMaterializer boxContent = androidx.compose.ui.layout.a_2.m(boxModifier);
			if (!(composer.applier instanceof NodeApplier)) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY);
			ComposeUtils.set(composer, boxLocals, NodeSetters.SET_LOCAL_MAP);
			NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
			}
			ComposeUtil.materialize(0, boxContent, new ComposableLambda(composer), composer, 2058660585);
			// The divider is placed with CENTER alignment inside the box.
			DividerRenderer.draw(androidx.compose.foundation.layout.b_2.a.a(companion, Alignments.CENTER),
					AppTheme.colors(composer).progress, 0.0F, 0L, 0, composer, 0, 28);
			ComposeUtil.endNodeGroups(composer, false, true, false, false);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new BooleanLambda(visible, changed);
		}
	}

	/**
	 * Sort entry: a row whose end-aligned column shows the SortBy title and the selected sorting,
	 * followed by the sort icon.
	 */
	public static final void sortBar(UiModifier modifier, String selectedSorting, Composer parentComposer, int changed,
			int defaults) {
		Intrinsics.checkNotNullParameter(selectedSorting, "selectedSorting");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(1269341327);
		// modifier is argument 0 with defaults bit 1; selectedSorting's default bit 2 only sets
		// its slot pattern.
		int noModifier = defaults & 1;
		int dirty;
		UiModifier actualModifier;
		if (noModifier != 0) {
			dirty = changed | 6;
			actualModifier = modifier;
		} else if ((changed & 0xe) == 0) {
			actualModifier = modifier;
			dirty = changed | (composer.changed(modifier) ? 4 : 2);
		} else {
			actualModifier = modifier;
			dirty = changed;
		}
		if ((defaults & 2) != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(selectedSorting) ? 32 : 16;
		}
		// Two slots: 0x5b with 18 (0x12) is 2 in both.
		if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			if (noModifier != 0) {
				actualModifier = companion;
			}
			// The row uses the resolved modifier with 48 applied and semantics from the SORT
			// block.
			UiModifier rowModifier = SemanticsModifiers.semantics(
					androidx.compose.foundation.layout.c_2.g(actualModifier, 48), false,
					app.article.ui.SemanticsLambda.SORT);
			HorizontalArrangement rowArrangement = Arrangement.ROW_START;
			VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
			composer.startReplaceableGroup(693286680);
			MeasurePolicy rowPolicy = BoxKt.rowMeasurePolicy(rowArrangement, centerVertically, composer);
			composer.startReplaceableGroup(-1323940314);
			int rowKeyHash = composer.compoundKeyHash;
			LocalValueMap rowLocals = composer.currentLocalMap();
			ComposeNode.COMPANION.getClass();
			NodeFactory constructor = NodeSetters.CONSTRUCTOR;
			ContentMaterializer rowContent = androidx.compose.ui.layout.a_2.m(rowModifier);
			boolean hasApplier = composer.applier instanceof NodeApplier;
			if (!hasApplier) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
			ComposeUtils.set(composer, rowPolicy, setMeasurePolicy);
			NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
			ComposeUtils.set(composer, rowLocals, setLocalMap);
			NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
			}
			ComposeUtil.materialize(0, rowContent, new ComposableLambda(composer), composer, 2058660585);
			// END alignment lines both text lines up at the column's end, next to the icon.
			HorizontalAlignment end = Alignments.END;
			composer.startReplaceableGroup(-483455358);
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, end, composer);
			composer.startReplaceableGroup(-1323940314);
			int columnKeyHash = composer.compoundKeyHash;
			LocalValueMap columnLocals = composer.currentLocalMap();
			ContentMaterializer columnContent = androidx.compose.ui.layout.a_2.m(companion);
			if (!hasApplier) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(composer, columnPolicy, setMeasurePolicy);
			ComposeUtils.set(composer, columnLocals, setLocalMap);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
			}
			ComposeUtil.materialize(0, columnContent, new ComposableLambda(composer), composer, 2058660585);
			// Defaults 122 replace everything but text and colour for the title.
			styledTextSmall(ComposeResources.stringResource(R.string.ArticleList_SortBy_BarTitle, composer), null,
					AppTheme.colors(composer).secondaryText, null, 0, 0, null, composer, 0, 122);
			// selectedSorting's slot 0x70 shifted right 3 becomes the callee's text slot 0xe.
			styledTextLight(selectedSorting, null, AppTheme.colors(composer).secondaryText, null, 0, 0, null, composer,
					dirty >> 3 & 0xe, 122);
			ComposeUtil.endNodeGroups(composer, false, true, false, false);
			// The icon after the column has AppSpacing.medium and AppSpacing.large on its two
			// sides, and its description repeats the bar title.
			UiModifier iconPadding = androidx.compose.foundation.layout.a_2.s(companion, AppSpacing.medium, 0.0F,
					AppSpacing.large, 0.0F, 10);
			androidx.compose.foundation.a_2.b(PainterResources.painterResource(R.drawable.articlepage_sort_by, composer),
					ComposeResources.stringResource(R.string.ArticleList_SortBy_BarTitle, composer), iconPadding, null,
					null, 0.0F, null, composer, 8, 120);
			ComposeUtil.endNodeGroups(composer, false, true, false, false);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			record.updateBlock = new SwitchingLambda(actualModifier, selectedSorting, changed, defaults, 6);
		}
	}

	/**
	 * Centred status panel built from a Status2: an optional image, a title, a message and up to
	 * two buttons. Each part sits in its own replaceable group and is emitted only when its field
	 * is non-null; a button also needs its callback, so a label without an action shows nothing.
	 */
	public static final void statusSection(Status2 status, Composer parentComposer, int changed) {
		Intrinsics.checkNotNullParameter(status, "status");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(2060461017);
		int dirty;
		if ((changed & 0xe) == 0) {
			dirty = (composer.changed(status) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((dirty & 0xb) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			UiModifier background = androidx.compose.foundation.a_2.d(
					androidx.compose.foundation.layout.c_2.d(companion),
					((ColorPalette) composer.consume(LocalDimens.LOCAL)).background(), Shapes.RECTANGLE);
			float largeSpacing = AppSpacing.large;
			UiModifier padded = androidx.compose.foundation.layout.a_2.q(background, largeSpacing, 0.0F, 2);
			composer.startReplaceableGroup(-1856100474);
			// The semantics block is rebuilt only when status's slot reads 4, meaning the status
			// object changed.
			int statusChanged = (dirty & 0xe) == 4 ? 1 : 0;
			Object remembered = composer.rememberedValue();
			if (statusChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new androidx.compose.ui.platform.j0_2(status, 19);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			UiModifier columnModifier = SemanticsModifiers.semantics(padded, false, semanticsBlock);
			CenteredArrangement center = Arrangement.CENTER;
			HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
			composer.startReplaceableGroup(-483455358);
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, composer);
			composer.startReplaceableGroup(-1323940314);
			int columnKeyHash = composer.compoundKeyHash;
			LocalValueMap columnLocals = composer.currentLocalMap();
			ComposeNode.COMPANION.getClass();
			NodeFactory constructor = NodeSetters.CONSTRUCTOR;
			ContentMaterializer columnContent = androidx.compose.ui.layout.a_2.m(columnModifier);
			if (!(composer.applier instanceof NodeApplier)) {
				ComposerHelpers.invalidApplier();
				throw null;
			}
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ComposeUtils.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
			ComposeUtils.set(composer, columnLocals, NodeSetters.SET_LOCAL_MAP);
			NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
				ComposeUtil.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
			}
			ComposeUtil.materialize(0, columnContent, new ComposableLambda(composer), composer, 2058660585);
			composer.startReplaceableGroup(-600908259);
			// The image resource id is nullable; the image is drawn 120 units on both sides with
			// AppSpacing.extraLarge below it.
			Number imageRes = status.imageRes;
			if (imageRes != null) {
				ImagePainter painter = PainterResources.painterResource(imageRes.intValue(), composer);
				UiModifier imagePadding = androidx.compose.foundation.layout.a_2.s(companion, 0.0F, 0.0F, 0.0F,
						AppSpacing.extraLarge, 7);
				// The same size value is used for both sides, so the image area is square.
				float imageSize = 120;
				androidx.compose.foundation.a_2.b(painter, null,
						androidx.compose.foundation.layout.c_2.o(
								androidx.compose.foundation.layout.c_2.g(imagePadding, imageSize), imageSize),
						null, null, 0.0F, null, composer, 440, 120);
			}
			composer.end(false);
			composer.startReplaceableGroup(-600907932);
			UiText title = status.title;
			// The title gets flags 48, modifier in its defaulted pattern, and defaults 116, so
			// colour, overflow, maxLines and tag come from styledTextBlue's defaults while
			// alignment 3 is kept.
			if (title != null) {
				styledTextBlue(ComposerHelpers.resolveText(title, composer),
						androidx.compose.foundation.layout.a_2.s(companion, 0.0F, 0.0F, 0.0F, largeSpacing, 7), 0L,
						new TextAlignValue(3), 0, 0, null, composer, 48, 116);
			}
			composer.end(false);
			composer.startReplaceableGroup(-600907706);
			UiText message = status.message;
			if (message != null) {
				// Defaults 1012 let styledText default everything except text, modifier and
				// alignment; AppSpacing.huge follows the message.
				styledText(ComposerHelpers.resolveText(message, composer),
						androidx.compose.foundation.layout.a_2.s(companion, 0.0F, 0.0F, 0.0F, AppSpacing.huge, 7), 0L,
						new TextAlignValue(3), 0, 0, 0, null, 0L, null, composer, 48, 1012);
			}
			composer.end(false);
			composer.startReplaceableGroup(-600907471);
			UiText primaryActionText = status.primaryActionText;
			// The outer group for the primary label is opened whether or not the callback exists,
			// keeping slot positions stable.
			if (primaryActionText != null) {
				composer.startReplaceableGroup(-600907416);
				Callback0 onPrimaryAction = status.onPrimaryAction;
				if (onPrimaryAction != null) {
					ComposerHelpers.primaryButton(0, 6, composer, null,
							new ButtonState(primaryActionText, onPrimaryAction, false, false, null, 28), null);
				}
				composer.end(false);
			}
			composer.end(false);
			composer.startReplaceableGroup(-1856099114);
			UiText secondaryActionText = status.secondaryActionText;
			// The secondary button uses primaryButton with the same arguments as the primary one
			// apart from its label and callback.
			if (secondaryActionText != null) {
				composer.startReplaceableGroup(-600907088);
				Callback0 onSecondaryAction = status.onSecondaryAction;
				if (onSecondaryAction != null) {
					ComposerHelpers.primaryButton(0, 6, composer, null,
							new ButtonState(secondaryActionText, onSecondaryAction, false, false, null, 28), null);
				}
				composer.end(false);
			}
			ComposeUtil.endNodeGroups(composer, false, false, true, false);
			composer.end(false);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// ComposableSwitch variant 18 re-invokes this function with the same status.
			record.updateBlock = new ComposableSwitch(changed, 18, status);
		}
	}

	/**
	 * Text in bodySmall style with maxLines before overflow, the same ordering as styledTextSmall;
	 * restart variant 5.
	 */
	public static final void styledTextItalic(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int maxLines, int overflow, String semanticsTag, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(218576517);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int noModifier = defaults & 2;
		if (noModifier != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			int colorBits;
			if ((defaults & 4) == 0 && composer.changedLong(color)) {
				colorBits = 256;
			} else {
				colorBits = 128;
			}
			dirty |= colorBits;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		int noMaxLines = defaults & 0x10;
		if (noMaxLines != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInt(maxLines) ? 16384 : 8192;
		}
		int noOverflow = defaults & 0x20;
		if (noOverflow != 0) {
			dirty |= 0x30000;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInt(overflow) ? 131072 : 65536;
		}
		int noTag = defaults & 0x40;
		if (noTag != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= composer.changed(semanticsTag) ? 1048576 : 524288;
		}
		String actualTag;
		UiModifier actualModifier;
		if ((dirty & 0x2db6db) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualTag = semanticsTag;
			actualModifier = modifier;
		} else {
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				actualModifier = modifier;
				actualTag = semanticsTag;
			} else {
				if (noModifier != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				} else {
					actualModifier = modifier;
				}
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				if (noTextAlign != 0) {
					actualAlign = null;
				}
				if (noMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (noOverflow != 0) {
					overflow = 2;
				}
				if (noTag != 0) {
					actualTag = "";
				} else {
					actualTag = semanticsTag;
				}
			}
			composer.endDefaults();
			composer.startReplaceableGroup(268846);
			int tagChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
			Object remembered = composer.rememberedValue();
			if (tagChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new ContentLambda(actualTag, 23);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			// Forwarding matches styledTextSmall: overflow right 12 and maxLines right 3.
			TextKt.text(text, SemanticsModifiers.semantics(actualModifier, false, semanticsBlock), color, 0L, null,
					null, null, 0L, null, actualAlign, 0L, overflow, false, maxLines, 0, null,
					AppTheme.typography(composer).bodySmall, composer,
					dirty & 0xe | dirty & 0x380 | dirty << 18 & 0x70000000,
					dirty >> 12 & 0x70 | dirty >> 3 & 0x1c00, 54776);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// maxLines comes first in the block's arguments, matching this function's order.
			record.updateBlock = new MultiStyleTextLambda(maxLines, overflow, changed, defaults, 5, color,
					actualModifier, actualAlign, text, actualTag);
		}
	}

	/**
	 * Text in caption style with overflow before maxLines, as in styledTextBlue; restart variant
	 * 6.
	 */
	public static final void styledTextCaps(String text, UiModifier modifier, long color, TextAlignValue textAlign,
			int overflow, int maxLines, String semanticsTag, Composer parentComposer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		ComposerImpl composer = (ComposerImpl) parentComposer;
		composer.startRestartGroup(1697739616);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int noModifier = defaults & 2;
		if (noModifier != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		if ((changed & 0x380) == 0) {
			int colorBits;
			if ((defaults & 4) == 0 && composer.changedLong(color)) {
				colorBits = 256;
			} else {
				colorBits = 128;
			}
			dirty |= colorBits;
		}
		int noTextAlign = defaults & 8;
		TextAlignValue actualAlign;
		if (noTextAlign != 0) {
			dirty |= 0xc00;
			actualAlign = textAlign;
		} else if ((changed & 0x1c00) == 0) {
			actualAlign = textAlign;
			dirty |= composer.changed(textAlign) ? 2048 : 1024;
		} else {
			actualAlign = textAlign;
		}
		int noOverflow = defaults & 0x10;
		if (noOverflow != 0) {
			dirty |= 0x6000;
		} else if ((0xe000 & changed) == 0) {
			dirty |= composer.changedInt(overflow) ? 16384 : 8192;
		}
		int noMaxLines = defaults & 0x20;
		if (noMaxLines != 0) {
			dirty |= 0x30000;
		} else if ((0x70000 & changed) == 0) {
			dirty |= composer.changedInt(maxLines) ? 131072 : 65536;
		}
		int noTag = defaults & 0x40;
		if (noTag != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= composer.changed(semanticsTag) ? 1048576 : 524288;
		}
		String actualTag;
		UiModifier actualModifier;
		if ((dirty & 0x2db6db) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualTag = semanticsTag;
			actualModifier = modifier;
		} else {
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				actualModifier = modifier;
				actualTag = semanticsTag;
			} else {
				if (noModifier != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				} else {
					actualModifier = modifier;
				}
				if ((defaults & 4) != 0) {
					color = ((ColorPalette) composer.consume(LocalDimens.LOCAL)).onBackground();
					dirty &= ~0x380;
				}
				if (noTextAlign != 0) {
					actualAlign = null;
				}
				if (noOverflow != 0) {
					overflow = 2;
				}
				if (noMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (noTag != 0) {
					actualTag = "";
				} else {
					actualTag = semanticsTag;
				}
			}
			composer.endDefaults();
			composer.startReplaceableGroup(269455);
			int tagChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
			Object remembered = composer.rememberedValue();
			if (tagChanged != 0 || remembered == ComposerEmpty.EMPTY) {
				remembered = new ContentLambda(actualTag, 24);
				composer.updateRememberedValue(remembered);
			}
			Callback1 semanticsBlock = (Callback1) remembered;
			composer.end(false);
			// Forwarding matches styledTextBlue: overflow right 9 and maxLines right 6.
			TextKt.text(text, SemanticsModifiers.semantics(actualModifier, false, semanticsBlock), color, 0L, null,
					null, null, 0L, null, actualAlign, 0L, overflow, false, maxLines, 0, null,
					AppTheme.typography(composer).caption, composer,
					dirty & 0xe | dirty & 0x380 | dirty << 18 & 0x70000000,
					dirty >> 9 & 0x70 | dirty >> 6 & 0x1c00, 54776);
		}
		ScopeUpdateRecord record = composer.endRestartGroup();
		if (record != null) {
			// Highest variant number used by the text functions in this class.
			record.updateBlock = new MultiStyleTextLambda(overflow, maxLines, changed, defaults, 6, color,
					actualModifier, actualAlign, text, actualTag);
		}
	}

	/**
	 * Registers a NavMenuProvider built from the activity, badge provider and current page;
	 * passing the activity as the lifecycle owner ties the registration to the activity's
	 * lifecycle.
	 */
	public static final void addTopNavMenu(HostActivity activity, BadgeProvider badgeProvider, String currentPage) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		activity.addMenuProvider(new NavMenuProvider(activity, badgeProvider, currentPage), activity);
	}

	/**
	 * Badges are stored as toolbar tags keyed by the two menu item ids; each is read and passed to
	 * AppHelpers.detachBadge with its id.
	 */
	public static final void detachNavBadges(HostActivity activity, Toolbar toolbar) {
		Intrinsics.checkNotNullParameter(activity, "<this>");
		Intrinsics.checkNotNullParameter(toolbar, "toolbar");
		AppHelpers.detachBadge((NavBadge) toolbar.getTag(R.id.top_nav_item_0), toolbar, R.id.top_nav_item_0);
		AppHelpers.detachBadge((NavBadge) toolbar.getTag(R.id.top_nav_item_1), toolbar, R.id.top_nav_item_1);
	}

	/**
	 * Returns b only when a is strictly smaller; with a NaN in either position the comparison is
	 * false and a is returned.
	 */
	public static float maxFloat(float a, float b) {
		return a < b ? b : a;
	}

	/**
	 * Abstract hooks for subclasses; the static helpers above never call them.
	 */
	public abstract void overrideConflict(CallableMember first, CallableMember second);

	public abstract void onFontRetrievalFailed(int reason);

	public abstract void onFontRetrieved(Typeface typeface, boolean fromCache);

	public abstract void putNextWaiter(FutureWaiter waiter, FutureWaiter next);

	public abstract void putWaiterThread(FutureWaiter waiter, Thread thread);

	/**
	 * Passes the collection straight to the member's setOverriddenMembers; it is not inspected or
	 * copied here.
	 */
	public void setOverriddenDescriptors(CallableMember member, Collection collection) {
		Intrinsics.checkNotNullParameter(member, "member");
		member.setOverriddenMembers(collection);
	}

	public abstract void addFakeOverride(CallableMember member);

	public abstract boolean casListeners(FutureState future, FutureListener expect, FutureListener update);

	public abstract boolean casValue(FutureState future, Object expect, Object update);

	public abstract boolean casWaiters(FutureState future, FutureWaiter expect, FutureWaiter update);
}
