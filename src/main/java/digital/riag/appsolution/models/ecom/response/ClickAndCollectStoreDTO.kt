/*
 * Holds a click-and-collect store's id, coordinate, street, zip, city, optional extra info and
 * opening times. Only additionalInfo may be null.
 */
package digital.riag.appsolution.models.ecom.response

import digital.riag.appsolution.models.response.CoordinateV2DTO
import digital.riag.appsolution.models.response.StoreOpeningTimeDTO

data class ClickAndCollectStoreDTO(
    val id: String,
    val coordinate: CoordinateV2DTO,
    val street: String,
    val zip: String,
    val city: String,
    val additionalInfo: String?,
    val openingTimes: List<StoreOpeningTimeDTO>,
)
