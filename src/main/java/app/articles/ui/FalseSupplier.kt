/*
 * Supplies no-argument results that depend only on the index fixed at construction; the companion
 * shares one instance for each index from 0 to 8.
 */
package app.articles.ui

import kotlin.jvm.internal.Lambda

class FalseSupplier(val index: Int) : Lambda<Any>(0), () -> Any {

    fun falseValue(): Boolean {
        return false
    }

    override fun invoke(): Any {
        // Indexes 0 through 4 return false, while 5 (NO_OP) through 8 (SKIP) return Unit, which is
        // why the result type is Any.
        return if (index == 0 || index == 1 || index == 2 || index == 3 || index == 4) falseValue() else Unit
    }

    companion object {
        @JvmField
        val ALWAYS_FALSE = FalseSupplier(0)

        @JvmField
        val NEVER = FalseSupplier(1)

        @JvmField
        val DISABLED = FalseSupplier(2)

        @JvmField
        val OFF = FalseSupplier(3)

        @JvmField
        val NO = FalseSupplier(4)

        @JvmField
        val NO_OP = FalseSupplier(5)

        @JvmField
        val NOTHING = FalseSupplier(6)

        @JvmField
        val IGNORED = FalseSupplier(7)

        @JvmField
        val SKIP = FalseSupplier(8)
    }
}
