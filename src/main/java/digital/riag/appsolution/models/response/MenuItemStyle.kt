/*
 * Picks how a menu item is styled: default or destructive action.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MenuItemStyle {
    DEFAULT,
    DESTRUCTIVEACTION
}
