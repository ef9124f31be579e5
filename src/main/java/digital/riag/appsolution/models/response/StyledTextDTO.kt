/*
 * Describes a piece of text with its colours, an optional line limit, and a style and alignment
 * that default to BODY1 and START.
 */
package digital.riag.appsolution.models.response

data class StyledTextDTO(
    val text: String,
    val textColor: String,
    val backgroundColor: String? = null,

    val textStyle: TextStyleDTO? = TextStyleDTO.BODY1,
    val alignment: AlignmentDTO? = AlignmentDTO.START,

    val maxLines: Int? = null,
)
