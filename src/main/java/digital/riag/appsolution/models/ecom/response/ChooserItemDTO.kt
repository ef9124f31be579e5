/*
 * Holds a required key and value pair of strings. Moshi uses ChooserItemDTOJsonAdapter for it.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChooserItemDTO(val key: String, val value: String)
