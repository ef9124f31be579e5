package digital.riag.appsolution.joelogin.misc

/**
 * Exception to differentiate errors during the JOE login process.
 */
sealed class JoeLoginException : Exception() {
    /**
     * Exception to signal error during general network request.
     *
     * @param cause The causing [Throwable]
     */
    data class NetworkException(override val cause: Throwable) : JoeLoginException()

    /**
     * Exception to signal wrong body from the backend during JOE login.
     */
    object WrongBodyError : JoeLoginException()
}
