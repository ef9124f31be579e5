/*
 * Abstract ContentItem whose subclasses supply a headline, a description and a link.
 */
package app.content2;

import info.body.Link;

public abstract class LoyaltyHeader implements ContentItem {
    public abstract String getDescription();

    public abstract String getHeadline();

    public abstract Link getLink();
}
