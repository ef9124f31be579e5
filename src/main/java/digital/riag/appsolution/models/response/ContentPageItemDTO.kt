package digital.riag.appsolution.models.response

/**
 * The base element of a content item.
 */
abstract class ContentPageItemDTO(val type: ContentItemTypes)
