/*
 * Holds a categories DAO, which the constructor requires to be non-null.
 */
package app.storage;

import app.categories.db.CategoriesDao;

import kotlin.jvm.internal.Intrinsics;

public final class CacheRepository {
    public final CategoriesDao dao;

    public CacheRepository(CategoriesDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }
}
