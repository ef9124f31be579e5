/*
 * Turns a JSON object into an ArticleSearchConfigDTO and back, handing each field's value to a
 * nested Moshi adapter obtained once when this adapter is built. fromJson accepts the keys in any
 * order and skips unknown keys. It throws if either key is missing or holds JSON null, and a
 * repeated key keeps its last value. toJson writes title then suggestions and rejects a null
 * value.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ArticleSearchConfigDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleSearchConfigDTO>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the 0 and
     * 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "suggestions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "suggestions")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ArticleSearchConfigDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleSearchConfigDTO {
        var title: String? = null
        var suggestions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)

                1 -> suggestions = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("suggestions", "suggestions", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required and have no defaults, so an object lacking either key fails
        // here, after the whole object has been consumed.
        return ArticleSearchConfigDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            suggestions = suggestions ?: throw Util.missingProperty("suggestions", "suggestions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleSearchConfigDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("suggestions")
        listOfStringAdapter.toJson(writer, value.suggestions)
        writer.endObject()
    }
}
