/*
 * Abstract content item base for account states; each subclass supplies its link through link().
 */
package app.content2;

import android.os.Parcelable;

import info.body.Link;

public abstract class AccountWidgetState implements ContentItem {
    public abstract Link link();

    static {
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }
}
