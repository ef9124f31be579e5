/*
 * Maps the JSON strings DELIVERY and CLICK_AND_COLLECT to constants through Moshi's built-in enum
 * handling.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DistributionTypeDTO {
    DELIVERY, CLICK_AND_COLLECT
}
