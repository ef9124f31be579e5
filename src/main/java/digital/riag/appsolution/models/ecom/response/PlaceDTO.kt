/*
 * Identifies a place by id, with a primary and an optional secondary text part.
 */
package digital.riag.appsolution.models.ecom.response

data class PlaceDTO(
    val id: String,
    val primaryPart: String,
    val secondaryPart: String?,
)
