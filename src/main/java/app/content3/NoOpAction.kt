/*
 * Does nothing and returns Unit. INSTANCE is one zero-arity object, so no new instance is needed
 * for each use.
 */
package app.content3

import kotlin.jvm.internal.Lambda

internal class NoOpAction(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpAction = NoOpAction(0)
    }
}
