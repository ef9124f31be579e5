/*
 * Ways a link can open; Moshi matches JSON strings to these constant names.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LinkOpeneningOptionDTO {
    WEBVIEW,
    BROWSER
}
