package app.article.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The returned block does nothing until it is launched in a CoroutineScope.
 */
fun scrollToTopCoroutine(listState: x0.e0_2): suspend CoroutineScope.() -> Unit = {
    // Scroll to index 0 with offset 0.
    val scrollScope = listState.b
    scrollScope.i(z0.h_2(0, 0, scrollScope, null))
}
