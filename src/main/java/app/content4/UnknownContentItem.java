/*
 * Gives content containers a placeholder item whose type the no-argument constructor always fixes
 * to ContentItemTypes.UNKNOWN.
 */
package app.content4;

import digital.riag.appsolution.models.response.ContentContainerItemDTO;
import digital.riag.appsolution.models.response.ContentItemTypes;

public final class UnknownContentItem extends ContentContainerItemDTO {
  public UnknownContentItem() {
    super(ContentItemTypes.UNKNOWN);
  }
}
