/*
 * Holds the titles, detail lines, optional calendar entry and button text and link for an order.
 */
package digital.riag.appsolution.models.ecom.response

import digital.riag.appsolution.models.response.LinkDTO

data class OrderDTO(
    val title: String,
    val subtitle: String,
    val orderDetailsTitle: String,
    val orderDetails: List<String>,
    val addToCalendar: AddToCalendarDTO?,
    val buttonText: String,
    val buttonLink: LinkDTO,
)
