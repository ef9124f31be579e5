/*
 * CartState holding a non-null ContentPage; equality, hashing and the printed form all come from
 * that page alone.
 */
package app.article2;

import app.content2.ContentPage;
import kotlin.jvm.internal.Intrinsics;

public final class Success extends CartState {
    public final ContentPage contentPage;

    /**
     * Rejects a null page through checkNotNullParameter, so hashCode can use contentPage without a
     * check.
     */
    public Success(ContentPage contentPage) {
        Intrinsics.checkNotNullParameter(contentPage, "contentPage");
        this.contentPage = contentPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        return Intrinsics.areEqual(this.contentPage, success.contentPage);
    }

    @Override
    public final int hashCode() {
        return this.contentPage.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(contentPage=" + this.contentPage + ")";
    }
}
