/*
 * Names the address fields a response can configure; Moshi reads each from the JSON string equal
 * to its constant name.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConfigurableAddressField {
  SALUTATION,
  ACADEMIC_GRADE,
  STAIRCASE,
  DOOR,
  FLOOR,
  FIRST_NAME,
  LAST_NAME,
  PHONE_NUMBER,
  COMPANY_NAME,
  COMPANY_REGISTRATION_NUMBER,
  COMPANY_TAX_NUMBER,
  NOTE
}
