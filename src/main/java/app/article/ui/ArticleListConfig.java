/*
 * Immutable bundle of list settings: a column count, display options, an optional view-all link
 * and seven callbacks. The second constructor fills chosen parameters from defaults before
 * delegating to the first, which null-checks every reference except the link. equals, hashCode and
 * toString cover all ten fields in declaration order. Two configs therefore match only when each
 * field does, with callbacks compared through their own equals.
 */
package app.article.ui;

import functions.ErrorHandler;
import functions.Function1;
import functions.SuspendFunction;

import app.content3.Intrinsics;

import info.body.Link;

import model.ArticleDisplayOptions;

public final class ArticleListConfig {

    /**
     * Set to 2 by the defaulting constructor when bit 1 of its mask is set.
     */
    public final int nbOfColumns;

    public final ArticleDisplayOptions options;

    /**
     * May be null; it is the only reference field without a null check.
     */
    public final Link viewAllLink;

    public final SuspendFunction updateShoppingListQuantity;

    public final SuspendFunction updateCartQuantity;

    public final Function1 openSubcategoryDTO;

    public final Function1 showSnackBar;

    public final ErrorHandler loadNextPage;

    public final Function1 canScrollUp;

    public final SuspendFunction onFavoriteClicked;

    public ArticleListConfig(final int nbOfColumns, final ArticleDisplayOptions options, final Link link, final SuspendFunction updateShoppingListQuantity, final SuspendFunction updateCartQuantity, final Function1 openSubcategoryDTO, final Function1 showSnackBar, final ErrorHandler loadNextPage, final Function1 canScrollUp, final SuspendFunction onFavoriteClicked) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(updateShoppingListQuantity, "updateShoppingListQuantity");
        Intrinsics.checkNotNullParameter(updateCartQuantity, "updateCartQuantity");
        Intrinsics.checkNotNullParameter(openSubcategoryDTO, "openSubcategoryDTO");
        Intrinsics.checkNotNullParameter(showSnackBar, "showSnackBar");
        Intrinsics.checkNotNullParameter(loadNextPage, "loadNextPage");
        Intrinsics.checkNotNullParameter(canScrollUp, "canScrollUp");
        Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
        this.nbOfColumns = nbOfColumns;
        this.options = options;
        this.viewAllLink = link;
        this.updateShoppingListQuantity = updateShoppingListQuantity;
        this.updateCartQuantity = updateCartQuantity;
        this.openSubcategoryDTO = openSubcategoryDTO;
        this.showSnackBar = showSnackBar;
        this.loadNextPage = loadNextPage;
        this.canScrollUp = canScrollUp;
        this.onFavoriteClicked = onFavoriteClicked;
    }

    /**
     * Only mask bits 1, 4 and 256 are read: 1 sets nbOfColumns to 2, 4 sets viewAllLink to null,
     * and 256 sets canScrollUp to SemanticsLambda.Default. Other bits change nothing, so the
     * remaining arguments are always used as passed. For example, mask 5 gives two columns and no
     * link.
     */
    public ArticleListConfig(int nbOfColumns, ArticleDisplayOptions options, Link viewAllLink, SuspendFunction updateShoppingListQuantity, SuspendFunction updateCartQuantity, Function1 openSubcategoryDTO, Function1 showSnackBar, ErrorHandler loadNextPage, Function1 canScrollUp, SuspendFunction onFavoriteClicked, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 2 : nbOfColumns, options, (defaultsMask & 4) != 0 ? null : viewAllLink, updateShoppingListQuantity, updateCartQuantity, openSubcategoryDTO, showSnackBar, loadNextPage, (defaultsMask & 256) != 0 ? SemanticsLambda.Default : canScrollUp, onFavoriteClicked);
    }

    /**
     * Checks fields in the same order as hashCode and returns false at the first mismatch; since
     * the class is final, only another ArticleListConfig can pass the instanceof test.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleListConfig)) {
            return false;
        }
        final ArticleListConfig articleListConfig = (ArticleListConfig) obj;
        if (this.nbOfColumns != articleListConfig.nbOfColumns) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, articleListConfig.options)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewAllLink, articleListConfig.viewAllLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateShoppingListQuantity, articleListConfig.updateShoppingListQuantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateCartQuantity, articleListConfig.updateCartQuantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openSubcategoryDTO, articleListConfig.openSubcategoryDTO)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showSnackBar, articleListConfig.showSnackBar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadNextPage, articleListConfig.loadNextPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canScrollUp, articleListConfig.canScrollUp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onFavoriteClicked, articleListConfig.onFavoriteClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold starting from Integer.hashCode(nbOfColumns), with each later
        // field added after multiplying by 31. For example, columns 2 and an options hash of 5
        // give (5 + 62) * 31 = 2077 before the link is added.
        int result = (this.options.hashCode() + (Integer.hashCode(this.nbOfColumns) * 31)) * 31;
        final Link viewAll = this.viewAllLink;
        // A null viewAllLink contributes 0 in its place.
        return this.onFavoriteClicked.hashCode() + ((this.canScrollUp.hashCode() + ((this.loadNextPage.hashCode() + ((this.showSnackBar.hashCode() + ((this.openSubcategoryDTO.hashCode() + ((this.updateCartQuantity.hashCode() + ((this.updateShoppingListQuantity.hashCode() + ((result + (viewAll == null ? 0 : viewAll.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists all ten fields as name=value pairs, with callbacks printed through their own
        // toString.
        return "ArticleListConfig(nbOfColumns=" + this.nbOfColumns + ", options=" + this.options + ", viewAllLink=" + this.viewAllLink + ", updateShoppingListQuantity=" + this.updateShoppingListQuantity + ", updateCartQuantity=" + this.updateCartQuantity + ", openSubcategoryDTO=" + this.openSubcategoryDTO + ", showSnackBar=" + this.showSnackBar + ", loadNextPage=" + this.loadNextPage + ", canScrollUp=" + this.canScrollUp + ", onFavoriteClicked=" + this.onFavoriteClicked + ")";
    }
}
