/*
 * Maps CratesDTO to and from a JSON object with four required keys: three strings and one boolean.
 * fromJson matches each key against the options table and decodes its value with the delegate
 * adapter for that type into a local variable. It builds the DTO only after the object closes, so
 * every key must be present and non-null. toJson writes the same four keys in a fixed order.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CratesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CratesDTO>() {
    /**
     * selectName returns a key's index in this list, so this order must stay in step with the when
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "checkboxLabel", "infoText", "isDepositDesired")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headline")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDepositDesired")

    override fun fromJson(reader: JsonReader): CratesDTO {
        reader.beginObject()

        var headline: String? = null
        var checkboxLabel: String? = null
        var infoText: String? = null
        var isDepositDesired: Boolean? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null for a present key throws
            // unexpectedNull, while an absent key is caught after the loop by missingProperty.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key yields -1, and both its name and its value are skipped, so
                    // the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
                1 -> checkboxLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkboxLabel", "checkboxLabel", reader)
                2 -> infoText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoText", "infoText", reader)
                3 -> isDepositDesired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDepositDesired", "isDepositDesired", reader)
            }
        }

        reader.endObject()
        // A local that is still null here means its key never appeared; for example, a body
        // without isDepositDesired fails with missingProperty.
        return CratesDTO(
            headline ?: throw Util.missingProperty("headline", "headline", reader),
            checkboxLabel ?: throw Util.missingProperty("checkboxLabel", "checkboxLabel", reader),
            infoText ?: throw Util.missingProperty("infoText", "infoText", reader),
            isDepositDesired ?: throw Util.missingProperty("isDepositDesired", "isDepositDesired", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: CratesDTO?) {
        // Null is refused rather than written as JSON null; callers that need that must wrap the
        // adapter with nullSafe.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, dto.headline)

        writer.name("checkboxLabel")
        stringAdapter.toJson(writer, dto.checkboxLabel)

        writer.name("infoText")
        stringAdapter.toJson(writer, dto.infoText)

        writer.name("isDepositDesired")
        booleanAdapter.toJson(writer, dto.isDepositDesired)

        writer.endObject()
    }

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(CratesDTO)": 20 + 1 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("CratesDTO").append(')')
    }
}
