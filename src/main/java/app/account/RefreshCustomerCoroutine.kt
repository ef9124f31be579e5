/*
 * Refreshes customer data for logged-in users only: after a two-second delay it asks the rate
 * limiter to run a customer fetch when the entry under this key is older than 24 hours.
 */
package app.account

import digital.riag.appsolution.common.userdata.UserDataUpdater
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RefreshCustomerCoroutine(private val updater: UserDataUpdater) {

    suspend operator fun invoke() {
        with(updater) {
            // Reads the login state once, before the delay.
            if (!accountManager.loggedInFlow.value) return
            delay(2.toDuration(DurationUnit.SECONDS))
            rateLimiter.refreshIfStale(
                24.toDuration(DurationUnit.HOURS),
                "UserDataUpdater_getCustomer"
            ) {
                FetchCustomerCoroutine(updater)()
            }
        }
    }
}
