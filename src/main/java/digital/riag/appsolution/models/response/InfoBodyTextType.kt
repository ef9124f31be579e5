/*
 * The text styles of InfoBodyText; NORMAL is used when the JSON omits style.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InfoBodyTextType {
    NORMAL,
    LIGHT
}
