/*
 * Hands forceUpdateManager.updateEvents to b with an ActivityCollector for this activity, tagged
 * 1.
 */
package app.main

import collectors.ActivityCollector
import digital.riag.appsolution.MainActivity

suspend fun MainActivity.checkForceUpdate() {
  forceUpdateManager.updateEvents.b(ActivityCollector(this, 1))
}
