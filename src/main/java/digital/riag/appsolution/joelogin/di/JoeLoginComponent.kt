/*
 * Gives the Joe login fragments what they need from the AppGraph. The web and connect fragments
 * both get the same view model factory. ComponentProvider builds a new component from the
 * application's graph each time it is asked.
 */
package digital.riag.appsolution.joelogin.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.SaveUserDataUseCase
import app.di2.AppComponentOwner
import di.AppGraph
import digital.riag.appsolution.joelogin.data.JoeLoginApi
import digital.riag.appsolution.joelogin.presentation.JoeLoginConnectViewModel
import digital.riag.appsolution.joelogin.presentation.connectaccounts.JoeLoginConnectFragment
import digital.riag.appsolution.joelogin.presentation.landingpage.JoeLoginLandingFragment
import digital.riag.appsolution.joelogin.presentation.loginwebview.JoeLoginWebFragment

/** What the Joe login screens take from the app graph. */
class JoeLoginComponent(private val graph: AppGraph) {
    /**
     * Ignores modelClass and always builds a JoeLoginConnectViewModel, with a new API client and
     * SaveUserDataUseCase each time. Screens share one instance only because WebNavigationListener
     * asks through the activity's ViewModelProvider. Requesting any other class fails with
     * ClassCastException where the result is used.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = JoeLoginConnectViewModel(
            graph.network.retrofit.create(JoeLoginApi::class.java),
            SaveUserDataUseCase(graph.accountStore, graph.appSolutionPush, graph.network.installIdProvider),
        ) as T
    }

    /**
     * The landing fragment needs nothing injected.
     */
    fun inject(fragment: JoeLoginLandingFragment) = Unit

    fun inject(fragment: JoeLoginWebFragment) {
        fragment.viewModelFactory = viewModelFactory
        // The server URL provider serves as the web fragment's BaseUrlProvider.
        fragment.baseUrlProvider = graph.network.serverUrlProvider
    }

    fun inject(fragment: JoeLoginConnectFragment) {
        fragment.viewModelFactory = viewModelFactory
    }
}

/** Hands the Joe login screens their component over the graph of the application that owns it. */
object AppComponents {
    val componentProvider = ComponentProvider

    object ComponentProvider {
        /**
         * The application context must implement AppComponentOwner, or this cast throws.
         */
        fun get(context: Context): Any = JoeLoginComponent((context.applicationContext as AppComponentOwner).appGraph)

        /**
         * Unchecked: the caller's T must be JoeLoginComponent or a supertype of it.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> getComponent(context: Context): T = get(context) as T
    }
}
