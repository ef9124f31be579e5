/*
 * Converts LoyaltyCardLoggedInDTO to and from JSON with Moshi. Only cardNumber, memberNumber and
 * binaryCard are read or written. The content type passed to the superclass is fixed by the class
 * and never appears in this JSON.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyCardLoggedInDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyCardLoggedInDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber",
        "memberNumber", "binaryCard")

    /**
     * Shared by cardNumber and memberNumber; the field name given here does not restrict it to
     * cardNumber.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "binaryCard")

    /**
     * Capacity 44 matches the result length: 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoyaltyCardLoggedInDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyCardLoggedInDTO {
        var cardNumber: String? = null
        var memberNumber: String? = null
        var binaryCard: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 // A null or missing number becomes null without error.
                 0 -> cardNumber = nullableStringAdapter.fromJson(reader)
                 1 -> memberNumber = nullableStringAdapter.fromJson(reader)
                 // Only binaryCard rejects an explicit null, raising a JsonDataException.
                 2 -> binaryCard = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("binaryCard", "binaryCard", reader)

                -1 -> {
                    // Unknown keys, including any type field in the payload, are skipped along
                    // with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing binaryCard throws here; the two numbers pass through as read.
        return LoyaltyCardLoggedInDTO(
            cardNumber = cardNumber,
            memberNumber = memberNumber,
            binaryCard = binaryCard ?:
                    throw Util.missingProperty("binaryCard", "binaryCard", reader)
        )
    }

    /**
     * Writes all three keys in order; a null value itself is refused, so wrap the adapter with
     * nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: LoyaltyCardLoggedInDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value.cardNumber)
        writer.name("memberNumber")
        nullableStringAdapter.toJson(writer, value.memberNumber)
        writer.name("binaryCard")
        stringAdapter.toJson(writer, value.binaryCard)
        writer.endObject()
    }
}
