/*
 * A zero-argument callback that does nothing. The five shared instances differ only in the kind
 * passed in, which is never stored.
 */
package app.article2

internal class NoOpFunction0 : Function0<Unit> {
    companion object {
        @JvmField
        val EMPTY_0 = NoOpFunction0(0)
        @JvmField
        val EMPTY_1 = NoOpFunction0(1)
        @JvmField
        val EMPTY_2 = NoOpFunction0(2)
        @JvmField
        val EMPTY_3 = NoOpFunction0(3)
        @JvmField
        val EMPTY_4 = NoOpFunction0(4)
    }

    constructor(kind: Int)

    override fun invoke() {
        // empty
    }
}
