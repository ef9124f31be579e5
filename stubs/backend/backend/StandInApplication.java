package backend;

import digital.riag.appsolution.MainApplication;

/**
 * Part of the backend stand-in: the app's own application, created with the stand-in already up and
 * the app pointed at it through its developer setting, as a saved setting and a restart leave the
 * app. The start command and the tests that reach the stand-in through the app's graph run with it
 * (Robolectric's {@code @Config(application = StandInApplication.class)}).
 */
public class StandInApplication extends MainApplication {
    /** The stand-in started with the current application. */
    public static BackendServer backend;

    @Override
    public void onCreate() {
        freshComposeDispatcher();
        backend = BackendServer.start();
        BackendServer.pointApp(this, backend.baseUrl());
        super.onCreate();
    }

    /**
     * Robolectric runs each test on the same main thread and clears its looper between tests, but
     * Compose keeps one UI dispatcher for that thread for the whole JVM: a frame it had asked for when
     * the last test ended is cleared with the looper and never runs, and the dispatcher, still waiting
     * for it, asks for no other, so no later screen would compose. Each application (one a test) gets a
     * fresh one, as a new process does.
     */
    private static void freshComposeDispatcher() {
        try {
            java.lang.reflect.Field main = androidx.compose.ui.platform.AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
            main.setAccessible(true);
            Object lazy = main.get(null);
            java.lang.reflect.Field value = lazy.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            if (!(value.get(lazy) instanceof kotlin.coroutines.CoroutineContext)) {
                return;
            }
            java.lang.reflect.Constructor<androidx.compose.ui.platform.AndroidUiDispatcher> make =
                    androidx.compose.ui.platform.AndroidUiDispatcher.class.getDeclaredConstructor(android.view.Choreographer.class, android.os.Handler.class);
            make.setAccessible(true);
            androidx.compose.ui.platform.AndroidUiDispatcher dispatcher = make.newInstance(
                    android.view.Choreographer.getInstance(), androidx.core.os.HandlerCompat.createAsync(android.os.Looper.getMainLooper()));
            value.set(lazy, dispatcher.plus(dispatcher.getFrameClock()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
