/*
 * Converts CartBillingAddressRequestDTO to and from JSON. It handles the two top-level keys itself
 * and hands the nested billing address to the AddressRequestDTO adapter obtained from Moshi.
 * fromJson reads both keys in any order, skips unknown ones and builds the DTO once the object
 * closes. toJson always writes cartId first, then billingAddress.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.internal.Util

class CartBillingAddressRequestDTOJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<CartBillingAddressRequestDTO>() {
    /**
     * Indexes 0 and 1 here must match the when branches in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options
            .of("cartId", "billingAddress")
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
            "billingAddress",
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CartBillingAddressRequestDTO {
        var cartId: String? = null
        var billingAddress: AddressRequestDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unmatched keys still need both their name and value consumed.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cartId = this.nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for billingAddress fails at once; an absent key fails at
                // construction below.
                1 ->
                    billingAddress =
                        this.addressRequestDTOAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("billingAddress", "billingAddress", reader)
            }
        }
        reader.endObject()
        return CartBillingAddressRequestDTO(
            cartId = cartId,
            billingAddress =
                billingAddress ?: throw Util
                    .missingProperty("billingAddress", "billingAddress", reader),
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: CartBillingAddressRequestDTO?,
    ) {
        // Only non-null values can be written; wrap with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        this.nullableStringAdapter.toJson(writer, value.cartId)
        writer.name("billingAddress")
        this.addressRequestDTOAdapter.toJson(writer, value.billingAddress)
        writer.endObject()
    }

    /**
     * 50 is the exact length: 22 characters of wrapper text plus 28 for the type name.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CartBillingAddressRequestDTO").append(')')
    }
}
