package app.ui3

import android.content.Intent

/** Opens the main screen on the tab the deep link's last segment gives (MainActivity's TAB_INDEX). */
internal fun notificationId(tab: String): (Intent) -> Unit = { intent ->
    tab.toIntOrNull()?.let { intent.putExtra("TAB_INDEX", it) }
}
