/*
 * A no-op callback; INSTANCE shares one zero-arity copy.
 */
package app.articles.ui

import kotlin.jvm.internal.Lambda

class UnitSupplier(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = UnitSupplier(0)
    }
}
