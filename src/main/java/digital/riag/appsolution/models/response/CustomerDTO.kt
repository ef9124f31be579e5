/*
 * Describes a customer record that Moshi reads and writes through a generated adapter: the ids,
 * email and both address lists are required, while every other field may be null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class CustomerDTO(
	val customerId: Int,
	val internalCustomerId: Int,
	val email: String,
	val firstname: String?,
	val surname: String?,
	val academicTitle: String?,
	val birthdate: LocalDate?,
	val gender: Gender?,
	val billingAddresses: List<AddressDTO>,
	val deliveryAddresses: List<AddressDTO>,
	val oneSignalId: String?,
	val fixLegacyAddressesInWebviewFeature: FixLegacyAddressesInWebviewFeature?,
	val emailSignature: String?,
	val communicationSettings: CommunicationSettingsDTO?,
)
