package app.article2

import app.consent.Logger
import app.error.AppException
import app.error.asAppException
import app.base.ValueHolder

// Body of the coroutine that ArticleViewModel2 launches to log the user out.
internal suspend fun ArticleViewModel2.logoutCoroutine(
) {
    // Any exception from the call or from the local cleanup is logged and reported as LogoutError,
    // like a non-OK response.
    try {
        val response = api.logout()
        if (response.metadata.isOk) {
            // Local user data and favorites are cleared only after the server confirms the logout.
            deleteUserDataUseCase()
            // Observers of favoritesIds see an empty set after logout.
            favoritesManager.favoritesIds.value = emptySet()
        } else {
            Logger.logError(response.asAppException(AppException.ERROR_ADAPTER), "Logout failed")
            statusLiveData.post(ValueHolder.Event(event = LogoutError))
        }
    } catch (e: Exception) {
        Logger.logError(e, "Logout failed")
        statusLiveData.post(ValueHolder.Event(event = LogoutError))
    }
}
