/*
 * Wraps a Cancellable as a function of an optional Throwable; calling it cancels the target and
 * ignores the throwable.
 */
package app.cancel

class CancelHandler(
    @JvmField val target: Cancellable,
    @JvmField val kind: Int,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // Every kind, including values other than 0 and 1, leads to the same cancel call.
        when (kind) {
            0 -> {
                target.cancel()
            }

            1 -> {
                target.cancel()
            }

            else -> {
                target.cancel()
            }
        }
    }

}
