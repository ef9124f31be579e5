package app.ui.popup

import app.ui.compose2.DisposableEffectHandle

/**
 * Shows the popup when the effect starts and dismisses it on back press
 */
class BackPressHandler(private val owner: Popup, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                owner.show()
                // Kind 0 shows the popup when the effect starts and returns a handle built from
                // the same popup.
                return DisposableEffectHandle(owner, 7)
            }
            else -> {
                // Back press closes the popup only when its properties allow it. Otherwise the
                // press is ignored.
                if (owner.properties.dismissOnBackPress) {
                    owner.onDismissRequest.invoke()
                }
                return Unit
            }
        }
    }
}
