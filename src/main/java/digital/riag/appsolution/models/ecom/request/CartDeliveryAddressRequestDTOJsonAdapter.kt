/*
 * Converts CartDeliveryAddressRequestDTO to and from JSON. It handles the two top-level keys
 * itself and passes the nested delivery address to the AddressRequestDTO adapter obtained from
 * Moshi. fromJson reads both keys in any order, skips unknown ones and builds the DTO once the
 * object closes. toJson always writes cartId first, then deliveryAddress.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.internal.Util

class CartDeliveryAddressRequestDTOJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<CartDeliveryAddressRequestDTO>() {
    /**
     * Indexes 0 and 1 here must match the when branches in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options
            .of("cartId", "deliveryAddress")
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "cartId",
        )
    private val addressRequestDTOAdapter: com.squareup.moshi.JsonAdapter<AddressRequestDTO> =
        moshi.adapter<AddressRequestDTO>(
            AddressRequestDTO::class.java,
            emptySet(),
            "deliveryAddress",
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CartDeliveryAddressRequestDTO {
        var cartId: String? = null
        var deliveryAddress: AddressRequestDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unmatched keys still need both their name and value consumed.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cartId = this.nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for deliveryAddress fails at once; an absent key fails at
                // construction below.
                1 ->
                    deliveryAddress =
                        this.addressRequestDTOAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("deliveryAddress", "deliveryAddress", reader)
            }
        }
        reader.endObject()
        return CartDeliveryAddressRequestDTO(
            cartId = cartId,
            deliveryAddress =
                deliveryAddress ?: throw Util
                    .missingProperty("deliveryAddress", "deliveryAddress", reader),
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: CartDeliveryAddressRequestDTO?,
    ) {
        // Only non-null values can be written; wrap with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        this.nullableStringAdapter.toJson(writer, value.cartId)
        writer.name("deliveryAddress")
        this.addressRequestDTOAdapter.toJson(writer, value.deliveryAddress)
        writer.endObject()
    }

    /**
     * 51 is the exact length: 22 characters of wrapper text plus 29 for the type name.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
            .append("CartDeliveryAddressRequestDTO")
            .append(')')
    }
}
