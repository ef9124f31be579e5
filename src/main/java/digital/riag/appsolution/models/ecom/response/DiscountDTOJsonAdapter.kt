/*
 * Maps DiscountDTO to and from a JSON object with a required string description and a required
 * number amount. fromJson decodes each matched key through its delegate adapter and builds the DTO
 * once the object closes. toJson writes description and then amount.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DiscountDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountDTO>() {
    /**
     * Indices here drive the when branches in fromJson: 0 is description and 1 is amount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): DiscountDTO {
        reader.beginObject()

        var description: String? = null
        var amount: Double? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped, a JSON null for a present key throws unexpectedNull, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
            }
        }

        reader.endObject()
        // A missing key throws missingProperty here; for example, {"description":"x"} fails for
        // amount.
        return DiscountDTO(
            description ?: throw Util.missingProperty("description", "description", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: DiscountDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, dto.description)

        writer.name("amount")
        doubleAdapter.toJson(writer, dto.amount)

        writer.endObject()
    }

    /**
     * 33 is the length of "GeneratedJsonAdapter(DiscountDTO)": 20 + 1 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("DiscountDTO").append(')')
    }
}
