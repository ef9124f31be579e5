/*
 * Wraps one lazy-list item, rejecting null, and prints its index, offset and size; toString
 * delegates to describe.
 */
package app.snapper;

import app.compose.lazy.ArticleListState;
import app.content3.Checks;

public final class SnapperLayoutItemInfo {
    public final ArticleListState item;

    public SnapperLayoutItemInfo(ArticleListState articleListState) {
        Checks.checkParameter(articleListState, "lazyListItem");
        this.item = articleListState;
    }

    public final String describe() {
        int n = this.item.index;
        int n2 = this.item.offset;
        int n3 = this.item.size;
        return "SnapperLayoutItemInfo(" + "index=" + n + ", " + "offset=" + n2 + ", " + "size=" + n3 + ")";
    }

    @Override
    public final String toString() {
        String string2 = this.describe();
        return string2;
    }
}
