/*
 * Converts ContentCardDTO to and from a JSON object of four optional keys. fromJson reads whatever
 * keys appear, skips unknown ones and never fails for a missing or null field, so an empty object
 * gives a card with every field null. toJson always writes the four keys in options order, passing
 * nulls on to the delegates.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import stringutil.StringBuilderUtils

class ContentCardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ContentCardDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("image", "title", "subtitle", "link")
    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> =
        moshi.adapter(ImageDTO::class.java, emptySet(), "image")
    /**
     * The same String adapter serves title and subtitle; the "title" label only affects Moshi's
     * error text when no adapter can be created.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> =
        moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    override fun toJson(writer: JsonWriter, value: ContentCardDTO?) {
        if (value == null) {
            // A null card is refused before writing begins; wrap with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        nullableImageDTOAdapter.toJson(writer, value.image)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("link")
        nullableLinkDTOAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ContentCardDTO {
        reader.beginObject()
        var image: ImageDTO? = null
        var title: String? = null
        var subtitle: String? = null
        var link: LinkDTO? = null
        while (reader.hasNext()) {
            // Indices follow the options order image, title, subtitle, link; -1 means an unknown
            // name, skipped with its value, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> image = nullableImageDTOAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> link = nullableLinkDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ContentCardDTO(
            image = image,
            title = title,
            subtitle = subtitle,
            link = link
        )
    }

    /**
     * 36 is the length of the label passed with it.
     */
    override fun toString(): String =
        StringBuilderUtils.build(36, "GeneratedJsonAdapter(ContentCardDTO)", "StringBuilder(capacity).…builderAction).toString()")
}
