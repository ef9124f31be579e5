/*
 * Does nothing and returns Unit. INSTANCE is a single zero-arity object that serves as a
 * placeholder callback.
 */
package app.content3

import kotlin.jvm.internal.Lambda

internal class EmptyDefaultAction(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE: EmptyDefaultAction = EmptyDefaultAction(0)
    }
}
