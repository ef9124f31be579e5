/*
 * A text item of an info body whose style defaults to NORMAL and which passes TEXT to
 * InfoBodyItem.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoBodyText(
    val text: String,
    val style: InfoBodyTextType = InfoBodyTextType.NORMAL
) : InfoBodyItem(InfoBodyType.TEXT)
