/*
 * Converts FavoritesRequestDTO to and from a JSON object with one required string key,
 * "reference". fromJson scans keys against a one-entry options table and skips any others. It
 * fails if the key is absent or null and otherwise builds the DTO. toJson writes that single key.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class FavoritesRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoritesRequestDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("reference")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "reference")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FavoritesRequestDTO {
        var reference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "reference" and -1 is any other key. Unknown keys need both skipName and
            // skipValue so the reader moves past the whole pair.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reference = this.stringAdapter.fromJson(reader)
                    // An explicit null fails here. The check after the loop covers an absent key,
                    // so the two errors stay separate.
                    if (reference == null) {
                        throw Util.unexpectedNull(
                            "reference",
                            "reference",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Reached only when "reference" never appeared, for example on input {}.
        if (reference == null) {
            throw Util.missingProperty("reference", "reference", reader)
        }
        return FavoritesRequestDTO(reference)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: FavoritesRequestDTO?) {
        // Writing null is refused; a null-tolerant adapter has to wrap this one.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reference")
        this.stringAdapter.toJson(writer, dto.reference)
        writer.endObject()
    }

    /**
     * 41 equals the label's length: 21 characters plus 19 for the type name plus 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(FavoritesRequestDTO)")
    }

}
