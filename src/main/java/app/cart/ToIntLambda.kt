package app.cart

import kotlin.jvm.internal.Lambda

/**
 * Identity mapping for int values: returns the received number as an int.
 */
class ToIntLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Null or a non-Number throws ClassCastException, and 2.9 becomes 2.
     */
    override fun invoke(p1: Any?): Any = (p1 as Number).toInt()

    companion object {
        val AsInt = ToIntLambda(1)
    }
}
