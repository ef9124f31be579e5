/*
 * Converts ContentPagePointsWithLabelDTO to and from a JSON object whose points and text are both
 * required strings. fromJson gathers both in one pass over the keys, ignores unknown ones, and
 * builds the DTO only after the object is closed.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ContentPagePointsWithLabelDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPagePointsWithLabelDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("points", "text")
    /**
     * One String adapter serves both fields, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "points"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentPagePointsWithLabelDTO)"
    }

    override fun toJson(writer: JsonWriter, value_: ContentPagePointsWithLabelDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        stringAdapter.toJson(writer, value_.points)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ContentPagePointsWithLabelDTO {
        reader.beginObject()
        var points: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The String adapter reads with nextString, which also accepts a JSON number, so
                // "points": 120 becomes "120"; only an explicit null fails here.
                0 -> points = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)

                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        return ContentPagePointsWithLabelDTO(
            points = points ?: throw Util.missingProperty("points", "points", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }
}
