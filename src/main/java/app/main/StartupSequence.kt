/*
 * Reports the selected tab and checks the session version. Unless hideBanner is set, it then calls
 * startSDK on oneTrustSdk with the manager's domain, country and params. After that it adds a
 * listener whose callback does nothing.
 */
package app.main

import digital.riag.appsolution.MainActivity

suspend fun MainActivity.onResumeStartup() {
    trackTabSelected(tabIndexFromId(binding.navView.selectedItemId))
    sessionManager.checkVersion()
    if (!hideBanner) {
        val manager = dataPolicyManager
        val startCallback = OneTrustStartCallback(manager, this, 0)
        val listenerCallback = NoOpAction.LISTENER_CALLBACK
        manager.oneTrustSdk.startSDK(
            "cdn.cookielaw.org",
            manager.domainId,
            manager.countryCode,
            manager.sdkParams,
            startCallback
        )
        val listener = ConsentEventListener(manager, listenerCallback)
        manager.oneTrustSdk.addEventListener(listener)
    }
}
