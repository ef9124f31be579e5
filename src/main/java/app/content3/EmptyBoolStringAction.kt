/*
 * A shared do-nothing callback that takes a flag and a text.
 */
package app.content3

class EmptyBoolStringAction private constructor() : Function2<Boolean, String, Unit> {

    override fun invoke(enabled: Boolean, reason: String) {
    }

    companion object {
        val INSTANCE = EmptyBoolStringAction()
    }
}
