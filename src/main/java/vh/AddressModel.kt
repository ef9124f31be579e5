package vh

import info.body.Coordinates

/** A billing or delivery address of the customer, as the app keeps it. */
data class AddressModel(
    val addressId: Int?,
    val salutation: String?,
    val firstname: String?,
    val surname: String?,
    val company: String?,
    val companyRegistrationNumber: String?,
    val companyTaxNumber: String?,
    val academicTitle: String?,
    val country: String,
    val city: String,
    val zip: String,
    val street: String,
    val houseNr: String?,
    val staircase: String?,
    val door: String?,
    val floor: String?,
    val note: String?,
    val phoneNumber: String?,
    val primary: Boolean?,
    val coordinates: Coordinates?,
)
