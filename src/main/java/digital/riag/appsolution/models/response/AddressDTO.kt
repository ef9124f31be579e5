/*
 * Describes an address whose country, city, zip and street strings are required. Every other
 * field, including the id, name and company details, primary flag and coordinates, defaults to
 * null when it is absent from the JSON that Moshi reads.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDTO(
    val addressId: Int? = null,
    val salutation: String? = null,
    val firstname: String? = null,
    val surname: String? = null,
    val company: String? = null,
    val companyRegistrationNumber: String? = null,
    val companyTaxNumber: String? = null,
    val academicTitle: String? = null,
    val country: String,
    val city: String,
    val zip: String,
    val street: String,
    val houseNr: String? = null,
    val staircase: String? = null,
    val door: String? = null,
    val floor: String? = null,
    val note: String? = null,
    val primary: Boolean? = null,
    val phoneNumber: String? = null,
    val coordinates: CoordinatesDTO? = null,
)
