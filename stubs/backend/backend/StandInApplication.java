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
        backend = BackendServer.start();
        BackendServer.pointApp(this, backend.baseUrl());
        super.onCreate();
    }
}
