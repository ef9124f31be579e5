/*
 * Describes a ContentItem that shows a list of cards together with an optional link, a scroll
 * orientation, a column count, a card layout and a subtitle flag. Only scrollOrientation is
 * null-checked at construction. equals compares scrollOrientation and cardLayout by reference and
 * the other fields by value, and hashCode folds in all six fields in the same order equals checks
 * them.
 */
package app.content2;

import digital.riag.appsolution.models.response.ScrollOrientation;

import info.body.Link;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCardList implements ContentItem {
    public final CardLayout cardLayout;
    public final List cards;
    public final int columnCount;
    public final Link link;
    public final ScrollOrientation scrollOrientation;
    public final boolean showSubtitle;

    /**
     * cards and cardLayout are not checked here, but hashCode calls hashCode on both, so they must
     * be non-null before the object is hashed; link may be null.
     */
    public ContentCardList(List cards, Link link, ScrollOrientation scrollOrientation, int columnCount, CardLayout cardLayout, boolean showSubtitle) {
        Intrinsics.checkNotNullParameter(scrollOrientation, "scrollOrientation");
        this.cards = cards;
        this.link = link;
        this.scrollOrientation = scrollOrientation;
        this.columnCount = columnCount;
        this.cardLayout = cardLayout;
        this.showSubtitle = showSubtitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentCardList)) {
            return false;
        }
        ContentCardList contentCardList = (ContentCardList) obj;
        return Intrinsics.areEqual(this.cards, contentCardList.cards) && Intrinsics.areEqual(this.link, contentCardList.link) && this.scrollOrientation == contentCardList.scrollOrientation && this.columnCount == contentCardList.columnCount && this.cardLayout == contentCardList.cardLayout && this.showSubtitle == contentCardList.showSubtitle;
    }

    @Override
    public final int hashCode() {
        int cardsHash = this.cards.hashCode() * 31;
        Link link = this.link;
        // Folds the fields as ((((cards*31 + link)*31 + scrollOrientation)*31 + columnCount)*31 +
        // cardLayout)*31 + showSubtitle. A null link counts as 0, and Boolean.hashCode adds 1231
        // for true or 1237 for false.
        return Boolean.hashCode(this.showSubtitle) + ((this.cardLayout.hashCode() + ((this.scrollOrientation.hashCode() + ((cardsHash + (link == null ? 0 : link.hashCode())) * 31)) * 31 + Integer.hashCode(this.columnCount)) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "ContentCardList(cards=" + this.cards + ", link=" + this.link + ", scrollOrientation=" + this.scrollOrientation + ", columnCount=" + this.columnCount + ", cardLayout=" + this.cardLayout + ", showSubtitle=" + this.showSubtitle + ")";
    }
}
