package app.errors;

/**
 * Why a login failed: BadCredentials, ServerError, NetworkError or UnknownError.
 */
public abstract class LoginError {
}
