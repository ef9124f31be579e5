/*
 * Maps one argument to a result chosen by the construction index: joining a list into text,
 * returning null, or checking the argument's type and returning Unit.
 */
package app.articles.ui

import kotlin.jvm.internal.Lambda

class ListTextMapper(val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    fun joinItems(list: List<*>): String {
        return list.joinToString()
    }

    fun invoke(text: String) {
        // The text is accepted and ignored.
    }

    override fun invoke(value: Any?): Any? {
        // Index 2 returns before any cast, so it accepts an argument of any type.
        if (index == 2) return null
        return when (index) {
            // Indexes 0 and 1 join with the default separator, e.g. listOf(1, 2) becomes "1, 2";
            // an argument that is not a List makes the cast throw.
            0, 1 -> joinItems(value as List<*>)
            5 -> {
                // The cast only checks that the value is a no-argument function; the function is
                // never called.
                value as Function0<*>
                Unit
            }
            else -> {
                // Indexes 3, 4, 6 and 7 land here; a value that is not a String, including null,
                // makes the cast throw.
                invoke(value as String)
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val JOIN = ListTextMapper(0)

        @JvmField
        val JOIN_ITEMS = ListTextMapper(1)

        @JvmField
        val NO_VALUE = ListTextMapper(2)

        @JvmField
        val IGNORE_TEXT = ListTextMapper(3)

        @JvmField
        val IGNORE_INPUT = ListTextMapper(4)

        @JvmField
        val IGNORE_ACTION = ListTextMapper(5)

        @JvmField
        val IGNORE_QUERY = ListTextMapper(6)

        @JvmField
        val IGNORE_VALUE = ListTextMapper(7)
    }
}
