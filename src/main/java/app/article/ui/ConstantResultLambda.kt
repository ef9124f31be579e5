/*
 * Supplies constant callbacks: kind 0 returns false and every other kind returns Unit, so
 * noOpAction and emptyAction behave alike.
 */
package app.article.ui

class ConstantResultLambda(
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> false
        else -> Unit
    }

    companion object {
        @JvmField
        val returnFalse = ConstantResultLambda(0)

        @JvmField
        val noOpAction = ConstantResultLambda(1)

        @JvmField
        val emptyAction = ConstantResultLambda(2)
    }
}
