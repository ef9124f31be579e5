package app.storage;

import database.ConfigDao;

import app.content3.Intrinsics;

/**
 * Thin holder for a ConfigDao. The dao must not be null.
 */
public final class CacheRepository {
    public final ConfigDao dao;

    public CacheRepository(ConfigDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }
}
