/*
 * Converts ContentPageAccordionDTO to and from a JSON object with two required string keys, title
 * and text. Reading fills two nullable locals while looping over the keys, then builds the DTO
 * once the object closes, so key order in the input does not matter.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ContentPageAccordionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPageAccordionDTO>() {
    /**
     * The index order here is what the when branches in fromJson rely on: 0 is title and 1 is
     * text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentPageAccordionDTO)"
    }

    override fun toJson(writer: JsonWriter, value_: ContentPageAccordionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ContentPageAccordionDTO {
        reader.beginObject()
        var title: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull, while an absent key fails after
                // the loop with missingProperty. A repeated key overwrites, so
                // {"title":"A","title":"B"} yields B.
                0 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        return ContentPageAccordionDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }
}
