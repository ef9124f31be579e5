/*
 * Two button styles, handled by Moshi without a generated adapter.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ButtonStyle {
    PRIMARY,
    SECONDARY
}
