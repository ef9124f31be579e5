/*
 * Holds an address whose parts may be null, with a required country and coordinates.
 */
package digital.riag.appsolution.models.ecom.response

import digital.riag.appsolution.models.response.CoordinatesDTO

data class GeocodeDTO(
    val streetName: String?,
    val streetNumber: String?,
    val postalCode: String?,
    val city: String?,
    val country: String,
    val coordinates: CoordinatesDTO,
)
