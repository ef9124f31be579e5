/*
 * Wraps one StyledTextDTO as a STYLED_TEXT item and carries no @JsonClass annotation.
 */
package digital.riag.appsolution.models.response

data class ContentPageStyledTextDTO(
    val styledText: StyledTextDTO
) : ContentContainerItemDTO(ContentItemTypes.STYLED_TEXT)
