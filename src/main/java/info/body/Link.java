/*
 * Link is an immutable value with a url, an opening option and a title that Android can pass
 * through a Parcel. writeToParcel writes the url, the option's enum name and the title in that
 * order. CREATOR reads them back in the same order and turns the name back into the enum. equals,
 * hashCode and toString all use the same three fields.
 */
package info.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A link of the content: its url, where it opens and the web view's title.
 */
public final class Link implements Parcelable {
    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order; valueOf throws when the read name is
            // not a LinkOpeningOption constant.
            return new Link(in.readString(), LinkOpeningOption.valueOf(in.readString()), in.readString());
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    public final String url;
    public final LinkOpeningOption openingOption;
    public final String title;

    public Link(String url, LinkOpeningOption openingOption, String title) {
        this.url = url;
        this.openingOption = openingOption;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public LinkOpeningOption getOpeningOption() {
        return openingOption;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        // The enum is written by name, so openingOption must be non-null here.
        out.writeString(openingOption.name());
        out.writeString(title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Link)) {
            return false;
        }
        Link other = (Link) obj;
        // Enum constants are singletons, so == is enough for them, while Objects.equals lets null
        // url or title values compare equal.
        return Objects.equals(url, other.url) && openingOption == other.openingOption && Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        // Hashing exactly the fields equals compares keeps the hashes of equal links equal.
        return Objects.hash(url, openingOption, title);
    }

    @Override
    public String toString() {
        return "Link(url=" + url + ", openingOption=" + openingOption + ", title=" + title + ")";
    }
}
