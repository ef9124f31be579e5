/*
 * Draws whatever composable the readable holder contains at render time, so a swapped lambda shows
 * up on the next recomposition.
 */
package app.ui.popup

import androidx.compose.runtime.Composable
import container.stackLayout
import modifier.UiModifier
import runtime.ReadableValue
import semantics.withSemantics

/**
 * Renders the current popup content, optionally inside a semantics-marked container.
 */
class ComposableContentLambda(val content: ReadableValue<@Composable () -> Unit>, val kind: Int) {
    @Composable
    fun renderContent() {
        when (kind) {
            0 -> { content.value() }
            // Only kind 1 wraps the content, in a stack tagged with the popup role through
            // ROOT_SEMANTICS.
            1 -> {
                stackLayout(UiModifier.withSemantics(false, SemanticsConfigurer.ROOT_SEMANTICS)) {
                    content.value()
                }
            }
            else -> { content.value() }
        }
    }
}
