/*
 * A Moshi-serializable wrapper for the list of configurable address fields.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressConfigDTO(
    val configurableFields: List<ConfigurableFieldDTO>,
)
