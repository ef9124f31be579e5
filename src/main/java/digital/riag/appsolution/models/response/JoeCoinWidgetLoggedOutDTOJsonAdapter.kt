/*
 * Converts between JSON objects and JoeCoinWidgetLoggedOutDTO with Moshi. It reads and writes one
 * optional "link" field through a LinkDTO adapter that it fetches from the Moshi instance once, at
 * construction.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JoeCoinWidgetLoggedOutDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JoeCoinWidgetLoggedOutDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> =
        moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    override fun toString(): String = "GeneratedJsonAdapter(JoeCoinWidgetLoggedOutDTO)"

    override fun fromJson(reader: JsonReader): JoeCoinWidgetLoggedOutDTO {
        var link: LinkDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or null "link" leaves the variable null, so an empty object {} yields
                // a DTO whose link is null.
                0 -> link = nullableLinkDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole unknown value, nested objects included, so the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return JoeCoinWidgetLoggedOutDTO(
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, value: JoeCoinWidgetLoggedOutDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        // The name is always written, and the writer's serializeNulls setting decides whether a
        // null link shows up in the output.
        nullableLinkDTOAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
