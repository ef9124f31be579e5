/*
 * Converts InfoViewActionDTO to and from a JSON object with the required keys title and link. The
 * link value is delegated to the LinkDTO adapter obtained from the Moshi instance. fromJson
 * accepts the keys in any order and skips unknown ones. It builds the object directly, since
 * neither constructor parameter has a default.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InfoViewActionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<InfoViewActionDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "link")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val linkDTOAdapter: JsonAdapter<LinkDTO> =
        moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    override fun toString(): String = "GeneratedJsonAdapter(InfoViewActionDTO)".toString()

    override fun fromJson(reader: JsonReader): InfoViewActionDTO {
        var link: LinkDTO? = null
        reader.beginObject()
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A present but null title throws unexpectedNull, and an absent one throws
                    // missingProperty when the result is built.
                    title = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                // The same rule holds for link: a JSON null fails here, and a missing key fails at
                // construction.
                1 -> link = this.linkDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InfoViewActionDTO(
            title ?: throw Util.missingProperty("title", "title", reader),
            link
                ?: throw Util.missingProperty("link", "link", reader),
        )
    }

    override fun toJson(writer: JsonWriter, dTO: InfoViewActionDTO?) {
        // Null values are refused here; wrapping the adapter with nullSafe lets them be written as
        // JSON null.
        val value = dTO ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("link")
        this.linkDTOAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
