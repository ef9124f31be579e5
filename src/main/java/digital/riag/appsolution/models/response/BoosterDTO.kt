/*
 * Titled, described image item whose content type is fixed to BOOSTER.
 */
package digital.riag.appsolution.models.response

data class BoosterDTO(
    val title: String,
    val description: String,
    val image: ImageDTO
) : ContentContainerItemDTO(ContentItemTypes.BOOSTER)
