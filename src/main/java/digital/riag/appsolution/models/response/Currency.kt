/*
 * Currency constants that Moshi maps by their exact names through its built-in enum handling.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Currency {
EUR,
HUF,
RON,
CZK
}
