/*
 * Converts CartSetAddressRequestDTO to and from JSON. cartId is optional, while addressId and
 * deliveryAddressIsBillingAddress must be present and non-null: a null from their adapters fails
 * as soon as it is read, and a missing key fails after the object closes. Keys may arrive in any
 * order and unknown ones are skipped; toJson always writes the three keys in declaration order.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CartSetAddressRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CartSetAddressRequestDTO>() {

    /**
     * Indices 0 to 2 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartId", "addressId", "deliveryAddressIsBillingAddress")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cartId")

    /**
     * Primitive int and boolean adapters back the two required fields; the !! holds since both
     * Kotlin types have primitive counterparts.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "addressId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "deliveryAddressIsBillingAddress"
    )

    /**
     * Capacity 46: 21 characters for the prefix, 24 for the class name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CartSetAddressRequestDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CartSetAddressRequestDTO? {
        // The local cardId holds the cartId value and is passed as cartId when the DTO is built.
        var cardId: String? = null
        var addressId: Int? = null
        var deliveryAddressIsBillingAddress: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing or null cartId just leaves the value null; no check applies.
                0 -> cardId = nullableStringAdapter.fromJson(reader)
                // A present addressId whose adapter returns null fails here through
                // Util.unexpectedNull, before the rest of the object is read.
                1 -> addressId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addressId",
                    "addressId",
                    reader
                )
                2 -> deliveryAddressIsBillingAddress =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deliveryAddressIsBillingAddress",
                        "deliveryAddressIsBillingAddress",
                        reader
                    )
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject; for example
        // {"cartId":"c1","addressId":7} reaches here and fails because
        // deliveryAddressIsBillingAddress is still null.
        return CartSetAddressRequestDTO(
            cartId = cardId,
            addressId = addressId ?: throw Util.missingProperty("addressId", "addressId", reader),
            deliveryAddressIsBillingAddress = deliveryAddressIsBillingAddress
                ?: throw Util.missingProperty(
                    "deliveryAddressIsBillingAddress",
                    "deliveryAddressIsBillingAddress",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartSetAddressRequestDTO?
    ) {
        // A null root value is refused; wrap this adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // cartId is written even when null; whether it shows in the output follows the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, value_.cartId)
        writer.name("addressId")
        intAdapter.toJson(writer, value_.addressId)
        writer.name("deliveryAddressIsBillingAddress")
        booleanAdapter.toJson(writer, value_.deliveryAddressIsBillingAddress)
        writer.endObject()
    }
}
