/*
 * Immutable value for one category row: id, expanded flag, name, icon, its item list and a click
 * callback, with field-wise equals, hashCode and toString.
 */
package search;

import java.util.ArrayList;
import java.util.List;

import app.repository.IgnoreEquals;

import text.MessageBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.ui4.ComposeUtil;

import consent.sdk.HashUtils;

import info.body.Image;

public final class Category {
    public final int categoryId;
    public final boolean isExpanded;
    public final String name;
    public final Image icon;
    public final List items;
    public final IgnoreEquals onCategoryClicked;

    /**
     * Only name goes through Intrinsics.checkNotNullParameter; icon, items and onCategoryClicked are stored without that
     * check.
     */
    public Category(int categoryId, boolean isExpanded, String name, Image icon, ArrayList items, IgnoreEquals onCategoryClicked) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.categoryId = categoryId;
        this.isExpanded = isExpanded;
        this.name = name;
        this.icon = icon;
        this.items = items;
        this.onCategoryClicked = onCategoryClicked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category)) {
            return false;
        }
        Category other = (Category) o;
        // The primitive fields are compared before the name, icon, list and callback. areEqual
        // accepts null on either side, so equals still works when the unchecked fields are null.
        if (categoryId != other.categoryId) {
            return false;
        }
        if (isExpanded != other.isExpanded) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(onCategoryClicked, other.onCategoryClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from categoryId times 31 and passes the running value with 31 to a helper for
        // most following fields. icon.hashCode() and onCategoryClicked.hashCode() are called
        // directly, so hashCode needs both to be non-null even though the constructor lets null
        // through.
        int hash = Integer.hashCode(categoryId) * 31;
        int hash1 = ComposeUtil.addBoolean(isExpanded, hash, 31);
        int hash2 = MessageBuilder.addString(name, hash1, 31);
        int hash3 = (icon.hashCode() + hash2) * 31;
        int hash4 = HashUtils.hashList(items, hash3, 31);
        return onCategoryClicked.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        // The categoryId field is printed under the label id.
        return "Category(id=" + categoryId + ", isExpanded=" + isExpanded + ", name=" + name + ", icon=" + icon + ", items=" + items + ", onCategoryClicked=" + onCategoryClicked + ")";
    }
}
