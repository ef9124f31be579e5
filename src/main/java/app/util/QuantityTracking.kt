package app.util

import callbacks.UpdateCallback
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import tracking.TrackingEvent

/**
 * Written for this build (the tree names it only): the event a shopping-list step is tracked as,
 * from the quantity before the step. A step that puts the article on the list is AddProduct, one
 * that takes it off is RemoveProduct; a step in between is not tracked (null).
 */
fun shoppingListEvent(quantity: Int, update: QuantityUpdate): TrackingEvent? = when {
    update == QuantityUpdate.Increase && quantity == 0 -> TrackingEvent.AddProduct
    update == QuantityUpdate.Delete || (update == QuantityUpdate.Decrease && quantity == 1) -> TrackingEvent.RemoveProduct
    else -> null
}

/**
 * Written for this build: tracks the event with its contexts, the first being the screen (name
 * and section); the others' names and types follow as its values.
 */
fun trackEvent(event: TrackingEvent, context: List<UpdateCallback>) {
    val screen = context.first()
    val values = context.drop(1).flatMap { listOf(it.name, it.type) }
    tracking.trackEvent(event, screen.name, screen.type, "fromUserInput", *values.toTypedArray())
}
