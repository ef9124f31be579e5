package transition

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import cz.penny.app.R

/**
 * The slide-in and slide-out of screens shown over another one, set through the activity
 * transition overrides of Android 14 and later.
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
object EdgeToEdgeUtil {
    @JvmStatic
    fun applyEnterTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_in, R.anim.stay)
    }

    @JvmStatic
    fun applyExitTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.stay, R.anim.slide_out)
    }
}
