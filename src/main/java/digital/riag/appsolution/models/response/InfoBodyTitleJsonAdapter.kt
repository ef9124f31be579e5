/*
 * Converts InfoBodyTitle to and from JSON with the keys text and type. The constructor has no
 * defaulted parameters, so fromJson needs no mask and no reflective constructor. It collects text,
 * builds the object directly, and then assigns type afterwards because type is not a constructor
 * parameter. toJson always writes both keys.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InfoBodyTitleJsonAdapter(moshi: Moshi) : JsonAdapter<InfoBodyTitle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val infoBodyTypeAdapter: JsonAdapter<InfoBodyType> =
        moshi.adapter(InfoBodyType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(InfoBodyTitle)".toString()

    override fun fromJson(reader: JsonReader): InfoBodyTitle {
        var type: InfoBodyType? = null
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A null text throws unexpectedNull here, while a missing text key throws
                    // missingProperty when the object is built.
                    text = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> type = this.infoBodyTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the JSON are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val infoBodyTitle = InfoBodyTitle(
            text
                ?: throw Util.missingProperty("text", "text", reader),
        )
        // Keeps the object's existing type when the JSON had no type key.
        infoBodyTitle.type = type ?: infoBodyTitle.type
        return infoBodyTitle
    }

    override fun toJson(writer: JsonWriter, title: InfoBodyTitle?) {
        // Null titles are refused; wrap the adapter with nullSafe to write them as JSON null.
        val value = title ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.name("type")
        this.infoBodyTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
