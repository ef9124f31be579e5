/*
 * Converts CartRequestItemDTO to and from JSON, where both sku and quantity are required. fromJson
 * reads keys in any order, skipping unknown ones, and checks twice: a present key whose adapter
 * yields null fails at once, while a missing key fails only after the object closes. toJson writes
 * both keys, sku first.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CartRequestItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartRequestItemDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sku"
    )

    /**
     * javaPrimitiveType gives the primitive long class; the !! holds because Long always has a
     * primitive counterpart.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "quantity"
    )

    /**
     * Capacity 40: 21 characters for the prefix, 18 for the class name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CartRequestItemDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CartRequestItemDTO? {
        // Nullable locals let the code tell a key that never appeared (still null at the end) from
        // one that did.
        var sku: String? = null
        var quantity: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the adapter yields null for a present sku key, reading stops with the error
                // from Util.unexpectedNull, naming the property and reader path.
                0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sku",
                    "sku",
                    reader
                )
                1 -> quantity = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader
                )
            }
        }
        reader.endObject()
        // Missing keys are reported through Util.missingProperty only here, after the whole object
        // is consumed; for example {"sku":"A1"} fails on quantity.
        return CartRequestItemDTO(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartRequestItemDTO?
    ) {
        // A null root value is refused rather than written; wrap with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("quantity")
        longAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
