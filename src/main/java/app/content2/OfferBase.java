/*
 * Shared base that lets callers read title, description and link from any offer state alike.
 */
package app.content2;

import app.billing.UiText;
import info.body.Link;

public abstract class OfferBase implements ContentItem {
    public abstract UiText getDescription();

    public abstract Link getLink();

    public abstract UiText getTitle();
}
