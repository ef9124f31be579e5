/*
 * Groups eight required, non-null strings into one immutable value; the data class supplies
 * equality, hashing, copy and destructuring.
 */
package digital.riag.appsolution.models.ecom.response

data class AppRatingLabelsDTO(
    val initialDialogTitle: String,
    val initialDialogYes: String,
    val initialDialogNo: String,
    val initialDialogNotNow: String,
    val feedbackDialogTitle: String,
    val feedbackDialogSubtitle: String,
    val feedbackDialogActionTitle: String,
    val feedbackDialogCancelTitle: String
)
