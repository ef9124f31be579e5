/*
 * Converts DiscountDTO to and from JSON with the keys percent, coins and voucher. The nested
 * voucher object goes to the DiscountCollectorVoucherDTO adapter that Moshi returns. fromJson
 * collects values by key, skips unknown keys, and requires percent and coins once the object ends.
 * toJson writes all three keys. The item type that DiscountDTO passes to its parent is neither
 * read nor written here.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscountDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("percent",
            "coins",
            "voucher")

    /**
     * A single int adapter reads and writes both percent and coins.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "percent")

    private val nullableDiscountCollectorVoucherDTOAdapter:
            JsonAdapter<DiscountCollectorVoucherDTO?> =
            moshi.adapter(DiscountCollectorVoucherDTO::class.java, emptySet(), "voucher")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("DiscountDTO").append(')') }

    override fun fromJson(reader: JsonReader): DiscountDTO {
        var percent: Int? = null
        var coins: Int? = null
        var voucher: DiscountCollectorVoucherDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for percent or coins throws immediately, before the object has
                // been fully read.
                0 -> percent = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("percent", "percent", reader)

                1 -> coins = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("coins", "coins", reader)

                // voucher stays null whether its key is absent or holds null.
                2 -> voucher = nullableDiscountCollectorVoucherDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, {"percent":10,"extra":[1]} skips extra, then throws missingProperty for
        // coins.
        reader.endObject()
        return DiscountDTO(
                percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
                coins = coins ?: throw Util.missingProperty("coins", "coins", reader),
                voucher = voucher
        )
    }

    /**
     * Throws for null input; use nullSafe for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: DiscountDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percent")
        intAdapter.toJson(writer, value_.percent)
        writer.name("coins")
        intAdapter.toJson(writer, value_.coins)
        writer.name("voucher")
        nullableDiscountCollectorVoucherDTOAdapter.toJson(writer, value_.voucher)
        writer.endObject()
    }
}
