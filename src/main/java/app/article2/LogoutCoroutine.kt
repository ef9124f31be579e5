package app.article2

import logging.Logger

// Body of the coroutine that ArticleViewModel2 launches to log the user out.
internal suspend fun MainViewModel.logoutCoroutine(
) {
    // Any exception from the call or from the local cleanup is logged and reported as LogoutError,
    // like a non-OK response.
    try {
        val response = api.logout()
        if (response.isSuccessful) {
            // Local user data and favorites are cleared only after the server confirms the logout.
            deleteUserDataUseCase()
            // Observers of favoritesIds see an empty set after logout.
            favoritesManager.mutableState.value = emptyList<Any>()
        } else {
            Logger.error("Logout failed")
            statusLiveData.postValue(LogoutError.instance)
        }
    } catch (e: Exception) {
        Logger.error(e, "Logout failed")
        statusLiveData.postValue(LogoutError.instance)
    }
}
