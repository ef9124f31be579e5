/*
 * Converts CartModifyRequestDTO to and from JSON with Moshi by handing each property to a child
 * adapter built once in the constructor. fromJson walks the object key by key, matching names
 * through options so each index lines up with a when branch, then builds the DTO only after the
 * object is closed. toJson writes all six keys in one fixed order. No key is required, so a key
 * missing from the input simply leaves that property null.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import digital.riag.appsolution.models.response.DistributionTypeDTO

class CartModifyRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartModifyRequestDTO>() {
    /**
     * Order matters: selectName returns the position of the matched name here, so index 0 is id
     * and 5 is currentStoreId, matching the when branches in fromJson; any reordering must be
     * mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "crates", "items", "currentTotalArticlePrice", "currentDistributionType", "currentStoreId")

    /**
     * Shared by id and currentStoreId, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableCratesRequestDTOAdapter: JsonAdapter<CratesRequestDTO?> =
        moshi.adapter(CratesRequestDTO::class.java, emptySet(), "crates")

    private val nullableListOfCartRequestItemDTOAdapter:
            JsonAdapter<List<CartRequestItemDTO>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CartRequestItemDTO::class.java
        ),
        emptySet(),
        "items"
    )

    /**
     * javaObjectType asks for the boxed Double rather than the primitive double, so the adapter's
     * type admits null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "currentTotalArticlePrice")

    private val nullableDistributionTypeDTOAdapter: JsonAdapter<DistributionTypeDTO?> =
        moshi.adapter(DistributionTypeDTO::class.java, emptySet(), "currentDistributionType")

    /**
     * Capacity 42 is the exact label length: 21 characters for the prefix, 20 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CartModifyRequestDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CartModifyRequestDTO? {
        // Each local starts null, so a key absent from the JSON leaves that property null in the
        // result.
        var id: String? = null
        var crates: CratesRequestDTO? = null

        var items: List<CartRequestItemDTO>? = null
        var currentTotalArticlePrice: Double? = null
        var currentDistributionType: DistributionTypeDTO? = null
        var currentStoreId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key appearing twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys (selectName gives -1) are dropped: the name and its whole
                    // value, even a nested object, are skipped so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> crates = nullableCratesRequestDTOAdapter.fromJson(reader)
                2 -> items = nullableListOfCartRequestItemDTOAdapter.fromJson(reader)
                3 -> currentTotalArticlePrice = nullableDoubleAdapter.fromJson(reader)
                4 -> currentDistributionType = nullableDistributionTypeDTOAdapter.fromJson(reader)
                5 -> currentStoreId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The DTO is built only after endObject, so a malformed object fails before anything is
        // returned.
        return CartModifyRequestDTO(
            id = id,
            crates = crates,
            items = items,
            currentTotalArticlePrice = currentTotalArticlePrice,
            currentDistributionType = currentDistributionType,
            currentStoreId = currentStoreId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartModifyRequestDTO?
    ) {
        // A null root is refused; callers that need to write null must wrap this adapter with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All six names are written in this fixed order even when values are null; whether a null
        // pair reaches the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("crates")
        nullableCratesRequestDTOAdapter.toJson(writer, value_.crates)
        writer.name("items")
        nullableListOfCartRequestItemDTOAdapter.toJson(writer, value_.items)
        writer.name("currentTotalArticlePrice")
        nullableDoubleAdapter.toJson(writer, value_.currentTotalArticlePrice)
        writer.name("currentDistributionType")
        nullableDistributionTypeDTOAdapter.toJson(writer, value_.currentDistributionType)
        writer.name("currentStoreId")
        nullableStringAdapter.toJson(writer, value_.currentStoreId)
        writer.endObject()
    }
}
