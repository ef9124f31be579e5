/*
 * Serializes ShoppingListConfigDTO as a JSON object with two required list fields. Each list gets
 * an adapter built from a parameterized List type, so the element type survives erasure. fromJson
 * reads keys in any order and skips unknown ones. It builds the object only once both lists have
 * been seen.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ShoppingListConfigDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingListConfigDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("searchSuggestions", "categories")
    /**
     * Types.newParameterizedType gives Moshi the full List<String> type, so elements are read with
     * the String adapter rather than as raw objects.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "searchSuggestions")
    private val listOfCategoryDTOAdapter: JsonAdapter<List<CategoryDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDTO::class.java), emptySet(), "categories")
    override fun toJson(writer: JsonWriter, value_: ShoppingListConfigDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchSuggestions")
        listOfStringAdapter.toJson(writer, value_.searchSuggestions)
        writer.name("categories")
        listOfCategoryDTOAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ShoppingListConfigDTO {
        var searchSuggestions: List<String>? = null
        var categories: List<CategoryDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key replaces the earlier list, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null list throws unexpectedNull; an empty array [] is accepted and
                    // gives an empty list.
                    searchSuggestions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchSuggestions",
                            "searchSuggestions", reader)
                }
                1 -> {
                    categories = listOfCategoryDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
                            "categories", reader)
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return ShoppingListConfigDTO(
                searchSuggestions = searchSuggestions ?: throw Util.missingProperty("searchSuggestions",
                        "searchSuggestions", reader),
                categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toString(): kotlin.String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ShoppingListConfigDTO").append(')')
    }
}
