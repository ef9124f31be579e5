/*
 * Holds customer data decoded from a response; only email, userSecret and userId are required.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * The generated adapter throws if email, userSecret or userId is absent or null.
 */
@JsonClass(generateAdapter = true)
data class JoeCustomerDTO(
    val firstname: String?,
    val surname: String?,
    val birthdate: LocalDate?,
    val email: String,
    val gender: Gender?,
    val telephoneNumber: String?,
    val city: String?,
    val zip: String?,
    val street: String?,
    val countryCode: String?,
    val userSecret: String,
    val userId: Long,
    val emailSignature: String?
)
