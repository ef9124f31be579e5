package info.body

/**
 * The two subtitle lines an article shows under its name in one layout.
 */
data class LabelSet(
    val subtitle1: String? = null,
    val subtitle2: String? = null,
)
