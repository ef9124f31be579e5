/*
 * Plain data holder pairing a minimum order count with a repeat-interval object and a
 * questionnaire link.
 */
package digital.riag.appsolution.models.ecom.response

import digital.riag.appsolution.models.response.LinkDTO

data class AppRatingDTO(
    val showInitialDialogMinOrderCount: Int,
    val showDialogAgainInDays: ShowDialogAgainInDaysDTO,
    val questionnaireLink: LinkDTO
)
