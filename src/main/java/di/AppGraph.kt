package di

import android.app.Application
import app.cart2.CartEventHolder
import app.state.ReferenceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's dependency graph, created once by the application. Each dependency is made on first
 * use and then kept for the life of the process.
 */
class AppGraph(val application: Application) {
    /** Lives as long as the process; its work runs on the main thread unless it switches. */
    val applicationScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    val cartEvents: CartEventHolder by lazy { CartEventHolder() }
    val referenceHolder: ReferenceHolder by lazy { ReferenceHolder() }
}
