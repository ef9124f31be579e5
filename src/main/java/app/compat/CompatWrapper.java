/*
 * Adapts one of many unrelated objects to a set of callback and helper interfaces. Each
 * constructor fixes a kind code and stores a single target, and each method casts target to the
 * type it needs, so a method works only on an instance built by a constructor that stored that
 * type; otherwise it throws ClassCastException. Only onMenuItemSelected and onMenuModeChange
 * branch on kind, choosing between a WindowHolder and a Toolbar target. The other methods cover
 * preference writes, a list used as a stack, reads from a decoded Parcel, focus and soft-keyboard
 * handling, search filtering, pager back navigation and forwarding session events through a weak
 * reference.
 */
package app.compat;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import accessibility.CompatViewListener;

import actionbar.WindowHolder;

import appcontext.AppContextProvider;

import assurance.AssuranceEvent;
import assurance.AssuranceListener;
import assurance.AssuranceSession;
import assurance.ConsentVendorStore;
import assurance.OutboundEvent;
import assurance.ScreenshotPlugin;
import assurance.SessionBridge;

import banner.OTBannerDataHolder;

import buffers.ListBuffer;

import kotlin.jvm.internal.Intrinsics;

import com.adobe.marketing.mobile.assurance.AssuranceQuickConnectActivity;

import consent.ConsentRepository;

import filter.OtSdkFilterScreen;

import focus.FocusRunnable;

import fonts.FontItem;
import fonts.FontSourceHolder;

import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuHolder;
import menu.MenuItemCallback;
import menu.MenuItemImpl;
import menu.MenuItemPosition;
import menu.MenuTask;

import menuview.ActionMenuPresenter;
import menuview.MenuLifecycle;
import menuview.OptionsCallback;
import menuview.PanelCallbacks;

import pager.PagerHolder;

import prefs.PrefsUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import services.ContextService;
import services.Logger;
import services.ServiceHub;
import services.ServiceProvider;

import app.ui.compose2.SlotValue;

import textunit.UnsignedLongs;
import textunit.ZeroValues;

import textviews.SavedStateHolder;

import typeface.ViewHolderCallback;

import units.FloatMath;

import viewcompat.ClipDataApi21;
import viewcompat.ClipDataApi31;
import viewcompat.PrefsApi29;
import viewcompat.PrefsApi30;
import viewcompat.PrefsBaseImpl;
import viewcompat.ProviderHolder;
import viewcompat.ProviderSnapshot;
import viewcompat.ToolbarListener;

public class CompatWrapper implements PanelCallbacks, MenuItemCallback, OptionsCallback, MenuCallback, MenuLifecycle, ViewHolderCallback, CompatViewListener, AssuranceListener {
    //region Fields
    public final int kind;
    /**
     * The wrapped object, whose runtime type depends on the constructor used; no method checks its
     * type before casting.
     */
    public final Object target;
    //endregion

    //region Constructors
    /**
     * Creates a callback/wrapper around the default shared preferences file.
     *
     * <p>The same type is also used to wrap several UI and device compatibility targets.
     *
     * @param context context used to access preferences
     */
    public CompatWrapper(Context context) {
        // Kind 0 pairs with putIntPref and putStringPref, which cast target to SharedPreferences.
        kind = 0;
        target = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The caller picks both values, so the kind must agree with the target type that the called
     * methods will cast to.
     */
    public CompatWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CompatWrapper(AssuranceSession session) {
        kind = 28;
        // The session is held weakly so it can be collected while this listener stays registered;
        // onConnectionClosed and onEventReceived then do nothing once get() returns null.
        target = new WeakReference<>(session);
    }

    public CompatWrapper(WorkDatabase workDatabase) {
        kind = 25;
        // Throws on a null database before the field is assigned.
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        target = workDatabase;
    }

    public CompatWrapper(final ViewGroup viewGroup) {
        kind = 23;
        // Stores the group's overlay rather than the group itself.
        target = viewGroup.getOverlay();
    }

    public CompatWrapper(int kind) {
        this.kind = kind;
        // Kinds 9, 13, 18 and 10 get dedicated targets; every other kind, including 0 and 3, falls
        // through to an empty ArrayDeque.
        switch (kind) {
            case 9:
                // The buffer starts with an allocated array of 16 slots but a size of 0, so it is
                // empty.
                SlotValue[] slots = new SlotValue[16];
                ListBuffer buffer = new ListBuffer();
                buffer.items = slots;
                buffer.size = 0;
                target = buffer;
                break;
            case 13:
                // Devices at API 28 and above get ConsentRepository(0); older devices get
                // ConsentRepository(1).
                target = Build.VERSION.SDK_INT >= 28 ? new ConsentRepository(0) : new ConsentRepository(1);
                break;
            case 18:
                // Checks run from the highest level down, so API 31 also gets PrefsApi30, API 29
                // gets PrefsApi29, and anything below 29 gets the base implementation.
                if (Build.VERSION.SDK_INT >= 30) {
                    target = new PrefsApi30();
                } else if (Build.VERSION.SDK_INT >= 29) {
                    target = new PrefsApi29();
                } else {
                    target = new PrefsBaseImpl();
                }
                break;
            case 10:
                // This is the list that push and pop operate on.
                target = new ArrayList<>();
                break;
            default:
                target = new ArrayDeque<>();
        }
    }

    public CompatWrapper(View view) {
        kind = 12;
        target = view;
    }

    public CompatWrapper(android.widget.TextView textView) {
        kind = 22;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        } else {
            target = new SavedStateHolder(textView);
        }
    }

    public CompatWrapper(String parcelDataBase64) {
        kind = 11;
        // Decodes the Base64 text, loads the bytes into the parcel, then rewinds to position 0 so
        // that readDimension and readFloat2 start at the first value; after unmarshall the
        // position sits at the end of the data, and reads would find nothing.
        Parcel parcel = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(parcel, "obtain()");
        target = parcel;
        // Base64.decode throws IllegalArgumentException when the text is not valid Base64.
        final byte[] parcelData = Base64.decode(parcelDataBase64, Base64.DEFAULT);
        ((Parcel) target).unmarshall(parcelData, 0, parcelData.length);
        ((Parcel) target).setDataPosition(0);
    }

    public CompatWrapper(FontSourceHolder target) {
        kind = 14;
        this.target = target;
    }

    public CompatWrapper(ProviderSnapshot binder) {
        // Uses the same version ladder as kind 18 in the int constructor, but passes the binder on
        // to the chosen implementation.
        kind = 18;
        if (Build.VERSION.SDK_INT >= 30) {
            target = new PrefsApi30(binder);
        } else if (Build.VERSION.SDK_INT >= 29) {
            target = new PrefsApi29(binder);
        } else {
            target = new PrefsBaseImpl(binder);
        }
    }

    public CompatWrapper(ClipData clip, int mode) {
        kind = 16;
        // API 31 and above get ClipDataApi31; everything older gets ClipDataApi21.
        if (Build.VERSION.SDK_INT >= 31) {
            target = new ClipDataApi31(clip, mode);
        } else {
            target = new ClipDataApi21(clip, mode);
        }
    }
    //endregion

    public final void reportScreenshotError(String description) {
        // Builds a blob event with an empty blobId and the description as the error, then logs the
        // formatted message. Only when the plugin has a session is the message logged locally at
        // level 1 and the event queued; without a session the event is dropped after logging.
        HashMap map = new HashMap<>();
        map.put("blobId", "");
        map.put("error", description);
        OutboundEvent event = new OutboundEvent("blob", map);
        String message = String.format("Error while taking screenshot - Description: %s", description);
        Logger.error("Assurance", "BradaLinScreenshot", message);
        SessionBridge session = ((ScreenshotPlugin) target).session;
        if (session != null) {
            session.logLocal(1, message);
            ((ScreenshotPlugin) target).session.queueOutboundEvent(event);
        }
    }

    public final Object pop() {
        // Removes the most recently pushed item, so push and pop form a LIFO stack. On an empty
        // list the index is -1 and remove throws IndexOutOfBoundsException.
        ArrayList list = (ArrayList) target;
        return list.remove(list.size() - 1);
    }

    public final void push(Object item) {
        ((ArrayList) target).add(item);
    }

    //region MenuMethods
    public void requestFocusOnView() {
        // A view wrapped through the View constructor may be null, in which case the method
        // returns at once.
        View view = (View) target;
        if (view == null) {
            return;
        }

        View focused;
        // A view in edit mode, or one that accepts text input, is focused directly; otherwise the
        // view that already holds focus in the window is used.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            focused = view;

            view.requestFocus();
        } else {
            // Find the view that is currently focused.
            focused = view.getRootView().findFocus();
        }
        // When nothing in the window holds focus, the window's android.R.id.content view is used
        // instead.
        if (focused == null) {
            focused = ((View) target).getRootView().findViewById(android.R.id.content);
        }

        // FocusRunnable is posted rather than run now, and only when the chosen view's window has
        // focus; otherwise nothing is scheduled.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(
                    new FocusRunnable(
                            focused, 0));
        }
    }


    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Kind 3 never handles a selection. For any other kind the toolbar's h0_3 listener
        // decides, and the result is false when that listener is null.
        switch (this.kind) {
            case 3:
                return false;
            default:
                //for toolbar
                return ((Toolbar) target).h0_3 != null && ((Toolbar) target).h0_3.onMenuItemSelected(menu, item);
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            default:
                //for toolbar
                ActionMenuPresenter presenter = ((Toolbar) target).q.J;
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    for (ToolbarListener listener : ((Toolbar) target).W.providers) {
                        listener.onPrepareMenu(menu);
                    }
                }
                if (((Toolbar) target).h0_3 != null)
                    ((Toolbar) target).h0_3.onMenuModeChange(menu);
                break;

            case 3:
                // For kind 3, when the decor toolbar's q() is true the panel is reported as
                // closed. Otherwise onMenuOpened is called only if onPreparePanel returns true for
                // panel 0.
                if (((WindowHolder) target).decorToolbar.toolbar.q()) {
                    ((WindowHolder) target).windowCallback.onPanelClosed(
                            108, menu);
                } else {
                    if (((WindowHolder) target).windowCallback.onPreparePanel(
                            0, null, menu)) {
                        ((WindowHolder) target).windowCallback.onMenuOpened(
                                108, menu);
                    }
                }
                break;
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // When the closed menu is a MenuItemImpl, its root menu is closed with false first; then
        // the presenter's callback, if any, is notified.
        if (menu instanceof MenuItemImpl) {
            menu.getRootMenu().close(false);
        }
        if (((ActionMenuPresenter) target).callback != null) {
            ((ActionMenuPresenter) target).callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Opening the presenter's own menu is refused with false. Any other submenu must be a
        // MenuItemImpl, and its item id is stored in openSubMenuId before the callback decides the
        // result.
        if (subMenu == ((ActionMenuPresenter) target).menu) {
            return false;
        }
        // Remember the id of the item whose submenu is being opened.
        ((ActionMenuPresenter) target).openSubMenuId = ((MenuItemImpl) subMenu).item.id;

        return ((ActionMenuPresenter) target).callback != null && ((ActionMenuPresenter) target).callback.onOpenSubMenu(subMenu);
    }

    /**
     * The menu itself is the message token, so only the delayed task that onItemHoverEnter posted
     * for this menu is cancelled.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        //remove the pending runnable posted for this menu
        ((MenuHolder) target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onAttached() {
        //dummy
    }

    @Override
    public final void onDetached() {
        //dummy
    }

    @Override
    public final void onCleared() {
        //dummy
    }

    /**
     * The null token clears every pending hover task, not only this menu's, before at most one new
     * task is scheduled.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder mb, MenuItemPosition menuItemPosition) {

        //remove runnable and create new one to re-execute
        ((MenuHolder) target).hoverHandler.removeCallbacksAndMessages(null);

        // Finds mb's position among the showing menus; if mb is not showing, nothing is scheduled.
        int size = ((MenuHolder) target).showingMenus.size();
        int index = -1;

        for (int i = 0; i < size; i++) {
            if (mb == ((MenuEntry) ((MenuHolder) target).showingMenus.get(i)).menu) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }
        // The entry after mb, or null when mb is the last showing menu, is handed to MenuTask.
        MenuEntry nextRecord = index + 1 < ((MenuHolder) target).showingMenus.size()
                ? (MenuEntry) ((MenuHolder) target).showingMenus.get(index + 1) : null;

        Runnable run = new MenuTask(this, nextRecord, menuItemPosition, mb, 0);

        // The task runs 200 ms from now on the uptime clock and is tagged with mb so
        // onItemHoverExit can cancel it; for example, an uptime of 10000 gives 10200.
        long uptimeDelay = SystemClock.uptimeMillis() + 200; //200ms delay
        ((MenuHolder) target).hoverHandler.postAtTime(run, mb, uptimeDelay);
    }

    //endregion

    @Override
    public final boolean isQuickConnectActivityShown() {
        // Reads the current activity through the service hub. The checks throw if the hub or its
        // context service is null, and the cast requires the service to be an AppContextProvider.
        final ServiceHub serviceHub = ServiceProvider.instance;
        Intrinsics.checkNotNullExpressionValue(serviceHub, "ServiceProvider.getInstance()");
        ContextService contextService = serviceHub.getAppContextService();
        Intrinsics.checkNotNullExpressionValue(contextService, "ServiceProvider.getInstance().appContextService");
        return ((AppContextProvider) contextService).getCurrentActivity() instanceof AssuranceQuickConnectActivity;
    }

    @Override
    public final void onQueryTextSubmit(final String newText) {
        // Replaces the filter adapter's search text with the submitted query and refreshes it.
        Intrinsics.checkNotNullParameter(newText, "query");
        final OTBannerDataHolder d_ = ((OtSdkFilterScreen) target).getFilterAdapter();
        d_.searchText = newText;
        d_.refresh();
    }

    @Override
    public final void onQueryTextChange(final String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        // Empty text resets the search to an empty string, and any other text replaces it; both
        // paths refresh the adapter.
        if (newText.length() == 0) {
            final OTBannerDataHolder d_ = ((OtSdkFilterScreen) target).getFilterAdapter();
            d_.searchText = "";
            d_.refresh();
            return;
        }
        final OTBannerDataHolder d_ = ((OtSdkFilterScreen) target).getFilterAdapter();
        d_.searchText = newText;
        d_.refresh();
    }

    /**
     * The value comes first and the key second; apply writes to disk asynchronously.
     */
    public final void putIntPref(int n, String string) {
        ((SharedPreferences) target).edit().putInt(string, n).apply();
    }

    public final void putStringPref(String key, String value) {
        PrefsUtil.putString((SharedPreferences) target, key, value);
    }

    @Override
    public final boolean perform(View lastSuccessfullyDisplayedView) {
        PagerHolder holder = ((PagerHolder) target);
        ViewPager2 pager = (ViewPager2) lastSuccessfullyDisplayedView;
        // Move back to the previous page.
        int prevSuccessfullyDisplayedPosition = pager.getCurrentItem() - 1;
        ViewPager2 viewPager = holder.viewPager;
        // The holder's pager moves, with smooth scrolling, only when its H flag is set; true is
        // returned either way.
        if (viewPager.H) {
            viewPager.c(
                    prevSuccessfullyDisplayedPosition, true);
        }
        return true;
    }

    @Override
    public void onProgressChanged(int errorCode) {

    }

    @Override
    public void onStatusChanged(int resultCode) {

    }

    @Override
    public final int getWeight(Object item) {
        // The item must be a FontItem; isItalic has the same requirement.
        return ((FontItem) item).weight;
    }

    @Override
    public final boolean isItalic(Object item) {
        return ((FontItem) item).italic;
    }

    public final ProviderSnapshot getSessionBinder() {
        // Needs a target built as a ProviderHolder, and returns a fresh snapshot from build.
        return ((ProviderHolder) target).build();
    }

    @Override
    public final void onConnectionClosed() {
        // The referent is read once into a local, so it cannot be cleared between the null check
        // and the call.
        ConsentVendorStore store = (ConsentVendorStore) ((WeakReference) target).get();
        if (store != null) {
            ((AssuranceSession) store).handleConnectionClosed();
        }
    }

    @Override
    public final void onEventReceived(AssuranceEvent event, boolean isSuccess) {
        ConsentVendorStore store = (ConsentVendorStore) ((WeakReference) target).get();
        if (store != null) {
            ((AssuranceSession) store).handleEvent(event);
        }
    }

    public final int dataAvail2() {
        // Reports the bytes left between the current read position and the end of the parcel data.
        return ((Parcel) target).dataAvail();
    }

    public final float readFloat2() {
        return ((Parcel) target).readFloat();
    }

    public final long readDimension() {
        // Reads a one-byte type tag. Tags 1 and 2 give a nonzero unit, and only then is a float
        // read and packed with that unit. Any other tag gives unit 0 and returns UNSPECIFIED
        // without reading a float, so the parcel advances by one byte instead of five.
        long type = ((Parcel) target).readByte();
        long unit;

        if (type == 1) {
            unit = 4294967296L;
        } else if (type == 2) {
            unit = 8589934592L;
        } else {
            unit = 0L;
        }

        return UnsignedLongs.areEqual(unit, 0L)
                ? ZeroValues.UNSPECIFIED
                : FloatMath.pack(readFloat2(), unit);
    }

    public void hideSoftInput() {
        // Hides the keyboard for the wrapped view's window and does nothing when the view is null.
        if ((View) target != null) {
            ((InputMethodManager) ((View) target).getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(((View) target).getWindowToken(), 0);
        }
    }
}
