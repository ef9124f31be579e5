/*
 * Response model carrying a single optional privacy notice text.
 */
package digital.riag.appsolution.models.ecom.response

data class ReviewOrderLabelsDTO(
    val privacyNotice: String?
)
