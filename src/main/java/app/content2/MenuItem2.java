/*
 * Abstract ContentItem that defines the text, detail, icon and link a menu entry exposes. Its
 * static block initializes Link and Image when the class loads.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Image;
import info.body.Link;

public abstract class MenuItem2 implements ContentItem {
    static {
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
        Parcelable.Creator<Image> imageCreator = Image.CREATOR;
    }

    public abstract String getDetail();

    public abstract Image getIcon();

    public abstract Link getLink();

    public abstract String getText();
}
