package app.categories.db;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import helpers.ComposerHelpers;

import java.util.List;

import json.JsonUtil;

/**
 * Holds the Moshi adapter for List<String>, used to read the items column.
 */
public final class CategoryJsonAdapters {
    public final JsonAdapter listAdapter;

    public CategoryJsonAdapters(Moshi moshi) {
        this.listAdapter = moshi.adapter(ComposerHelpers.parameterizedType(List.class, String.class), JsonUtil.NO_ANNOTATIONS, null);
    }
}
