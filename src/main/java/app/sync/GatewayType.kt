package app.sync

/**
 * The features that can be switched on or off; each one's mode is stored under its name.
 */
enum class GatewayType {
    ARTICLE_PAGE,
}
