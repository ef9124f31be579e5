package info.body

/**
 * The kind of an article's price: for everyone, discounted, or for loyalty members.
 */
enum class PriceTypeDomain {
    ALL,
    DISCOUNT,
    LOYALTY,
}
