/*
 * Converts ContentPageDTO to and from JSON, and only title is required. Each field has its own
 * delegate adapter, built from the Moshi instance when this adapter is constructed. fromJson reads
 * keys in any order into locals, skips unrecognized ones, and checks title after the closing
 * brace. Decoding the individual page items is left entirely to the list adapter.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class ContentPageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPageDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "infoView")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The element type is the abstract ContentPageItemDTO, so the Moshi instance must supply an
     * adapter for it, or building this field throws when the adapter is constructed.
     */
    private val nullableListOfContentPageItemDTOAdapter: JsonAdapter<List<ContentPageItemDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ContentPageItemDTO::class.java), emptySet(),
            "items"
        )
    private val nullableInfoViewDTOAdapter: JsonAdapter<InfoViewDTO?> = moshi.adapter(
        InfoViewDTO::class.java, emptySet(),
        "infoView"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentPageDTO)"
    }

    override fun toJson(writer: JsonWriter, value_: ContentPageDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        nullableListOfContentPageItemDTOAdapter.toJson(writer, value_.items)
        writer.name("infoView")
        nullableInfoViewDTOAdapter.toJson(writer, value_.infoView)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ContentPageDTO {
        reader.beginObject()
        var title: String? = null
        var items: List<ContentPageItemDTO>? = null
        var infoView: InfoViewDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                // Null and missing are treated alike. {"title":"Home"} and
                // {"title":"Home","items":null} both give items = null, while [] gives an empty
                // list.
                1 -> items = nullableListOfContentPageItemDTOAdapter.fromJson(reader)

                2 -> infoView = nullableInfoViewDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ContentPageDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            items = items,
            infoView = infoView
        )
    }
}
