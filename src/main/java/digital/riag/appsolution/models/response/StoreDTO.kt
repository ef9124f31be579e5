/*
 * Store record from a response. The id, coordinate, address, opening times, filter options and
 * subBrand are required; displayName, phone, temporary closure and logo may be null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StoreDTO(
  public val displayName: String?,
  public val storeId: String,
  public val phone: String?,
  public val coordinate: CoordinateDTO,
  public val filterOptions: FilterOptionsDTO,
  public val address: StoreAddressDTO,
  public val openingTimes: List<StoreOpeningTimeDTO>,
  public val temporaryClosed: TemporaryClosedDTO?,
  public val logo: ImageDTO?,
  public val subBrand: String,
)
