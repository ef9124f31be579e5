/*
 * Holds one category row: its name, icon and item list, plus a creation date. The constructor
 * stamps the current time, and QueryCallable later overwrites it with the stored value. Equality
 * and hashing use name, icon and items only.
 */
package app.categories.db;

import digital.riag.appsolution.models.response.ImageDTO;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.util.List;

import consent.sdk.HashUtils;

public final class CategoryDbEntity {
    public final String name;
    public final ImageDTO icon;
    public final List items;
    /**
     * Not final, so a loaded row can receive its stored timestamp after construction.
     */
    public LocalDateTime creationDate;

    public CategoryDbEntity(String str, ImageDTO imageDTO, List list) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(imageDTO, "icon");
        Intrinsics.checkNotNullParameter(list, "items");
        this.name = str;
        this.icon = imageDTO;
        this.items = list;
        // Uses the system clock in the default time zone, while stored dates are read back as UTC.
        LocalDateTime lastTime = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(lastTime, "now(...)");
        this.creationDate = lastTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryDbEntity)) {
            return false;
        }
        // creationDate is not compared, so two entities that differ only in when they were made
        // are equal.
        CategoryDbEntity categoryDbEntity = (CategoryDbEntity) obj;
        String str = categoryDbEntity.name;
        if (!Intrinsics.areEqual(this.name, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, categoryDbEntity.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, categoryDbEntity.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields as ((name·31)+icon)·31+items. Leaving out creationDate keeps
        // the hash consistent with equals.
        int i = this.name.hashCode() * 31;
        return this.items.hashCode() + (this.icon.hashCode() + i) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryDbEntity(name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", items=");
        // The items and the closing parenthesis are added by HashUtils.appendAndClose.
        return HashUtils.appendAndClose(sb, this.items, ")");
    }
}
