/*
 * Wraps a context, an optional action and an index as a no-argument callback that hands the action
 * to UiHelpers.perform when invoked.
 */
package app.articles.ui

import actions.Action
import android.content.Context
import kotlin.jvm.internal.Lambda
import app.ui4.UiHelpers

class ContextActionBlock(val context: Context, val action: Action?, val index: Int) : Lambda<Unit>(0), () -> Unit {

    constructor(action: Action?, context: Context, index: Int) : this(context, action, index)

    override fun invoke() {
        runAction()
    }

    fun runAction() {
        // Indexes 2 and 3 perform the action only when it is non-null; any other index passes
        // action on even when it is null.
        if (index == 2 || index == 3) {
            if (action != null) {
                UiHelpers.perform(context, action)
            }
        } else {
            UiHelpers.perform(context, action)
        }
    }
}
