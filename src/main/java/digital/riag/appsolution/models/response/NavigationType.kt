/*
 * Lists the two navigation modes: driving or walking.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NavigationType {
    DRIVING,
    WALKING
}
