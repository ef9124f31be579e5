package digital.riag.appsolution.common.shoppingcart.data

/**
 * A step of an article's quantity stepper: one more, one less, or the article taken off.
 */
enum class QuantityUpdate {
    Increase,
    Decrease,
    Delete,
}
