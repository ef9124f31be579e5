/*
 * Two-argument callbacks whose invoke only casts both arguments to the types expected for its kind
 * and then discards them. No state changes and nothing is returned.
 */
package app.article2

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

internal class NoOpFunction2 : Function2<Any?, Any?, Unit> {
    companion object {
        @JvmField
        val ZERO = NoOpFunction2(0)

        @JvmField
        val ONE = NoOpFunction2(1)

        @JvmField
        val TWO = NoOpFunction2(2)

        @JvmField
        val THREE = NoOpFunction2(3)
    }

    private val switchingField: Int

    constructor(value: Int) {
        switchingField = value
    }

    /**
     * A mismatched argument makes the cast throw, as does null for the non-nullable casts. Kind 0
     * expects a String and an optional Boolean. Kinds 1 and 2 expect an Article and a
     * QuantityUpdate. Any other kind expects a Boolean and an optional String.
     */
    override fun invoke(first: Any?, second: Any?): Unit {
        when (switchingField) {
            0 -> {
                val s1 = first as String
                val flag = second as Boolean?
            }
            1, 2 -> {
                val article = first as Article
                val callback = second as QuantityUpdate
            }
            else -> {
                val b1 = first as Boolean
                val s2 = second as String?
            }
        }
    }
}
