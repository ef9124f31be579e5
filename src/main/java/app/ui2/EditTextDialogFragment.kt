package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import c0.j_2

import cz.penny.app.R

class EditTextDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The field fills the dialog in both width and height.
        val textField = EditText(context).apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams = params
        }

        return j_2(requireActivity()).apply {
            a.d = a.a.getText(R.string.app_name)
            a.g = "OK"
            // The same textField instance goes to both a.h and a.p.
            a.h = com.exponea.sdk.view.a_2(3, textField, this@EditTextDialogFragment)
            a.p = textField
        }.a()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
