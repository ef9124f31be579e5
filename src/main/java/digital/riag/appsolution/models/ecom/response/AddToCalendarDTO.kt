/*
 * Groups the title, description, address and start/end times of one calendar entry.
 */
package digital.riag.appsolution.models.ecom.response

data class AddToCalendarDTO(
    val title: String,
    val description: String,
    val address: AddToCalendarAddressDTO,
    val dateTime: AddToCalendarDateTimeDTO,
)
