/*
 * Reads and writes CartCustomerDTO as a JSON object with the keys "cart" and "customer". Both
 * delegates come from the supplied Moshi instance at construction, so the adapters Moshi holds for
 * those types decide how a cart or customer is encoded. Writing emits cart, then customer; reading
 * takes keys in any order and skips any others.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import digital.riag.appsolution.models.response.CustomerDTO

import com.squareup.moshi.internal.Util


class CartCustomerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CartCustomerDTO>() {
    /**
     * Index 0 is cart and 1 is customer, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cart", "customer")
    private val appCartDTOAdapter: JsonAdapter<AppCartDTO> = moshi.adapter(AppCartDTO::class.java, emptySet(), "cart")
    private val nullableCustomerDTOAdapter: JsonAdapter<CustomerDTO?> = moshi.adapter(CustomerDTO::class.java, emptySet(), "customer")
    override fun toJson(writer: JsonWriter, value_: CartCustomerDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cart")
        this.appCartDTOAdapter.toJson(writer, value_.cart)
        writer.name("customer")
        this.nullableCustomerDTOAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CartCustomerDTO {
        var cart: AppCartDTO? = null
        var customer: CustomerDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A literal null cart is rejected here, apart from the case where cart is missing.
                0 -> cart = this.appCartDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cart", "cart", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Customer may be null or absent; either way it stays null.
                1 -> customer = this.nullableCustomerDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"customer":null} ends here with missingProperty for cart.
        if (cart != null) {
            return CartCustomerDTO(cart, customer)
        } else {
            throw Util.missingProperty("cart", "cart", reader)
        }
    }

    override fun toString(): String {
        val bu = StringBuilder(37)
        bu.append("GeneratedJsonAdapter(CartCustomerDTO)")


        val stringb = bu.toString()
        return stringb
    }
}
