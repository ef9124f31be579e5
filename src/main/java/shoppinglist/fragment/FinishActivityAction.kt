/*
 * An action that finishes whatever activity it is handed.
 */
package shoppinglist.fragment

import android.app.Activity

val FinishActivityAction: (Activity) -> Unit = { activity ->
    activity.finish()
}
