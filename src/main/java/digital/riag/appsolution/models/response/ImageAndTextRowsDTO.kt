/*
 * Holds a content item pairing one required image and an optional link with a list of styled text
 * rows.
 */
package digital.riag.appsolution.models.response

data class ImageAndTextRowsDTO(
    val link: LinkDTO?,
    val image: ImageDTO,
    val rows: List<StyledTextDTO>
): ContentContainerItemDTO(ContentItemTypes.IMAGE_AND_TEXT_ROWS)
