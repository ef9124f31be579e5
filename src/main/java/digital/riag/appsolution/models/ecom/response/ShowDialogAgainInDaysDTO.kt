/*
 * Response model holding three integer day counts, one per answer.
 */
package digital.riag.appsolution.models.ecom.response

data class ShowDialogAgainInDaysDTO(
    val yes: Int,
    val no: Int,
    val notNow: Int
)
