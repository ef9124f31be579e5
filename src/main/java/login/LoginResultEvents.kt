package login

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The results of the login screens (true: logged in), for the screens that wait on a login.
 */
object LoginResultEvents {
    val results = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    suspend fun emit(result: Boolean) = results.emit(result)
}
