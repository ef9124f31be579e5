/*
 * Converts ContentPageButtonDTO to and from JSON with required text and style and an optional
 * link. fromJson collects the three values in locals during one pass over the keys and skips any
 * unknown key together with its value. It checks the required ones only after the object ends.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ContentPageButtonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPageButtonDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "style", "link")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )
    /**
     * Decoding style goes to whatever adapter Moshi supplies for ButtonStyle, and a null from it
     * is rejected in fromJson.
     */
    private val buttonStyleAdapter: JsonAdapter<ButtonStyle> = moshi.adapter(ButtonStyle::class.java, emptySet(), "style")
    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> = moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentPageButtonDTO)"
    }

    override fun toJson(writer: JsonWriter, value_: ContentPageButtonDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("style")
        buttonStyleAdapter.toJson(writer, value_.style)
        writer.name("link")
        // A null link is written as a JSON null, and whether the key then appears depends on the
        // writer's serializeNulls setting.
        nullableLinkDTOAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ContentPageButtonDTO {
        reader.beginObject()
        var text: String? = null
        var style: ButtonStyle? = null
        var link: LinkDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)

                1 -> style = buttonStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)

                // There is no null check, so an explicit null and an absent link key both leave
                // link null; an object with only text and style still builds a button.
                2 -> link = nullableLinkDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ContentPageButtonDTO(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            style = style ?: throw Util.missingProperty("style", "style", reader),
            link = link
        )
    }
}
