/*
 * A content item of type DIVIDER that carries no data. Any two instances of this exact class are
 * equal and share hash code 1.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DividerDTO : ContentContainerItemDTO(ContentItemTypes.DIVIDER) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        else -> true
    }

    override fun hashCode(): Int = 1
}
