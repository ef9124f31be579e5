/*
 * Spacer content item that holds only a height and is tagged ContentItemTypes.SPACER.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SpacerDTO(
  public val height: Int,
) : ContentContainerItemDTO(ContentItemTypes.SPACER)
