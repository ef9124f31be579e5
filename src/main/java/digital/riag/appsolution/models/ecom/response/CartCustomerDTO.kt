/*
 * Bundles a required AppCartDTO with a CustomerDTO that may be null.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

import digital.riag.appsolution.models.response.CustomerDTO

@JsonClass(generateAdapter = true)
data class CartCustomerDTO(
        val cart: AppCartDTO,
        val customer: CustomerDTO?
)
