/*
 * Reports POST_NOTIFICATIONS as granted when a4.f_2.a returns 0. Otherwise it launches the
 * permission request only if permissionsRepo's wait for a request of that type returns true.
 */
package app.main

import digital.riag.appsolution.MainActivity

suspend fun MainActivity.checkLocationPermission() {
  if (a4.f_2.a(this, "android.permission.POST_NOTIFICATIONS") == 0) {
    permissionsRepo.sendPermissionResponseMessage("android.permission.POST_NOTIFICATIONS", true)
  } else if (permissionsRepo.waitForPermissionRequestOfType("android.permission.POST_NOTIFICATIONS")) {
    activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS")
  }
}
