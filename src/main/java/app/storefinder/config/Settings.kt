package app.storefinder.config

import java.time.LocalDateTime

/**
 * The app's clock: the web view's SSO token is stamped with it (wall-clock milliseconds), and
 * the store finder reads the current time from it.
 */
class Settings {
    fun now(): LocalDateTime = LocalDateTime.now()
}
