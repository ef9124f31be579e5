package app.sync

/**
 * How a feature is switched: as the backend gateway serves it (the default), or forced on or off
 * in the developer settings.
 */
enum class GatewayMode {
    GATEWAY,
    ENABLED,
    DISABLED,
}
