package app.dsl

/** What the Joe login screen is opened for: logging in, or linking an existing account. */
enum class LoginMode {
    LOGIN,
    LINKING,
}
