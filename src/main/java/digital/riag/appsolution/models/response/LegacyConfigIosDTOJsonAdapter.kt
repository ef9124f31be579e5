/*
 * Converts LegacyConfigIosDTO to and from a JSON object with the keys storeUrl and scheme, both
 * read and written through one shared String adapter. Reading keeps each field in a nullable local
 * and skips unknown keys. The DTO is built only after the object ends, so a null or absent key
 * fails the whole read.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegacyConfigIosDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyConfigIosDTO>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("storeUrl", "scheme")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeUrl")



    override fun toString(): String = "GeneratedJsonAdapter(LegacyConfigIosDTO)"

    override fun fromJson(reader: JsonReader): LegacyConfigIosDTO {
        var storeUrl: String? = null
        var scheme: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // selectName returns the key's position in options: 0 is storeUrl, 1 is scheme and -1
            // is any other key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails at once; a repeated key overwrites the earlier
                    // value.
                    storeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeUrl",
                        "storeUrl",
                        reader
                    )
                }

                1 -> {
                    scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scheme",
                        "scheme",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here as a missing property.
        val result = LegacyConfigIosDTO(
            storeUrl = storeUrl ?: throw Util.missingProperty(
                "storeUrl",
                "storeUrl",
                reader
            ),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: LegacyConfigIosDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeUrl")
        stringAdapter.toJson(writer, value.storeUrl)
        writer.name("scheme")
        stringAdapter.toJson(writer, value.scheme)
        writer.endObject()

    }
}
