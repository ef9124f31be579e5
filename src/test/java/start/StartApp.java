package start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.StandInApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (README "Start"), not a test: launches the app as Android does, through the
 * manifest's launcher intent, or with -Dstart.uri=<deep link> through a VIEW intent of that URI;
 * with -Dstart.tab=<index> it then selects that bottom tab, and -Dstart.steps runs the user's steps in
 * order (README "Start"); -Dstart.taps=<n> taps the toolbar n times first and confirms the dialog that
 * opens (six open the developer settings). It prints what the screen shows (view texts and Compose
 * semantics texts), the notifications shown and the events tracked, and saves a PNG of it to
 * target/start.png. The backend stand-in
 * runs for the whole start, and the app reaches it through its developer setting (API mode custom
 * with the stand-in's address).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StandInApplication.class, shadows = StartApp.PlayServicesPresent.class)
public class StartApp {

    /**
     * The start command's device has Google Play services, as the app's devices do: GoogleApiAvailability
     * answers success here (Robolectric's own device has no Play services package).
     */
    @org.robolectric.annotation.Implements(com.google.android.gms.common.GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @org.robolectric.annotation.Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return com.google.android.gms.common.ConnectionResult.SUCCESS;
        }
    }

    /** The app's activities as Android stacks them, the shown one last, each with what started it. */
    private static final List<Screen> stack = new java.util.ArrayList<>();

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final org.robolectric.shadows.ShadowActivity.IntentForResult startedBy;

        Screen(ActivityController<? extends Activity> controller, org.robolectric.shadows.ShadowActivity.IntentForResult startedBy) {
            this.controller = controller;
            this.startedBy = startedBy;
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The application started the stand-in and pointed the app at it before its graph was made.
        BackendServer backend = StandInApplication.backend;
        System.out.println("BACKEND " + backend.baseUrl());
        try {
            launch(context);
        } finally {
            backend.stop();
        }
    }

    private void launch(Context context) throws Exception {
        // The device's maps app, which takes the navigation the store finder hands on.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "maps.NavigationActivity");
        org.robolectric.shadows.ShadowPackageManager packages = Shadows.shadowOf(context.getPackageManager());
        packages.addActivityIfNotPresent(maps);
        android.content.IntentFilter navigation = new android.content.IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(maps, navigation);
        Activity shown = open(context, System.getProperty("start.uri", ""));
        String tab = System.getProperty("start.tab", "");
        if (!tab.isEmpty()) {
            BottomNavigationView nav = findNav(shown.getWindow().getDecorView());
            if (nav == null) {
                throw new IllegalStateException("the screen has no bottom navigation");
            }
            nav.setSelectedItemId(nav.getMenu().getItem(Integer.parseInt(tab)).getItemId());
            settle();
        }
        for (String step : System.getProperty("start.steps", "").split(";")) {
            shown = step(context, shown, step.trim());
        }

        View root = shown.getWindow().getDecorView();
        // Drawn first: Compose lays out what changed since the last frame (a lazy list's new items) when drawn.
        save(root, new File("target/start.png"));
        System.out.println("SCREEN " + shown.getClass().getName());
        print(root, "  ");
        // Dialogs open over the screen (the consent banner, for one), topmost last.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("DIALOG");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        android.app.NotificationManager notifications = context.getSystemService(android.app.NotificationManager.class);
        for (android.app.Notification n : Shadows.shadowOf(notifications).getAllNotifications()) {
            System.out.println("NOTIFICATION " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
        }
        for (com.exponea.sdk.Exponea.TrackedEvent event : com.exponea.sdk.Exponea.INSTANCE.getTrackedEvents()) {
            System.out.println("TRACKED " + event.getEventType() + " " + event.getProperties());
        }
        // What the app asked of Play (in-app update and review), which Robolectric's device lacks.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("PlayCore")) {
            System.out.println("PLAY " + item.msg.replaceAll("^UID: \\[\\d+\\]\\s+PID: \\[\\d+\\]\\s+", ""));
        }
    }

    /** Launches the launcher activity, or the one a VIEW intent of the URI resolves to; returns what shows. */
    private static Activity open(Context context, String uri) throws Exception {
        Intent intent = uri.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("no activity of the manifest takes " + intent);
        }
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        System.out.println("START " + intent);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity launched = push(type, intent, null);
        settle();
        String taps = System.getProperty("start.taps", "");
        if (!taps.isEmpty()) {
            tapToolbar(launched, Integer.parseInt(taps));
        }
        return topActivity(launched);
    }

    /** Starts the activity over the shown one, as Android does: the shown one pauses, the new one resumes, the shown one stops. */
    private static Activity push(Class<? extends Activity> type, Intent intent, org.robolectric.shadows.ShadowActivity.IntentForResult startedBy) {
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(new Screen(controller, startedBy));
        if (below != null) {
            below.controller.stop();
        }
        return controller.get();
    }

    /**
     * One step of -Dstart.steps: `click:<text>` taps the shown view or Compose node with that text (the
     * topmost dialog first), `type:<a>|<b>` fills the screen's text fields in order, `uri:<link>` opens a
     * deep link, `push:<title>` hands a push with that title to the app's messaging service as Firebase does,
     * `web:<address>` sends the shown web view's page there. `click:#<id>` taps the view of that id. A click that no view takes goes to the toolbar's menu item (or sub-menu item) of that title.
     * `place:<lat>,<lng>` picks a place there in Google's place autocomplete, which the shown screen handed on.
     */
    private static Activity step(Context context, Activity shown, String step) throws Exception {
        if (step.isEmpty()) {
            return shown;
        }
        System.out.println("STEP " + step);
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("uri:")) {
            return open(context, arg);
        } else if (step.startsWith("push:")) {
            org.robolectric.android.controller.ServiceController<digital.riag.appsolution.push.BloomreachFirebaseMessagingService> service =
                    Robolectric.buildService(digital.riag.appsolution.push.BloomreachFirebaseMessagingService.class).create();
            service.get().onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("start@fcm.googleapis.com")
                    .addData("title", arg).addData("message", arg).build());
        } else if (step.startsWith("place:")) {
            // The user picks a place in Google's autocomplete screen: it answers its launcher with the place.
            String[] at = arg.split(",");
            Intent picked = new Intent().putExtra("places/selected_place", com.google.android.libraries.places.api.model.Place.builder()
                    .setLocation(new com.google.android.gms.maps.model.LatLng(Double.parseDouble(at[0]), Double.parseDouble(at[1]))).build());
            Shadows.shadowOf(handedOnBy).receiveResult(handedOn.intent, Activity.RESULT_OK, picked);
        } else if (step.equals("pull")) {
            // A finger drags the screen's content down from near its top, as pull to refresh takes it.
            View content = shown.findViewById(android.R.id.content);
            int[] at = new int[2];
            content.getLocationOnScreen(at);
            float x = at[0] + content.getWidth() / 2f, y = at[1] + content.getHeight() / 5f;
            long down = android.os.SystemClock.uptimeMillis();
            shown.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 20; i++) {
                org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                shown.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            shown.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y + 800, 0));
        } else if (step.startsWith("web:")) {
            // The shown web view's page goes to the address (a path is the stand-in's), as its form
            // would send it; where the answer redirects, the web view's client is asked, as on a device.
            List<View> webViews = new java.util.ArrayList<>();
            collect(shown.getWindow().getDecorView(), android.webkit.WebView.class, webViews);
            android.webkit.WebView web = (android.webkit.WebView) webViews.get(0);
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(
                    arg.contains("://") ? arg : StandInApplication.backend.baseUrl() + arg).openConnection();
            page.setInstanceFollowRedirects(false);
            String location = page.getHeaderField("Location");
            System.out.println("WEB " + page.getResponseCode() + (location == null ? "" : " -> " + location));
            if (location != null && !Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(location))) {
                web.loadUrl(location);
            }
        } else {
            List<View> roots = new java.util.ArrayList<>();
            List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing()) {
                    roots.add(dialogs.get(i).getWindow().getDecorView());
                }
            }
            roots.add(shown.getWindow().getDecorView());
            // A frame first, as a device draws one before the user taps: Compose lays out what changed
            // since the last frame (a lazy list's new items in the main tabs' pager).
            View decor = shown.getWindow().getDecorView();
            decor.draw(new Canvas(Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888)));
            boolean done = step.startsWith("type:") ? type(roots.get(roots.size() - 1), new java.util.ArrayDeque<>(java.util.Arrays.asList(arg.split("\\|"))))
                    : roots.stream().anyMatch(root -> click(root, arg)) || clickMenu(shown, arg);
            if (!done) {
                throw new IllegalStateException("nothing on the screen takes " + step);
            }
        }
        settle();
        return topActivity(shown);
    }

    private static boolean clickMenu(Activity activity, String title) {
        List<View> toolbars = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class, toolbars);
        for (View toolbar : toolbars) {
            android.view.MenuItem item = menuItem(((androidx.appcompat.widget.Toolbar) toolbar).getMenu(), title);
            if (item != null) {
                // A shown item takes the tap, whatever its handler answers.
                activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
                return true;
            }
        }
        return false;
    }

    private static android.view.MenuItem menuItem(android.view.Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                return item;
            }
            android.view.MenuItem sub = item.hasSubMenu() ? menuItem(item.getSubMenu(), title) : null;
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    private static boolean click(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (text.startsWith("#")) {
            View byId = view.findViewById(view.getResources().getIdentifier(text.substring(1), "id", view.getContext().getPackageName()));
            return byId != null && byId.isShown() && (byId.isEnabled() ? byId.performClick() || true : disabled(text));
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                // A list's row (a dialog's choice, for one) is tapped through its list, as a device does.
                if (v.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    return list.performItemClick(v, position, list.getItemIdAtPosition(position)) || true;
                }
                if (v.isClickable()) {
                    return v.isEnabled() ? v.performClick() || true : disabled(text);
                }
            }
        }
        if (view instanceof RootForTest) {
            SemanticsNode node = find(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
            if (node != null && node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                return disabled(text);
            }
            if (node != null) {
                ((kotlin.jvm.functions.Function0<?>) node.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A disabled control takes the tap and does nothing, as on a device. */
    private static boolean disabled(String text) {
        System.out.println("DISABLED " + text);
        return true;
    }

    /** The clickable Compose node (merged with its children) that shows the text. */
    private static SemanticsNode find(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())
                && config.contains(SemanticsProperties.INSTANCE.getText())
                && ((List<AnnotatedString>) config.get(SemanticsProperties.INSTANCE.getText())).stream().anyMatch(t -> t.getText().equals(text))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Fills the shown text fields (views, then Compose fields) with the values, in screen order. */
    private static boolean type(View view, java.util.Deque<String> values) {
        if (values.isEmpty() || !view.isShown()) {
            return values.isEmpty();
        }
        if (view instanceof android.widget.EditText) {
            ((android.widget.EditText) view).setText(values.poll());
        }
        if (view instanceof RootForTest) {
            typeSemantics(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), values);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                type(group.getChildAt(i), values);
            }
        }
        return values.isEmpty();
    }

    private static void typeSemantics(SemanticsNode node, java.util.Deque<String> values) {
        androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>>> setText =
                androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText();
        if (!values.isEmpty() && node.getConfig().contains(setText)) {
            node.getConfig().get(setText).getAction().invoke(new AnnotatedString(values.poll(), java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        }
        for (SemanticsNode child : node.getChildren()) {
            typeSemantics(child, values);
        }
    }

    /** Lets the main thread run what the app posted, network answers included, for a while. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Taps the screen's toolbar n times (MainActivity's hidden entry to the developer settings), then
     * confirms the dialog that opens with its positive button.
     */
    private static void tapToolbar(Activity activity, int n) throws InterruptedException {
        View toolbar = activity.findViewById(activity.getResources().getIdentifier("toolbar", "id", activity.getPackageName()));
        for (int i = 0; i < n; i++) {
            toolbar.performClick();
        }
        settle();
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (latest instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) latest).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
    }

    /**
     * The activity the shown one started last, if it started any of the app's, else itself; where the
     * shown one finishes, the one beneath it, which gets its result if it asked for one, as on Android.
     */
    private static Activity topActivity(Activity launched) throws InterruptedException {
        Activity current = launched;
        while (true) {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = nextAppActivity(current);
            if (next != null) {
                System.out.println("STARTED " + next.intent);
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.intent.getComponent().getClassName());
                    current = push(type, next.intent, next);
                } catch (ClassNotFoundException e) {
                    System.out.println("NOT IN THE BUILD " + next.intent.getComponent().getClassName());
                    return current;
                }
            } else if (current.isFinishing() && stack.size() > 1) {
                System.out.println("FINISHED " + current.getClass().getName());
                Screen done = stack.remove(stack.size() - 1);
                Screen below = stack.get(stack.size() - 1);
                done.controller.pause();
                below.controller.restart();
                if (done.startedBy != null && done.startedBy.requestCode >= 0) {
                    Shadows.shadowOf(below.controller.get()).receiveResult(done.startedBy.intent,
                            Shadows.shadowOf(current).getResultCode(), Shadows.shadowOf(current).getResultIntent());
                }
                below.controller.resume();
                done.controller.stop().destroy();
                current = below.controller.get();
            } else {
                return current;
            }
            settle();
        }
    }

    /** The screen of Google's that the shown activity handed on last (the place autocomplete), and who did. */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult handedOn;
    private static Activity handedOnBy;

    /**
     * The last intent the activity started for one of the app's activities, or null. Intents for other
     * apps, and for Google's own screens (Play services, places), are handed on.
     */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult nextAppActivity(Activity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult found = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).getNextStartedActivityForResult(); next != null;
                next = Shadows.shadowOf(activity).getNextStartedActivityForResult()) {
            if (next.intent.getComponent() != null && activity.getPackageName().equals(next.intent.getComponent().getPackageName())
                    && !next.intent.getComponent().getClassName().startsWith("com.google.android.")) {
                found = next;
            } else {
                System.out.println("HANDED ON " + next.intent);
                handedOn = next;
                handedOnBy = activity;
            }
        }
        return found;
    }

    private static BottomNavigationView findNav(View view) {
        List<View> found = new java.util.ArrayList<>();
        collect(view, BottomNavigationView.class, found);
        return found.isEmpty() ? null : (BottomNavigationView) found.get(0);
    }

    /** Prints the texts of the shown views, and of Compose content its semantics texts. */
    private static void print(View view, String indent) {
        // A web view's page: it stays hidden here, as no page engine runs to finish loading it.
        if (view instanceof WebView && ((View) view.getParent()).isShown()) {
            System.out.println(indent + "web page: " + Shadows.shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + "text: " + text);
            }
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            int id = Shadows.shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
            if (id > 0 && id >>> 24 == 0x7f) {
                System.out.println(indent + "image: " + view.getResources().getResourceEntryName(id));
            }
        }
        if (view instanceof RootForTest) {
            printSemantics(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent);
        }
        // The toolbar's menu items with the count badge the app attached to them (NavMenus keeps it in the toolbar's tag of the item id).
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                Object badge = view.getTag(menu.getItem(i).getItemId());
                if (badge instanceof com.google.android.material.badge.BadgeDrawable && ((com.google.android.material.badge.BadgeDrawable) badge).isVisible()) {
                    System.out.println(indent + "badge " + menu.getItem(i).getTitle() + ": " + ((com.google.android.material.badge.BadgeDrawable) badge).getNumber());
                }
            }
        }
        if (view instanceof BottomNavigationView) {
            BottomNavigationView nav = (BottomNavigationView) view;
            for (int i = 0; i < nav.getMenu().size(); i++) {
                boolean selected = nav.getMenu().getItem(i).getItemId() == nav.getSelectedItemId();
                System.out.println(indent + "tab " + i + ": " + nav.getMenu().getItem(i).getTitle() + (selected ? " (selected)" : ""));
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static void printSemantics(SemanticsNode node, String indent) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : (List<AnnotatedString>) config.get(SemanticsProperties.INSTANCE.getText())) {
                System.out.println(indent + "compose text: " + text.getText());
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            System.out.println(indent + "compose field: " + config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String description : (List<String>) config.get(SemanticsProperties.INSTANCE.getContentDescription())) {
                System.out.println(indent + "compose description: " + description);
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            printSemantics(child, indent);
        }
    }

    private static void save(View root, File file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG " + file.getAbsolutePath() + " " + width + "x" + height);
    }
}
