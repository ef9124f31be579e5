/*
 * Gives three choices for a phone number: clickable, plain or none.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PhoneNumberDisplayOptions { CLICKABLE_PHONE_NUMBER, PHONE_NUMBER, NO_PHONE_NUMBER }
