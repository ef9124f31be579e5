package digital.riag.appsolution.joelogin.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SaveUserDataUseCase
import app.error.WrappedErrorException
import digital.riag.appsolution.core.network.errors.NetworkException
import digital.riag.appsolution.joelogin.data.JoeLoginApi
import digital.riag.appsolution.joelogin.misc.JoeLoginException
import digital.riag.appsolution.models.request.CreateJoeCustomerDTO
import digital.riag.appsolution.models.request.JoeCredentialsDTO
import digital.riag.appsolution.models.response.JoeAuthResponseDTO
import kotlinx.coroutines.launch
import result.ApiFailure
import result.ApiSuccess

/** The state of the connect screen: loading the Joe account of the code, failed, or loaded. */
sealed class JoeLoginConnectState {
    object JoeLoginConnectLoadingState : JoeLoginConnectState()
    class JoeLoginConnectErrorState(val exception: Throwable) : JoeLoginConnectState()
    class JoeLoginConnectSuccessState(val response: JoeAuthResponseDTO) : JoeLoginConnectState()
}

/** What happens on submitting the connection: sending, failed, or done. */
sealed class JoeLoginConnectEvent {
    object JoeLoginConnectSubmitLoadingEvent : JoeLoginConnectEvent()
    class JoeLoginConnectErrorEvent(val exception: Throwable) : JoeLoginConnectEvent()
    object JoeLoginConnectDoneEvent : JoeLoginConnectEvent()
}

/**
 * Shared by the Joe login screens of one activity: the web page hands it the code of the Joe login,
 * the connect screen loads what the backend answers for it and submits the connection. A customer
 * in an answer is saved as the logged-in one.
 */
class JoeLoginConnectViewModel(
    private val api: JoeLoginApi,
    private val saveUserData: SaveUserDataUseCase,
) : ViewModel() {
    /** The code the Joe login page handed back. */
    var code: String? = null

    private val _state = MutableLiveData<JoeLoginConnectState>()
    val state: LiveData<JoeLoginConnectState> = _state
    private val _events = MutableLiveData<JoeLoginConnectEvent>()
    val events: LiveData<JoeLoginConnectEvent> = _events

    /** Loads the Joe account once; a view made again keeps what was loaded. */
    fun onCreateState() {
        if (_state.value == null) load()
    }

    fun load() {
        _state.value = JoeLoginConnectState.JoeLoginConnectLoadingState
        viewModelScope.launch {
            _state.value = when (val result = api.auth(JoeCredentialsDTO(code.orEmpty()))) {
                is ApiSuccess -> {
                    result.value.customer?.let { saveUserData.saveUserData(it, result.value.joeCustomer) }
                    JoeLoginConnectState.JoeLoginConnectSuccessState(result.value)
                }
                is ApiFailure -> JoeLoginConnectState.JoeLoginConnectErrorState(JoeLoginException.NetworkException(networkOr(result.error)))
            }
        }
    }

    /** Connects the loaded Joe account with the app, answering the backend's recaptcha challenge. */
    fun submit(recaptchaChallenge: String) {
        val joeCustomer = (_state.value as? JoeLoginConnectState.JoeLoginConnectSuccessState)?.response?.joeCustomer ?: return
        _events.value = JoeLoginConnectEvent.JoeLoginConnectSubmitLoadingEvent
        viewModelScope.launch {
            val request = joeCustomer.run {
                CreateJoeCustomerDTO(
                    firstname.orEmpty(), surname.orEmpty(), birthdate ?: return@launch fail(IllegalStateException("no birthdate")),
                    email, gender ?: return@launch fail(IllegalStateException("no gender")),
                    telephoneNumber, city, zip, street, countryCode, userSecret, userId,
                )
            }
            when (val result = api.connect(recaptchaChallenge, request)) {
                is ApiSuccess -> {
                    saveUserData.saveUserData(result.value, joeCustomer)
                    _events.value = JoeLoginConnectEvent.JoeLoginConnectDoneEvent
                }
                is ApiFailure -> fail(networkOr(result.error))
            }
        }
    }

    private fun fail(exception: Throwable) {
        _events.value = JoeLoginConnectEvent.JoeLoginConnectErrorEvent(exception)
    }

    /** A request that got no answer is a NetworkException; any other failure stays as it is. */
    private fun networkOr(error: Throwable): Throwable = if (error is WrappedErrorException) NetworkException(error) else error
}
