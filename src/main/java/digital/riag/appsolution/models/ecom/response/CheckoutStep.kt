/*
 * Names the four checkout steps that a step validation can refer to.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutStep {
    DELIVERY_ADDRESS,
    BILLING_ADDRESS,
    TIMESLOT,
    UNAVAILABLE_PRODUCTS
}
