/*
 * Converts LegacyConfigAndroidDTO to and from JSON with Moshi, using one String adapter for both
 * fields. Both properties are required, so reading fails on an explicit null and on a missing
 * name. Because no field has a default, the primary constructor is called directly, with no mask.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegacyConfigAndroidDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegacyConfigAndroidDTO>() {
    /**
     * Index 0 maps to storeUrl and index 1 to packageName, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeUrl", "packageName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storeUrl")

    override fun toString(): String = "GeneratedJsonAdapter(LegacyConfigAndroidDTO)"
    override fun fromJson(reader: JsonReader): LegacyConfigAndroidDTO {
        var storeUrl: String? = null
        var packageName: String? = null
        reader.beginObject()
        // A repeated name overwrites the earlier value, and unknown names are skipped along with
        // their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException that names the field and the
                // reader's path.
                0 -> storeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeUrl",
                        "storeUrl", reader)
                1 -> packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "packageName", "packageName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty covers names that never appeared in the object.
        return LegacyConfigAndroidDTO(
                storeUrl = storeUrl ?: throw Util.missingProperty("storeUrl", "storeUrl", reader),
                packageName = packageName ?: throw Util.missingProperty("packageName", "packageName",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: LegacyConfigAndroidDTO?) {
        // A null value is rejected; nullSafe() is needed to write nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeUrl")
        stringAdapter.toJson(writer, value.storeUrl)
        writer.name("packageName")
        stringAdapter.toJson(writer, value.packageName)
        writer.endObject()
    }
}
