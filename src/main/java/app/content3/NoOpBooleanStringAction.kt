/*
 * Takes a Boolean and a String and ignores both. INSTANCE is built with arity 2 to match those two
 * parameters.
 */
package app.content3

import kotlin.jvm.internal.Lambda

internal class NoOpBooleanStringAction(arity: Int) : Lambda<Unit>(arity), (Boolean, String) -> Unit {
    override fun invoke(first: Boolean, second: String) {
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpBooleanStringAction = NoOpBooleanStringAction(2)
    }
}
