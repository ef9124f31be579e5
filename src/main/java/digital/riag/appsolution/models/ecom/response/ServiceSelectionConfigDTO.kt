/*
 * Response model with a mandatory flag and an integer interaction interval.
 */
package digital.riag.appsolution.models.ecom.response

data class ServiceSelectionConfigDTO(
    val mandatory: Boolean,
    val interactionInterval: Int
)
