package cartstate

import app.cart2.Loading

/**
 * Checks the cart state read before an article request: the cart is ready unless it is loading.
 */
object CartReadiness {
    fun check(state: Any?): Boolean = state !is Loading
}
