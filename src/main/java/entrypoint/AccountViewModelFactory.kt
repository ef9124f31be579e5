/*
 * Builds the login and web view models by hand from members of the app graph. Asking for any other
 * class throws IllegalArgumentException.
 */
package entrypoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.SaveUserDataUseCase
import app.devsettings2.DevSettingsRepository
import app.devsettings2.DevSettingsStorage
import app.login.ui.LoginUseCase
import app.login.ui.LoginViewModel
import app.main.Dispatcher
import app.storefinder.config.Settings
import app.webview.UrlPolicy
import app.webview.WebViewModel
import appconfig.Config
import appconfig.RandomProvider
import di.AppGraph

/** Makes the view models of the account screens from the app graph. */
class AccountViewModelFactory(private val graph: AppGraph) : ViewModelProvider.Factory {

    /**
     * The cast holds because each branch returns an instance of exactly the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // Each call builds new use cases and a new DevSettingsStorage around the graph's shared
        // login API and push member.
        LoginViewModel::class.java -> LoginViewModel(
            LoginUseCase(app.errors.LoginUseCase(graph.network.loginApi, saveUserData(), graph.appSolutionPush)),
            DevSettingsRepository(DevSettingsStorage(graph.application)),
        )
        // The URL policy reads the config from resources and gets new Settings and RandomProvider
        // objects on every creation.
        WebViewModel::class.java -> WebViewModel(
            UrlPolicy(Config.fromResources(graph.application), graph.accountStore, Settings(), RandomProvider()),
            Dispatcher(),
        )
        else -> throw IllegalArgumentException("no view model $modelClass")
    } as T

    /**
     * Shares the account store and push member with the graph, so the saved user data lands in the
     * same store the entry point exposes.
     */
    private fun saveUserData() = SaveUserDataUseCase(
        graph.accountStore,
        graph.appSolutionPush,
        graph.network.installIdProvider,
    )
}
