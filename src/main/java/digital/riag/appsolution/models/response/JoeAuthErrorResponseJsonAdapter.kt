/*
 * Converts JoeAuthErrorResponse to and from a JSON object with two required string keys, title and
 * description, and one String adapter serves both. fromJson reads keys in any order, ignores
 * unknown ones, and throws if either key is missing or null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JoeAuthErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JoeAuthErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toJson(writer: JsonWriter, value_: JoeAuthErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): JoeAuthErrorResponse {
        reader.beginObject()

        var title: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for a present key throws unexpectedNull here; a key never seen
                    // throws missingProperty at construction below; a repeated key keeps its last
                    // value.
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
            }
        }
        reader.endObject()

        return JoeAuthErrorResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(42).apply {
        append("GeneratedJsonAdapter(").append("JoeAuthErrorResponse").append(')')
    }.toString()
}
