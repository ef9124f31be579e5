package app.main

// The kind is ignored; both instances do nothing.
class NoOpAction(kind: Int) : () -> Unit {
  override fun invoke() = Unit

  companion object {
    /**
     * Shared instances, exposed to Java as static fields.
     */
    @JvmField
    val DEFAULT = NoOpAction(0)

    @JvmField
    val LISTENER_CALLBACK = NoOpAction(1)
  }
}
