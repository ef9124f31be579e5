/*
 * Request body for an address, with a Moshi-generated adapter. Names, street, house number, zip
 * and city are non-null. addressId, company and tax data, note and the nested coordinates may all
 * be null.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressRequestDTO(
    val addressId: Int?,
    val academicTitleKey: String?,
    val firstName: String,
    val lastName: String,
    val salutationKey: String?,
    val street: String,
    val houseNr: String,
    val staircase: String?,
    val door: String?,
    val floor: String?,
    val zip: String,
    val city: String,
    val countryCode: String?,
    val phoneNumber: String?,
    val company: String?,
    val companyRegistrationNr: String?,
    val companyTaxNr: String?,
    val note: String?,
    val coordinates: CoordinatesRequestDTO?,
)
