package customer

import java.time.LocalDate
import vh.AddressModel

/**
 * The logged-in customer as the app keeps it: written by SaveCustomer and read back by
 * AccountStore.readCustomer from the account preferences.
 */
data class SavedCustomer(
    @JvmField val customerId: Int,
    @JvmField val email: String,
    @JvmField val firstname: String?,
    @JvmField val surname: String?,
    @JvmField val birthdate: LocalDate?,
    @JvmField val academicTitle: String?,
    @JvmField val billingAddresses: List<AddressModel>,
    @JvmField val deliveryAddresses: List<AddressModel>,
    @JvmField val fixAddresses: Any?,
    @JvmField val emailSignature: String?,
    @JvmField val profilingAllowed: Boolean?,
) {
    @JvmField val id: Int = customerId
    @JvmField val firstName: String? = firstname
    @JvmField val lastName: String? = surname
    @JvmField val birthDate: LocalDate? = birthdate
}
