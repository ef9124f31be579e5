/*
 * Reads and writes PriceSummaryArticleDTO as a JSON object with the string keys amount, name and
 * price. A single String adapter from Moshi handles all three values. Parsing must see every key
 * with a non-null value, while toJson always emits the three keys in that order.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PriceSummaryArticleDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<PriceSummaryArticleDTO>() {

    /**
     * The index order here gives 0 for amount, 1 for name and 2 for price in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "name", "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): PriceSummaryArticleDTO {
        var amount: String? = null
        var name: String? = null
        var price: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws unexpectedNull immediately, and a duplicate key
                // keeps the last value.
                0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    // Unknown keys yield -1 and are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key absent from the object triggers missingProperty here.
        return PriceSummaryArticleDTO(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceSummaryArticleDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("price")
        stringAdapter.toJson(writer, value.price)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 44 equals the length of the text appended below.
        return buildString(44) {
            append("GeneratedJsonAdapter(PriceSummaryArticleDTO)")
        }
    }
}
