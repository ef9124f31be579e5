/*
 * Describes one configurable address field, its display type, and optional chooser items and
 * validations that default to null.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurableFieldDTO(
    val id: ConfigurableAddressField?,
    val displayType: ConfigurableAddressFieldDisplayType,
    val chooser: List<ChooserItemDTO>? = null,
    val validations: List<ValidationDTO>? = null
)
