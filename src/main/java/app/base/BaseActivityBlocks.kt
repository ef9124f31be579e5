package app.base

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import logging.Logger

/**
 * The collectors BaseActivity launches: each follows one of the activity's event flows for as
 * long as its scope lives and logs what arrives.
 */
abstract class FlowCollectBlock(
    private val tag: String,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    abstract fun source(): Flow<*>

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { source().collect { Logger.debug("$tag $it") } }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Follows the cart events of [BaseActivity.settingsStore]. */
class CollectCartEventsBlock(private val activity: BaseActivity, completion: Continuation<*>?) :
    FlowCollectBlock("cart event") {
    override fun source(): Flow<*> = activity.settingsStore.events
}

/** Follows the cart state holder's events. */
class CollectAppEventsBlock(private val activity: BaseActivity, completion: Continuation<*>?) :
    FlowCollectBlock("app event") {
    override fun source(): Flow<*> = activity.analyticsTracker.events
}

/** Follows the events of [BaseActivity.themeManager]. */
class CollectThemeBlock(private val activity: BaseActivity, completion: Continuation<*>?) :
    FlowCollectBlock("theme event") {
    override fun source(): Flow<*> = activity.themeManager.events
}
