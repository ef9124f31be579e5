/*
 * Exposes a LinkedHashMap as an unmodifiable view that keeps insertion order and is returned by
 * every get(). Changes made later to the original map still show through that view.
 */
package di.provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import k8.MapBuilder;

public final class MapProvider implements me.a_2, ScopedProvider {
    public final Map map;

    public MapProvider(LinkedHashMap map) {
        this.map = Collections.unmodifiableMap(map);
    }

    /**
     * Capacity examples: a size of 2 gives 3, a size of 12 gives (int)(12 / 0.75 + 1) = 17, and
     * any size of 2^30 or more gives Integer.MAX_VALUE.
     */
    public static MapBuilder createBuilder(int size) {
        MapBuilder builder = new MapBuilder();
        // capacity that holds the expected number of entries at the default load factor
        builder.map = new LinkedHashMap<>(size < 3 ? size + 1
                : size < 1073741824 ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE);
        return builder;
    }

    @Override
    public final Object get() {
        return map;
    }
}
