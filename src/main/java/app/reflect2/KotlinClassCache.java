/*
 * Pairs an initially empty ConcurrentHashMap with the function given at construction; both are
 * public final and fixed for the object's life.
 */
package app.reflect2;

import java.util.concurrent.ConcurrentHashMap;

import app.functions.Function1;

public final class KotlinClassCache extends ClassCacheBase {
    public final ConcurrentHashMap cache;
    public final Function1 moduleData;

    public KotlinClassCache(MapUtil moduleData) {
        this.moduleData = moduleData;
        this.cache = new ConcurrentHashMap();
    }
}
