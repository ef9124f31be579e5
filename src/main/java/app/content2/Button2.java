/*
 * Abstract ContentItem base with no members of its own; loading it also initializes the Link
 * class.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Link;

public abstract class Button2 implements ContentItem {
    static {
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }
}
