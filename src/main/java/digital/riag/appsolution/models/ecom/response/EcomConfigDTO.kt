/*
 * Groups the available distribution types with service-selection settings, optional app-rating
 * settings and labels.
 */
package digital.riag.appsolution.models.ecom.response

import digital.riag.appsolution.models.response.DistributionTypeDTO

data class EcomConfigDTO(
    val availableServices: List<DistributionTypeDTO>,
    val serviceSelection: ServiceSelectionConfigDTO,
    val appRating: AppRatingDTO?,
    val labels: EcomLabelsDTO
)
