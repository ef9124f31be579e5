package info.body

/**
 * Why an article cannot be had right away: it comes with a lead time or is unavailable.
 */
enum class AvailabilityType2 {
    LEAD_TIME,
    UNAVAILABLE,
}
