/*
 * Reads and writes FavoritesResponseDTO as a JSON object whose only known key is reference.
 * fromJson walks the object, keeping the reference value and skipping any other key, then builds
 * the DTO. toJson writes the one field back.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoritesResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FavoritesResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reference")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reference")
    override fun fromJson(reader: JsonReader): FavoritesResponseDTO {
        var reference: String? = null
        reader.beginObject()
        while (reader.hasNext())     {
            when (reader.selectName(options)) {
                // A JSON null for reference throws here, while a missing key is caught after the
                // loop.
                0 -> reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
                        "reference", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If reference never appeared, the variable is still null and missingProperty is thrown.
        return FavoritesResponseDTO(
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader)
        )
    }
    /**
     * Writing a null DTO throws; wrap the adapter with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: FavoritesResponseDTO?) { `value_`?.let {
        writer.beginObject()
        writer.name("reference")
        stringAdapter.toJson(writer, it.reference)
        writer.endObject()
    } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("FavoritesResponseDTO")
            .append(')') }
}
