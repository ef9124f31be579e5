package app.content2;

import android.os.Parcelable;

import info.body.InfoBodyImage;
import info.body.Link;

/**
 * Shared accessors, so callers can render either menu item type through one reference.
 */
public abstract class MenuItem2 implements ContentItem {
    static {
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
        Parcelable.Creator<InfoBodyImage> imageCreator = InfoBodyImage.CREATOR;
    }

    public abstract String getDetail();

    public abstract InfoBodyImage getIcon();

    public abstract Link getLink();

    public abstract String getText();
}
