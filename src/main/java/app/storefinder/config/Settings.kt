package app.storefinder.config

import java.time.LocalDateTime

/**
 * The clock the store finder reads the current time from.
 */
class Settings {
    fun now(): LocalDateTime = LocalDateTime.now()
}
