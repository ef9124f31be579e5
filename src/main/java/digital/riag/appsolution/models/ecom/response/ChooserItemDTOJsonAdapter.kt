/*
 * Reads and writes ChooserItemDTO as a JSON object with two required string keys, key and value.
 * fromJson collects both into nullable locals, skips unknown keys, and checks them after
 * endObject. toJson always writes both keys in that order. A JSON null for either key throws
 * unexpectedNull at once, while an absent key throws missingProperty when the DTO is built.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class ChooserItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChooserItemDTO>() {
    /**
     * selectName returns 0 for key and 1 for value, which matches the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    /**
     * One String adapter serves both fields, because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key"
    )

    override fun fromJson(reader: JsonReader): ChooserItemDTO {
        var key: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> value_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"key":"a","value":"b","x":1} gives ChooserItemDTO(a, b) and skips x, while
        // {"key":"a"} throws missingProperty for value.
        return ChooserItemDTO(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChooserItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ChooserItemDTO").append(')')
    }
}
