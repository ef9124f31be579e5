/*
 * Base for container items; each subclass supplies its own ContentItemTypes tag.
 */
package digital.riag.appsolution.models.response

abstract class ContentContainerItemDTO(type: ContentItemTypes) : ContentPageItemDTO(type)
