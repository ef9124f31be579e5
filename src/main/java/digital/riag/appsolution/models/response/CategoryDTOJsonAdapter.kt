/*
 * Converts CategoryDTO to and from JSON, treating all three properties as required and non-null.
 * fromJson looks up names in the options table, reads each value with a nested adapter and rejects
 * an explicit null at once. Once the object ends, it rejects any property that never appeared.
 * toJson writes the three properties in a fixed order through the same adapters, and a repeated
 * name on input keeps its last value.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDTO>() {
    private val options = JsonReader.Options.of("name", "icon", "items")
    /**
     * Typed String? even though name is non-null, so that the checks in fromJson turn a JSON null
     * into an error naming the property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    private val imageDTOAdapter: JsonAdapter<ImageDTO?> = moshi.adapter(
        ImageDTO::class.java,
        emptySet(), "icon"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "items"
    )

    override fun fromJson(reader: JsonReader): CategoryDTO {
        reader.beginObject()
        var name: String? = null
        var icon: ImageDTO? = null
        var items: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull fires when the key is present with a null value; a missing key is
                // caught separately, after the loop, by missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                1 -> icon = imageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "icon",
                    "icon",
                    reader
                )
                2 -> items = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items",
                    "items",
                    reader
                )
            }
        }
        reader.endObject()
        // Each elvis check throws for a property that never appeared. Because CategoryDTO declares
        // no defaults, this adapter needs no mask and no reflective constructor.
        return CategoryDTO(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("icon")
        imageDTOAdapter.toJson(writer, value.icon)
        writer.name("items")
        listOfStringAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 33 is 21 + 11 + 1 characters.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("CategoryDTO")
            append(')')
        }
    }
}
