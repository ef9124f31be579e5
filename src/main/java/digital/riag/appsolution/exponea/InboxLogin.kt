package digital.riag.appsolution.exponea

import account.AccountStore
import android.app.Activity
import android.content.Intent

/** Sends a logged-out user to the login screen. */
suspend fun AccountStore.login(activity: Activity) {
    activity.startActivity(
        Intent(Intent.ACTION_VIEW).setClassName(activity, "digital.riag.appsolution.loginint.presentation.LoginIntActivity")
    )
}
