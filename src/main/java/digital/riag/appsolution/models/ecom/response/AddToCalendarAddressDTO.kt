/*
 * Holds a calendar entry's place name and its optional coordinates.
 */
package digital.riag.appsolution.models.ecom.response

import digital.riag.appsolution.models.response.CoordinatesDTO

data class AddToCalendarAddressDTO(
    val name: String,
    val coordinates: CoordinatesDTO?,
)
