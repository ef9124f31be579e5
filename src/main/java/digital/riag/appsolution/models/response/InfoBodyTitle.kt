/*
 * A title item of an info body holding one required text and passing TITLE.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoBodyTitle(
    val text: String
) : InfoBodyItem(InfoBodyType.TITLE)
