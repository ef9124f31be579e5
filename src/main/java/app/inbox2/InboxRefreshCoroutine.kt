package app.inbox2

import digital.riag.appsolution.exponea.AppInboxActivity
import kotlinx.coroutines.delay

// waits one second, then recreates the inbox activity
suspend fun InboxRefreshCoroutine(app: AppInboxActivity) {

    delay(1000)

    // delay is cancellable, so cancelling the calling scope during the wait skips recreate.
    app.recreate()

}
