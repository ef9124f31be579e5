package app.storefinder.config

/**
 * A size shared by the readers of one default, such as the store cache's.
 */
class PlaceholderSize(@JvmField val size: Int)
