/*
 * Opens the push app inbox, but only after consent and login. onCreate takes dependencies from the
 * AppInboxComponent, then reads a USER_CONSENT flag from the push preferences. Without consent, a
 * dialog that cannot be cancelled asks for it. After the data policy is approved, the activity is
 * recreated so the check runs again. With consent, a logged-out user is sent to login. A logged-in
 * user gets the inbox through the SDK's inbox button, and the activity then finishes.
 */
package digital.riag.appsolution.exponea

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import account.AccountStore
import appinboxdi.AppInboxComponent
import appinboxdi.AppInboxComponentImpl
import app.base.BaseActivity
import com.exponea.sdk.Exponea
import app.main.ConsentManager
import cz.penny.app.R
import kotlinx.coroutines.launch
import push.AppSolutionPush
import pushservice.ExponeaPush

class AppInboxActivity : BaseActivity() {

    lateinit var dataPolicyManager: ConsentManager
    lateinit var accountManager: AccountStore
    lateinit var appSolutionPush: AppSolutionPush

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        (AppInboxComponent.get(this) as AppInboxComponentImpl).let { appModule ->
            appModule.component.let { component ->
                settingsStore = component.stringsSource
                analyticsTracker = component.accountStore
                themeManager = component.contextHolder
                applicationScope = component.deviceInfo
            }
            dataPolicyManager = appModule.navMenuFactory.get()
            accountManager = appModule.component.accountManager
            appSolutionPush = appModule.component.appSolutionPush
            // Assumes preferences is an ExponeaPush; any other type throws
            // ClassCastException here.
            val sharedPrefs = (dataPolicyManager.preferences as ExponeaPush).sharedPrefs

            // The flag defaults to false, so when nothing is stored the consent dialog is shown.
            if (!sharedPrefs.getBoolean("USER_CONSENT", false)) {
                val dialog = AlertDialog.Builder(this)
                    .setTitle(R.string.appinbox_consentpopup_Title)
                    .setMessage(R.string.appinbox_consentpopup_Subtitle)
                    .setCancelable(false)
                    .setPositiveButton(R.string.appinbox_consentpopup_ButtonTitle, null)
                    .setNegativeButton(R.string.cancel) { _, _ -> finish() }
                    .create()
                dialog.show()

                // The button is fetched only after show, since the dialog creates its buttons
                // then. The own listener replaces the default click handling, so a tap does not
                // close the dialog by itself.
                val b: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                b.setOnClickListener {
                    dataPolicyManager.openDataPolicy(this) { approved ->
                        // Approved, the activity is made again and opens the login or the inbox.
                        if (!approved) finish()
                        else {
                            dialog.dismiss()
                            recreate()
                        }
                    }
                }
            } else {
                if (!accountManager.loggedIn.value) {
                    // Login runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed; the activity is not finished in this branch.
                    lifecycleScope.launch { accountManager.login(this@AppInboxActivity) }
                } else {
                    // If no inbox button is returned, nothing opens, but the activity still
                    // finishes.
                    Exponea.getAppInboxButton((appSolutionPush as ExponeaPush).context)?.performClick()
                    finish()
                }
            }
        }
    }
}
