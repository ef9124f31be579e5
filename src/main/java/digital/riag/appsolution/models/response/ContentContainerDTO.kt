/*
 * A CONTENT_CONTAINER page item holding an ordered list of container items.
 */
package digital.riag.appsolution.models.response

data class ContentContainerDTO(
    val items: List<ContentContainerItemDTO>,
) : ContentPageItemDTO(ContentItemTypes.CONTENT_CONTAINER)
