/*
 * Turns one category entity into one row write for Room. createQuery supplies the SQL with eight
 * placeholders, and bind fills them in that SQL's column order. The JSON adapter is taken from the
 * DAO passed in, so that DAO must be usable before any insert runs.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categories.db.CategoriesDaoImpl;
import app.categories.db.CategoryDbEntity;
import app.categories.db.CategoryJsonAdapters;

import java.time.ZoneOffset;

import digital.riag.appsolution.models.response.ImageDTO;

/**
 * Inserts category rows, replacing one with the same name. items is stored as a JSON array and
 * creationDate as epoch milliseconds read as UTC.
 */
public final class EntityAdapter extends EntityInsertionAdapter<CategoryDbEntity> {
    public final CategoriesDaoImpl dao;
    public final int kind;

    public EntityAdapter(RoomDatabase database, CategoriesDaoImpl dao, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Categories` (`creationDate`,`name`,`items`,`icon_url`,`icon_resizable`,`icon_contentDescription`,`icon_width`,`icon_height`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CategoryDbEntity entity) {
        // This is read from the DAO's holder on each bind, and the cast requires that holder to
        // yield CategoryJsonAdapters.
        CategoryJsonAdapters adapters = (CategoryJsonAdapters) dao.insertAdapter.getValue();
        // The local date-time is read as UTC, so 1970-01-01T00:00:01 binds as 1000.
        statement.bindLong(1, entity.creationDate.toInstant(ZoneOffset.UTC).toEpochMilli());
        statement.bindString(2, entity.name);
        statement.bindString(3, adapters.listAdapter.toJson(entity.items));
        ImageDTO icon = entity.icon;
        statement.bindString(4, icon.getUrl());
        // SQLite has no boolean type, so true binds as 1 and false as 0.
        statement.bindLong(5, icon.getResizable() ? 1L : 0L);
        // The description, width and height may be null and then bind SQL NULL; unboxing a null
        // width or height for bindLong would throw.
        if (icon.getContentDescription() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, icon.getContentDescription());
        }
        if (icon.getWidth() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, icon.getWidth());
        }
        if (icon.getHeight() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, icon.getHeight());
        }
    }
}
