/*
 * Holds the Moshi adapter that turns a JSON string into a List of String; QueryCallable uses it to
 * read the items column.
 */
package app.categories.db;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.util.List;


public final class CategoryJsonAdapters {
    public final JsonAdapter listAdapter;

    public CategoryJsonAdapters(Moshi moshi) {
        // Built for List<String> with no qualifier annotations and no field name.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), Util.NO_ANNOTATIONS, null);
    }
}
