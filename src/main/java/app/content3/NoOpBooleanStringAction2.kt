/*
 * Accepts a Boolean and a String and discards them. The single INSTANCE is created with arity 2,
 * the number of parameters it takes.
 */
package app.content3

import kotlin.jvm.internal.Lambda

internal class NoOpBooleanStringAction2(arity: Int) : Lambda<Unit>(arity), (Boolean, String) -> Unit {
    override fun invoke(first: Boolean, second: String) {
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpBooleanStringAction2 = NoOpBooleanStringAction2(2)
    }
}
