/*
 * Reads and writes CartCategoryItemDTO as a JSON object with the keys "name" and "items". Each
 * property goes through a delegate adapter fetched once from the given Moshi instance, so Moshi's
 * own adapter for CartItemDTO handles the nested items. Reading accepts keys in any order, skips
 * unknown keys, and leaves name null when it is absent or null.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


import com.squareup.moshi.internal.Util

class CartCategoryItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CartCategoryItemDTO>() {
    /**
     * Positions here are the indexes selectName returns: 0 for name and 1 for items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "items")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfCartItemDTOAdapter: JsonAdapter<List<CartItemDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, CartItemDTO::class.java), emptySet(), "items")
    override fun toJson(writer: JsonWriter, value_: CartCategoryItemDTO?) {
        if (value_ == null) {
            // Callers that need a JSON null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("items")
        this.listOfCartItemDTOAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CartCategoryItemDTO {
        var name: String? = null
        var items: List<CartItemDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> name = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                1 -> {
                    // An explicit null for items fails at once, before the check for a missing
                    // property runs.
                    items = this.listOfCartItemDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()
        // A missing items key fails only after the object closes; for example, {"name":"Fruit"}
        // throws missingProperty.
        if (items != null) {
            return CartCategoryItemDTO(name, items)
        } else {
            throw Util.missingProperty("items", "items", reader)
        }
    }

    override fun toString(): String {
        val bu = StringBuilder(41)
        bu.append("GeneratedJsonAdapter(CartCategoryItemDTO)")


        val stringb = bu.toString()
        return stringb
    }
}
