/*
 * When invoked, opens the captured link through openWidgetLink with the captured context, then
 * returns Unit so it fits a no-argument function returning Any.
 */
package app.content3

import android.content.Context
import info.body.Link
import app.widgets.openWidgetLink
import kotlin.jvm.internal.Lambda

internal class ContextActionRunner(
    private val pending: Link,
    private val context: Context,
    private val mode: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        runAction()
        return Unit
    }

    fun runAction() {
        openWidgetLink(context, pending)
    }
}
