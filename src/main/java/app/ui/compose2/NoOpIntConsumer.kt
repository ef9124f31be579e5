package app.ui.compose2

/** Yields null for every index. */
object NoOpIntConsumer : Function1<Int, Any?> {
    /**
     * cb is ignored, so every index, including a negative one, yields null.
     */
    override fun invoke(cb: Int): Any? = null
}
