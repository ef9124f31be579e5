/*
 * Runs one of several single-argument callbacks, picked by a fixed kind code. The companion holds
 * shared instances for kinds 1, 2 and 3, and kind 0 has no shared instance.
 */
package app.article2

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// kind 0: banner intent extra, 1: semantics, 2 and 3: string callbacks that ignore the value
class ActionLambda(val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs an Intent, and any other value throws ClassCastException at this
                // cast.
                val intent = value as Intent
                intent.putExtra("EXTRA_OPENED_FROM_BANNER", true)
            }
            1 -> {
                v2.u_2.a(value as SemanticsPropertyReceiver)
            }
            2 -> {
            }
            else -> {
            }
        }
    }

    companion object {
        @JvmField
        val SEMANTICS_LAMBDA = ActionLambda(1)

        @JvmField
        val STRING_LAMBDA = ActionLambda(2)

        @JvmField
        val IGNORED_STRING_LAMBDA = ActionLambda(3)
    }
}
