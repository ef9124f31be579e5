/*
 * Runs a read query against the shopping list database and maps the cursor into one of three
 * result shapes chosen by kind: one item or null, one nullable integer, or a list of every row.
 * The DAO builds the query and hands the callable to Room's coroutine execute or flow helpers,
 * which invoke call. Rows become ShoppingListItem by column name, with creationDate read as epoch
 * milliseconds in UTC. Who releases the query depends on kind: kind 0 releases it after its single
 * read, while kinds 1 and 2 leave it to finalize.
 */
package app.shoppinglist.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import shoppinglist.ShoppingListConverters;

public final class QueryItemsCallable implements Callable {

    /**
     * Selects both the result shape in call and the release path in finalize. The DAO passes 0
     * from findMatching and 2 from observeItems.
     */
    public final int kind;

    public final ShoppingListItemDao dao;

    /**
     * Owned by this callable once constructed. It is released in call for kind 0 and in finalize
     * for kinds 1 and 2.
     */
    public final RoomSQLiteQuery query;

    public QueryItemsCallable(
            ShoppingListItemDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    // 0 reads one item, 1 reads a single integer, anything else reads all items
    @Override
    public Object call() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        ShoppingListItemDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    // Runs with no cancellation signal and without copying the cursor; the caller
                    // has already bound the parameters.
                    Cursor itemCursor = DBUtil.query(dao.database, query, false, null);
                    ShoppingListItem result;
                    try {
                        // Column indexes are looked up by name once, before the cursor moves, so a
                        // schema missing any of these columns fails here rather than partway
                        // through a row.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "id");
                        int textIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "text");
                        int isUserInputIndex = CursorUtil.getColumnIndexOrThrow(
                                itemCursor, "isUserInput");
                        int iconIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "icon");
                        int isCheckedIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "isChecked");
                        int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(
                                itemCursor, "categoryName");
                        int skuIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "sku");
                        int quantityIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "quantity");
                        int creationDateIndex = CursorUtil.getColumnIndexOrThrow(
                                itemCursor, "creationDate");
                        // Only the first row is read. Further matches are ignored, and no match
                        // gives null.
                        if (itemCursor.moveToFirst()) {
                            String id = itemCursor.getString(idIndex);
                            Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                            String text = itemCursor.getString(textIndex);
                            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                            // Booleans are stored as integers, so any non-zero value reads as
                            // true.
                            boolean isUserInput = itemCursor.getInt(isUserInputIndex) != 0;
                            // icon and sku are the nullable text columns; SQL NULL maps to Java
                            // null, not to an empty string.
                            String icon = itemCursor.isNull(iconIndex) ? null : itemCursor.getString(iconIndex);
                            boolean isChecked = itemCursor.getInt(isCheckedIndex) != 0;
                            String categoryName = itemCursor.getString(categoryNameIndex);
                            Intrinsics.checkNotNullExpressionValue(categoryName, "getString(...)");
                            String sku = itemCursor.isNull(skuIndex) ? null : itemCursor.getString(skuIndex);
                            int quantityValue = itemCursor.getInt(quantityIndex);
                            Long longValue;
                            // Read into a boxed Long so that a NULL column can be told apart from
                            // zero.
                            if (itemCursor.isNull(creationDateIndex)) {
                                longValue = null;
                            } else {
                                longValue = itemCursor.getLong(creationDateIndex);
                            }
                            ((ShoppingListConverters) dao.lazyHelper.getValue()).getClass();
                            LocalDateTime dateTime;
                            if (longValue != null) {
                                longValue.longValue();
                                // Milliseconds are taken as a UTC instant with no local zone
                                // applied. For example, 0 becomes 1970-01-01T00:00 and 86400000
                                // becomes 1970-01-02T00:00.
                                dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(longValue), ZoneOffset.UTC);
                            } else {
                                dateTime = null;
                            }
                            // ShoppingListItem requires a creation date, so a NULL column ends the
                            // query with an exception. The finally block still closes the cursor
                            // and releases the query.
                            if (dateTime == null) {
                                throw new IllegalStateException(
                                        "Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            result = new ShoppingListItem(
                                    id, text, isUserInput, icon, isChecked, categoryName, sku, quantityValue, dateTime);
                        } else {
                            result = null;
                        }
                    } finally {
                        // Both the cursor and the query are returned here even if the mapping
                        // threw.
                        itemCursor.close();
                        query.release();
                    }
                    return result;
                }
            case 1:
                {
                    // Reads column 0 of the first row only, whatever that column is named.
                    Cursor intCursor = DBUtil.query(dao.database, query, false, null);
                    try {
                        // Returns null both when there is no row and when column 0 is NULL. The
                        // query is not released in this branch.
                        return intCursor.moveToFirst() && !intCursor.isNull(0)
                                ? Integer.valueOf(intCursor.getInt(0))
                                : null;
                    } finally {
                        intCursor.close();
                    }
                }
            default:
                {
                    // Reached by observeItems with kind 2. Room's flow may run call again with the
                    // same query on each table change, so the query is not released here.
                    Cursor itemCursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "id");
                        int textIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "text");
                        int isUserInputIndex = CursorUtil.getColumnIndexOrThrow(
                                itemCursor, "isUserInput");
                        int iconIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "icon");
                        int isCheckedIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "isChecked");
                        int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(
                                itemCursor, "categoryName");
                        int skuIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "sku");
                        int quantityIndex = CursorUtil.getColumnIndexOrThrow(itemCursor, "quantity");
                        int creationDateIndex = CursorUtil.getColumnIndexOrThrow(
                                itemCursor, "creationDate");
                        // The list is presized to the row count; an empty table gives an empty
                        // list, never null.
                        list = new ArrayList<>(itemCursor.getCount());
                        // The cursor starts before the first row, so moveToNext visits every row
                        // once, in cursor order.
                        while (itemCursor.moveToNext()) {
                            String id = itemCursor.getString(idIndex);
                            Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                            String text = itemCursor.getString(textIndex);
                            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                            boolean isUserInput = itemCursor.getInt(isUserInputIndex) != 0;
                            String icon = itemCursor.isNull(iconIndex) ? null : itemCursor.getString(iconIndex);
                            boolean isChecked = itemCursor.getInt(isCheckedIndex) != 0;
                            String categoryName = itemCursor.getString(categoryNameIndex);
                            Intrinsics.checkNotNullExpressionValue(categoryName, "getString(...)");
                            String sku = itemCursor.isNull(skuIndex) ? null : itemCursor.getString(skuIndex);
                            int quantityValue = itemCursor.getInt(quantityIndex);
                            Long longValue;
                            if (itemCursor.isNull(creationDateIndex)) {
                                longValue = null;
                            } else {
                                longValue = itemCursor.getLong(creationDateIndex);
                            }
                            ((ShoppingListConverters) dao.lazyHelper.getValue()).getClass();
                            LocalDateTime dateTime;
                            if (longValue != null) {
                                longValue.longValue();
                                dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(longValue), ZoneOffset.UTC);
                            } else {
                                dateTime = null;
                            }
                            // A single row with a NULL creationDate aborts the whole list; the row
                            // is not skipped.
                            if (dateTime == null) {
                                throw new IllegalStateException(
                                        "Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            list.add(new ShoppingListItem(
                                    id, text, isUserInput, icon, isChecked, categoryName, sku, quantityValue, dateTime));
                        }
                    } finally {
                        itemCursor.close();
                    }
                    return list;
                }
        }
    }

    /**
     * For kinds 1 and 2, Room's query pool gets the query back only when this callable is
     * collected. Kind 0 already released it in call, so that kind only delegates to Object's
     * finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        int count = kind;
        RoomSQLiteQuery query = this.query;
        switch (count) {
            case 1:
                query.release();
                return;
            case 2:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
