/*
 * Reads and writes LinkDTO JSON through Moshi, with url required, linkOpeningOption optional and
 * webViewTitle nullable. fromJson gathers keys in any order and builds the object after the
 * closing brace. toJson always writes all three keys in declaration order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "linkOpeningOption",
        "webViewTitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val linkOpeneningOptionDTOAdapter: JsonAdapter<LinkOpeneningOptionDTO> =
        moshi.adapter(LinkOpeneningOptionDTO::class.java, emptySet(), "linkOpeningOption")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "webViewTitle")

    /**
     * Capacity 29 is the exact result length: 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("LinkDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): LinkDTO {
        var url: String? = null
        // Starts at WEBVIEW, the same default LinkDTO declares, so an absent key yields it; keep
        // the two in step if the default changes.
        var linkOpeningOption: LinkOpeneningOptionDTO = LinkOpeneningOptionDTO.WEBVIEW
        var webViewTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> url = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("url", "url", reader)

                 // An absent key keeps the default, but an explicit null throws rather than
                 // falling back to WEBVIEW.
                 1 -> linkOpeningOption = linkOpeneningOptionDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("linkOpeningOption",
                                "linkOpeningOption", reader)

                 // A null value and an absent key both yield a null title.
                 2 -> webViewTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only url is checked for presence; the other two always hold a value at this point.
        return LinkDTO(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            linkOpeningOption = linkOpeningOption,
            webViewTitle = webViewTitle
        )
    }

    /**
     * value must be non-null; a caller that needs nulls wraps the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LinkDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("linkOpeningOption")
        linkOpeneningOptionDTOAdapter.toJson(writer, value.linkOpeningOption)
        writer.name("webViewTitle")
        nullableStringAdapter.toJson(writer, value.webViewTitle)
        writer.endObject()
    }
}
