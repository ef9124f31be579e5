/*
 * A table element made of rows, tagged InfoBodyType.TABLE.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoBodyTable(
    val rows: List<InfoBodyTableRow>
) : InfoBodyItem(InfoBodyType.TABLE)
