/*
 * Sets up the SQLite store that holds one table, `Categories`, and hands out its DAO. f builds an
 * open callback whose methods create or drop the table, run hooks in h_2 and check that the stored
 * schema matches the one described here. It then builds the helper through the factory in
 * configuration.a. e passes only the table name "Categories" and two empty maps. categoryDao
 * creates one CategoryDaoImpl per instance on first use.
 */
package digital.riag.appsolution.shoppinglist.db;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.shared.core.shopping.data.CategoryDao;
import app.shopping.data.local.categories.CategoryDaoImpl;
import m.v.g;
import m.v.o_2;

public final class CategoriesDb_Impl extends CategoriesDb {

    /**
     * Volatile so that the unlocked read in categoryDao sees a fully built DAO once another thread
     * has stored it inside the lock.
     */
    public volatile CategoryDao _categoryDao;

    @Override
    public g e() {
        // No shadow tables or views exist, so both maps stay empty.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g(this, _shadowTablesMap, _viewTables, "Categories");
    }

    @Override
    public m.x.a.c f(m.v.c configuration) {
        o_2 _openCallback = new o_2(configuration, new o_2.a(1) {
            // The table uses `name` as its primary key. Row 42 of room_master_table stores the
            // same hash string that is passed as the first string argument to o_2.
            @Override
            public void a(m.x.a.b _db) {
                ((m.x.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `Categories` (`creationDate` INTEGER NOT NULL, `name` TEXT NOT NULL, `items` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `icon_resizable` INTEGER NOT NULL, `icon_contentDescription` TEXT, `icon_width` INTEGER, `icon_height` INTEGER, PRIMARY KEY(`name`))");
                ((m.x.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((m.x.a.f.a) _db).g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e46555c5674339437a2c19e2a0f94ca')");
            }

            // After the table is dropped, each h_2 entry is only checked for null; a null entry
            // throws NullPointerException.
            @Override
            public void b(m.x.a.b _db) {
                ((m.x.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `Categories`");
                if (CategoriesDb_Impl.this.h_2 != null) {
                    for (int _i = 0, _size = CategoriesDb_Impl.this.h_2.size(); _i < _size; _i++) {
                        Objects.requireNonNull(CategoriesDb_Impl.this.h_2.get(_i));
                    }
                }
            }

            // Does nothing besides the same null check on each h_2 entry.
            @Override
            public void c(m.x.a.b _db) {
                if (CategoriesDb_Impl.this.h_2 != null) {
                    for (int _i = 0, _size = CategoriesDb_Impl.this.h_2.size(); _i < _size; _i++) {
                        Objects.requireNonNull(CategoriesDb_Impl.this.h_2.get(_i));
                    }
                }
            }

            // The database is stored in a_4 and passed to i before any h_2 entry gets its a(_db)
            // call, in list order.
            @Override
            public void d(m.x.a.b _db) {
                CategoriesDb_Impl.this.a_4 = _db;
                CategoriesDb_Impl.this.i(_db);
                if (CategoriesDb_Impl.this.h_2 != null) {
                    for (int _i = 0, _size = CategoriesDb_Impl.this.h_2.size(); _i < _size; _i++) {
                        CategoriesDb_Impl.this.h_2.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(m.x.a.b _db) {
            }

            @Override
            public void f(m.x.a.b _db) {
                m.v.v.b.a(_db);
            }

            // Builds the expected description of `Categories` and compares it with the one read
            // from _db. A mismatch returns false with both descriptions in the message. A match
            // returns true and no message.
            @Override
            public o_2.b g(m.x.a.b _db) {
                final HashMap<String, m.v.v.c.a> _columnsCategories = new HashMap<String, m.v.v.c.a>(8);
                // The third argument is false only for the three columns the CREATE TABLE leaves
                // nullable. The fourth is 1 only for `name`, the primary key. Any change here has
                // to match the CREATE TABLE statement, or the comparison below fails.
                _columnsCategories.put("creationDate", new m.v.v.c.a("creationDate", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("name", new m.v.v.c.a("name", "TEXT", true, 1, null, 1));
                _columnsCategories.put("items", new m.v.v.c.a("items", "TEXT", true, 0, null, 1));
                _columnsCategories.put("icon_url", new m.v.v.c.a("icon_url", "TEXT", true, 0, null, 1));
                _columnsCategories.put("icon_resizable", new m.v.v.c.a("icon_resizable", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("icon_contentDescription", new m.v.v.c.a("icon_contentDescription", "TEXT", false, 0, null, 1));
                _columnsCategories.put("icon_width", new m.v.v.c.a("icon_width", "INTEGER", false, 0, null, 1));
                _columnsCategories.put("icon_height", new m.v.v.c.a("icon_height", "INTEGER", false, 0, null, 1));
                // The table declares no foreign keys or indices, so empty sets are expected; an
                // existing table that has any will not match.
                final HashSet<m.v.v.c.b> _foreignKeysCategories = new HashSet<m.v.v.c.b>(0);
                final HashSet<m.v.v.c.d> _indicesCategories = new HashSet<m.v.v.c.d>(0);
                final m.v.v.c _infoCategories = new m.v.v.c("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                final m.v.v.c _existingCategories = m.v.v.c.a(_db, "Categories");
                if (!_infoCategories.equals(_existingCategories)) {
                    return new o_2.b(false, "Categories(digital.riag.appsolution.shoppinglist.db.CategoryDbEntity).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories);
                }
                return new o_2.b(true, null);
            }
        }, "1e46555c5674339437a2c19e2a0f94ca", "c880d638979885dc3e399f569b37856c");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context fails before any helper is built; the name read above is passed on
        // unchecked.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final m.x.a.c.b _sqliteConfig = new m.x.a.c.b(_context, _name, _openCallback, false);
        // The helper comes from the factory held in configuration.a, fed with the context, the
        // name and the callback built above.
        final m.x.a.c _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public CategoryDao categoryDao() {
        // Fast path with no lock once the DAO exists.
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                // A second check inside the lock, so two threads that both saw null still create
                // just one CategoryDaoImpl.
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }
}
