/*
 * Five card layouts, one chosen per ContentCardContainerDTO through cardLayout.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ContentCardLayout {
    SQUARE,
    PORTRAIT,
    LANDSCAPE,
    ROUND,
    FIXEDHEIGHT,
}
