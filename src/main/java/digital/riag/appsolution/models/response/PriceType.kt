/*
 * Price categories that Moshi maps to and from JSON by constant name.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PriceType {
    ALL,
    DISCOUNT,
    LOYALTY
}
