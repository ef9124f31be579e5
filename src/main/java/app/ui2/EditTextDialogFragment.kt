/*
 * Builds a dialog titled with the app name that holds a single EditText, with an OK button that
 * starts an activity named by a fixed class name string.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import android.content.Intent
import androidx.appcompat.app.AlertDialog

import cz.penny.app.R

class EditTextDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val textField = EditText(context).apply {
            // MATCH_PARENT on both axes lets the field take all the room the dialog gives it.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams = params
        }

        // requireActivity here, and requireContext when OK is tapped, throw IllegalStateException
        // if the fragment is no longer attached.
        return AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.app_name)
            // OK opens the developer settings.
            setPositiveButton("OK") { _, _ ->
                startActivity(Intent().setClassName(requireContext(), "digital.riag.appsolution.devsettings.DeveloperSettingsActivity"))
            }
            setView(textField)
        }.create()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
