/*
 * Converts ValidatePostalCodeDTO to and from JSON with two required string keys, "countryCode" and
 * "postalCode". One non-null String adapter reads and writes both. fromJson matches each key to
 * its index in the options table and skips any other keys. It fails as soon as either value is an
 * explicit null. Once the object closes, it fails if either key never appeared, checking
 * countryCode first. toJson writes the keys in the same order.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class ValidatePostalCodeDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidatePostalCodeDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("countryCode", "postalCode")

    /**
     * Reused for both fields, since both are non-null strings without qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ValidatePostalCodeDTO {
        var countryCode: String? = null

        var postalCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is countryCode and 1 is postalCode. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    countryCode = this.stringAdapter.fromJson(reader)
                    // Rejects {"countryCode":null} at once, even if postalCode is valid.
                    if (countryCode == null) {
                        throw Util.unexpectedNull("countryCode", "countryCode",
                            reader)
                    }
                }
                1 -> {
                    postalCode = this.stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw Util.unexpectedNull("postalCode", "postalCode",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absence checks run only after endObject, so the whole object has been read before a
        // missing key is reported.
        if (countryCode == null) {
            throw Util.missingProperty("countryCode", "countryCode", reader)
        }
        // With countryCode present but postalCode absent, the error names postalCode.
        if (postalCode == null) {
            throw Util.missingProperty("postalCode", "postalCode", reader)
        }
        return ValidatePostalCodeDTO(countryCode, postalCode)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: ValidatePostalCodeDTO?) {
        // Null input is refused here, not written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        this.stringAdapter.toJson(writer, dto.countryCode)
        writer.name("postalCode")
        this.stringAdapter.toJson(writer, dto.postalCode)
        writer.endObject()
    }

    /**
     * 43 is the label's exact length: 21 plus 21 for the type name plus 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(ValidatePostalCodeDTO)")
    }

}
