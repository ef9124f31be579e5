/*
 * Holds the store finder settings read from JSON. Every field is required, and each must be
 * non-null when StorefinderConfigDTOJsonAdapter parses it.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorefinderConfigDTO(
    val filters: List<String>,
    val navigationType: NavigationType,
    val displayPhoneNumber: PhoneNumberDisplayOptions,
    val country: StoreFinderCountryDTO,
    val subBrands: List<SubBrandConfig>,
    val favouriteStoreEnabled: Boolean,
)
