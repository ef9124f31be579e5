package app.main

import digital.riag.appsolution.MainActivity

suspend fun MainActivity.onResumeStartup() {
    // Runs on every return to RESUMED, so each step here repeats per resume.
    trackTabSelected(MainActivity.tabForItemId(binding.bottomNavigation.selectedItemId))
    forceUpdateManager.checkForUpdate()
    // Consent setup is skipped while the banner is hidden.
    if (!hideBanner) {
        val manager = dataPolicyManager
        val startCallback = ConsentStartCallback(manager, this, 0)
        val listenerCallback = NoOpAction.LISTENER_CALLBACK
        manager.oneTrustSdk.startSDK(
            "cdn.cookielaw.org",
            manager.domainIdentifier,
            manager.languageCode,
            manager.sdkParams,
            startCallback
        )
        // The event listener is added after startSDK is called.
        val listener = ConsentEventListener(manager, listenerCallback)
        manager.oneTrustSdk.addEventListener(listener)
    }
}
