/*
 * Enumerates four gender values, including Family and Company.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Gender {
    Family,
    Company,
    Male,
    Female
}
