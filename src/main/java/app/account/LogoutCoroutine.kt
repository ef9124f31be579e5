/*
 * Logs the user out by clearing the stored account on the IO dispatcher, then opting out of push
 * and clearing cookies on the caller's context.
 */
package app.account

import account.clearAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutCoroutine(private val dependencies: AccountComponents) {

    suspend operator fun invoke() {
        with(dependencies) {
            withContext(Dispatchers.IO) {
                accountManager.clearAccount()
            }
            pushService.optOut()
            cookieRepo.clearCookies()
        }
    }
}
