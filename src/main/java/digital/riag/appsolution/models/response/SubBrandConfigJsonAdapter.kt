/*
 * Reads and writes SubBrandConfig as a JSON object with Moshi, using a string adapter for key and
 * an ImageDTO adapter for logo. Parsing collects both values in nullable locals and ignores any
 * other keys. It then requires each value to be present and non-null, and throws Moshi's data
 * exception otherwise. Writing always emits key first, then logo.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubBrandConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SubBrandConfig>() {

    /**
     * Index 0 maps to key and index 1 to logo in fromJson, so this list and those branches must
     * stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "logo")
    private val stringAdapter   : JsonAdapter<String>   = moshi.adapter(String::class.java,   emptySet(), "key")
    private val imageDTOAdapter : JsonAdapter<ImageDTO> = moshi.adapter(ImageDTO::class.java, emptySet(), "logo")

    override fun fromJson(reader: JsonReader): SubBrandConfig {
        var key: String? = null
        var logo: ImageDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key  = stringAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("key",  "key",  reader)
                1 -> logo = imageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"key":"x"}, the loop ends with logo still null, so missingProperty is thrown for
        // logo.
        return SubBrandConfig(
            key  = key  ?: throw Util.missingProperty("key",  "key",  reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubBrandConfig?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("logo")
        imageDTOAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubBrandConfig)"
}
