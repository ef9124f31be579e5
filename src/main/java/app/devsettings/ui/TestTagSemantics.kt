/*
 * Sets the test tag on a semantics receiver so that UI tests can find a developer settings button.
 * The instance itself serves as the lambda passed to Modifier.semantics.
 */
package app.devsettings.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Semantics block that sets the test tag of a developer settings button.
 */
internal class TestTagSemantics(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Any kind other than 0 yields the cancel tag.
        when (kind) {
            0 -> {
                scope.testTag = "saveAndRestartButton"
            }
            else -> {
                scope.testTag = "cancelButton"
            }
        }
    }

    companion object {
        val SAVE_AND_RESTART_TAG = TestTagSemantics(0)
        val CANCEL_TAG = TestTagSemantics(1)
    }
}
