/*
 * A zero-argument callback that only returns Unit; INSTANCE is one shared copy built with arity 0.
 */
package app.content3

import kotlin.jvm.internal.Lambda

class EmptyLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyLambda(0)
    }

}
