/*
 * Immutable content for an info view: an image, a required title, an optional subtitle and up to
 * two InfoViewAction values. Equality and hashing use all five fields in constructor order.
 */
package info.body;

import kotlin.jvm.internal.Intrinsics;

public final class InfoView {
    public final Image image;
    public final InfoViewAction action;
    public final InfoViewAction secondaryAction;
    public final String subtitle;
    public final String title;

    /**
     * Only title goes through Intrinsics.checkNotNullParameter. Image, subtitle and both actions are stored as given.
     */
    public InfoView(Image image, String title, String subtitle, InfoViewAction action, InfoViewAction secondaryAction) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.secondaryAction = secondaryAction;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so two views that both lack a subtitle or an
     * action still match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoView)) {
            return false;
        }
        InfoView infoView = (InfoView) obj;
        if (!Intrinsics.areEqual(this.image, infoView.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, infoView.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, infoView.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, infoView.action)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondaryAction, infoView.secondaryAction);
    }

    /**
     * image.hashCode() is called directly, so image must be non-null for hashing although the
     * constructor accepts null.
     */
    public final int hashCode() {
        int titleHash = (this.image.hashCode() * 31 + this.title.hashCode()) * 31;
        String subtitle = this.subtitle;
        int i = 0;
        // A null subtitle, action or secondaryAction each adds 0. For example, an image hashing to
        // 1, a title hashing to 2 and the rest null give (1*31 + 2)*31 = 1023, then 1023*31 =
        // 31713, then 31713*31 = 983103.
        int hashCode = (titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        InfoViewAction infoViewAction = this.action;
        int hashCode2 = (hashCode + (infoViewAction == null ? 0 : infoViewAction.hashCode())) * 31;
        InfoViewAction secondaryInfoViewAction = this.secondaryAction;
        if (secondaryInfoViewAction != null) {
            i = secondaryInfoViewAction.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        return "InfoView(image=" + this.image + ", title=" + this.title + ", subtitle=" + this.subtitle + ", action=" + this.action + ", secondaryAction=" + this.secondaryAction + ")";
    }
}
