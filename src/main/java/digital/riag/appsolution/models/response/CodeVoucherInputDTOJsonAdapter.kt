/*
 * Converts CodeVoucherInputDTO to and from JSON as an object with one required string, title.
 * fromJson skips unknown names, keeps the last title if the name repeats, and throws when title is
 * null or absent; toJson writes only that field.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CodeVoucherInputDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CodeVoucherInputDTO>() {
    private val options = JsonReader.Options.of("title")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    override fun fromJson(reader: JsonReader): CodeVoucherInputDTO {
        reader.beginObject()
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A title that is present but null fails here; an absent title fails after the
                // object ends, in the constructor call.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
            }
        }
        reader.endObject()
        return CodeVoucherInputDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CodeVoucherInputDTO?) {
        // Null input throws; wrapping the adapter with nullSafe() lets Moshi write null before
        // reaching this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 is 21 + 19 + 1 characters.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("CodeVoucherInputDTO")
            append(')')
        }
    }
}
