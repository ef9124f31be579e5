/*
 * One table row with three nullable text cells and a header flag that defaults to false.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoBodyTableRow(
    val leftCell: String?,
    val middleCell: String?,
    val rightCell: String?,
    val isHeader: Boolean = false
)
