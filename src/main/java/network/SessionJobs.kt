package network

import account.clearAccount
import account.readCookie
import android.annotation.SuppressLint
import app.account.LogoutCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import kotlin.coroutines.Continuation

// The blocks SessionCookieInterceptor and LogoutAuthenticator run (blocking their OkHttp thread)
// to read, store and clear the session. The trailing continuation argument of each constructor is
// the one their callers pass (always null); the block gets its own when it runs.

/** The stored session id, the value of the sid cookie, or null when none is stored. */
class ReadSessionIdJob(
    private val interceptor: SessionCookieInterceptor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        interceptor.accountManager.readCookie()
}

/** Stores the value of a fresh sid cookie as the session id, where ReadCookie reads it. */
class StoreSessionCookieJob(
    private val interceptor: SessionCookieInterceptor,
    private val cookie: Cookie,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @SuppressLint("ApplySharedPref")
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            interceptor.accountManager.prefs.edit().putString("COOKIE", cookie.value).commit()
        }
    }
}

/** Clears the stored account, the session id with it, when the backend expires the sid cookie. */
class ClearSessionJob(
    private val interceptor: SessionCookieInterceptor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interceptor.accountManager.clearAccount()
    }
}

/** Logs the user out locally (account, push, web view cookies) after the API host refused them. */
class LogoutJob(
    private val authenticator: LogoutAuthenticator,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogoutCoroutine(authenticator.deleteUserDataUseCase)()
    }
}

/** Runs a session job to its end on the calling (OkHttp) thread and gives its result. */
fun runSessionJob(job: suspend (CoroutineScope) -> Any?): Any? = runBlocking { job(this) }
