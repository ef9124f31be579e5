/*
 * Shows a logout confirmation dialog over the bound fragment. The confirm button goes to
 * DialogClickListener with kind 0, and cancel goes to DialogClickHandler.
 */
package app.article2

import androidx.appcompat.app.AlertDialog
import app.main.DialogClickHandler
import cz.penny.app.R
import kotlin.jvm.internal.FunctionReferenceImpl

class LogoutDialogFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        // The receiver must be a ContentPageFragment that is attached to a context, or
        // requireContext throws.
        val fragment = this.receiver as ContentPageFragment
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.more_logout_confirmation)
            .setPositiveButton(R.string.more_logout, DialogClickListener(fragment, 0))
            .setNegativeButton(R.string.cancel, DialogClickHandler())
            .create()
            .show()
    }
}
