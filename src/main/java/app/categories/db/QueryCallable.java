/*
 * Runs a Categories query and maps the cursor. The kind chosen by CategoriesDaoImpl decides the
 * mapping: 0 reads a single date, and any other value builds the full list of entities. Both paths
 * close the cursor and release the query in a finally block, so each query object serves one call
 * only.
 */
package app.categories.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import digital.riag.appsolution.models.response.ImageDTO;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class QueryCallable implements Callable {

    /**
     * 0 selects the single creation-date read; any other value selects the full-row mapping.
     */
    public final int kind;
    public final CategoriesDaoImpl database;
    public final RoomSQLiteQuery roomDatabase;

    public QueryCallable(CategoriesDaoImpl dao, RoomSQLiteQuery room, int i) {
        this.kind = i;
        this.database = dao;
        this.roomDatabase = room;
    }

    @Override
    public final Object call() throws IOException {
        int i = kind;
        RoomSQLiteQuery roomSql = roomDatabase;
        CategoriesDaoImpl dao = database;
        switch (i) {
            case 0: {
                Cursor query = DBUtil.query(dao.database, roomSql, false, null);
                try {
                    // An empty result skips straight to returning null.
                    if (query.moveToFirst()) {
                        Long timestamp;
                        if (query.isNull(0)) {
                            timestamp = null;
                        } else {
                            timestamp = query.getLong(0);
                        }
                        ((CategoryJsonAdapters) dao.insertAdapter.getValue()).getClass();
                        if (timestamp != null) {
                            // The column holds epoch milliseconds read as UTC; for example
                            // 86400000 becomes 1970-01-02T00:00.
                            return LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC);
                        }
                    }
                    return null;
                } finally {
                    query.close();
                    roomSql.release();
                }
            }
            default: {
                RoomDatabase db = dao.database;
                kotlin.Lazy lazyValue = dao.insertAdapter;
                Cursor query2 = DBUtil.query(db, roomSql, false, null);
                ArrayList result;
                try {
                    // Column positions are looked up once before the loop. A missing column throws
                    // right away instead of failing on a later row.
                    int indexName = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int indexItems = CursorUtil.getColumnIndexOrThrow(query2, "items");
                    int indexCreationDate = CursorUtil.getColumnIndexOrThrow(query2, "creationDate");
                    int indexIconUrl = CursorUtil.getColumnIndexOrThrow(query2, "icon_url");
                    int indexIconResizable = CursorUtil.getColumnIndexOrThrow(query2, "icon_resizable");
                    int indexIconContentDescription = CursorUtil.getColumnIndexOrThrow(query2, "icon_contentDescription");
                    int indexIconWidth = CursorUtil.getColumnIndexOrThrow(query2, "icon_width");
                    int indexIconHeight = CursorUtil.getColumnIndexOrThrow(query2, "icon_height");
                    // The list is sized to the row count, so an empty table gives an empty list
                    // without growing.
                    result = new ArrayList<>(query2.getCount());
                    while (query2.moveToNext()) {
                        String string = query2.getString(indexName);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String json = query2.getString(indexItems);
                        Intrinsics.checkNotNullExpressionValue(json, "getString(...)");
                        // items is stored as JSON text and parsed with the List of String adapter.
                        List items = (List) ((CategoryJsonAdapters) lazyValue.getValue()).listAdapter.fromJson(json);
                        // A JSON null parses to null, which is treated as a read failure.
                        if (items == null) {
                            throw new IOException();
                        }
                        String iconUrl = query2.getString(indexIconUrl);
                        Intrinsics.checkNotNullExpressionValue(iconUrl, "getString(...)");
                        // SQLite has no boolean type: any nonzero integer counts as true.
                        boolean resizable = query2.getInt(indexIconResizable) != 0;
                        String contentDescription = query2.isNull(indexIconContentDescription) ? null : query2.getString(indexIconContentDescription);
                        Integer iconWidth = query2.isNull(indexIconWidth) ? null : Integer.valueOf(query2.getInt(indexIconWidth));
                        Integer iconHeight = query2.isNull(indexIconHeight) ? null : Integer.valueOf(query2.getInt(indexIconHeight));
                        ImageDTO imageDTO2 = new ImageDTO(iconUrl, resizable, contentDescription, iconWidth, iconHeight);
                        // The constructor stamps the current time; that value is replaced below by
                        // the stored date.
                        CategoryDbEntity entity = new CategoryDbEntity(string, imageDTO2, items);
                        Long timestamp;
                        if (query2.isNull(indexCreationDate)) {
                            timestamp = null;
                        } else {
                            timestamp = query2.getLong(indexCreationDate);
                        }
                        ((CategoryJsonAdapters) lazyValue.getValue()).getClass();
                        LocalDateTime creationDate;
                        if (timestamp != null) {
                            creationDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC);
                        } else {
                            creationDate = null;
                        }
                        // A row with no stored creationDate is rejected instead of keeping the
                        // time of loading.
                        if (creationDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.".toString());
                        }
                        entity.creationDate = creationDate;
                        result.add(entity);
                    }
                } finally {
                    query2.close();
                    roomSql.release();
                }
                return result;
            }
        }
    }
}
