/*
 * Lists the two scroll directions, vertical and horizontal.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ScrollOrientation {
    VERTICAL,
    HORIZONTAL
}
