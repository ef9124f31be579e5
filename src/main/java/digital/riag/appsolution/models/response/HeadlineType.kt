/*
 * Enumerates the three headline levels: page, section and menu.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class HeadlineType {
    PAGE,
    SECTION,
    MENU
}
