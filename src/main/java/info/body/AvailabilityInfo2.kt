package info.body

/**
 * The availability note of an article: the message shown and its kind.
 */
data class AvailabilityInfo2(
    @JvmField val text: String,
    @JvmField val type: AvailabilityType2,
)
