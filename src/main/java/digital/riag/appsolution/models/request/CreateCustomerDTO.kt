/*
 * Pairs the new customer's data with a reCAPTCHA response, and both are required.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomerDTO(
    val joeCustomer: CreateJoeCustomerDTO,
    val recaptchaResponse: String
)
