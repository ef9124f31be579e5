/*
 * Postal address of a store. All four parts are required non-null strings.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StoreAddressDTO(
  public val street: String,
  public val zip: String,
  public val city: String,
  public val country: String,
)
