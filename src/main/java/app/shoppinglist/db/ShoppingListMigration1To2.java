/*
 * Moves the shopping list schema from version 1 to 2 by adding a required creationDate column and
 * an optional sku column.
 */
package app.shoppinglist.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public final class ShoppingListMigration1To2 extends Migration {
    public final long migrationTimeMillis;

    public ShoppingListMigration1To2() {
        super(1, 2);
        // Taken once, when the migration is built, treating local wall-clock time as UTC. The
        // query code reads it back with UTC, so old rows show the local time of construction.
        LocalDateTime localDateTime = LocalDateTime.now();
        ZonedDateTime zonedDateTime = localDateTime.atZone(ZoneOffset.UTC);
        Instant instant = zonedDateTime.toInstant();
        long epochMilli = instant.toEpochMilli();
        this.migrationTimeMillis = epochMilli;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // NOT NULL needs a default for rows that already exist, so every existing item gets this
        // same creationDate.
        String sql = "ALTER TABLE `shoppinglistitems` ADD COLUMN `creationDate` INTEGER NOT NULL DEFAULT " + migrationTimeMillis;
        db.execSQL(sql);
        db.execSQL("ALTER TABLE `shoppinglistitems` ADD COLUMN `sku` TEXT");
    }
}
