package app.ui

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hands an action to the screen that observes this flow; the screen runs it and clears the flow.
 */
fun MutableStateFlow<Any?>.execute(action: (Any?) -> Unit) {
    value = action
}
