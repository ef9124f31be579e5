/*
 * Forwards isGranted for POST_NOTIFICATIONS to permissionsRepo as the permission response.
 */
package app.main

import digital.riag.appsolution.MainActivity

suspend fun MainActivity.requestNotificationPermission(isGranted: Boolean) {
  permissionsRepo.sendPermissionResponseMessage("android.permission.POST_NOTIFICATIONS", isGranted)
}
