/*
 * Converts ClickAndCollectRequestDTO to and from JSON. fromJson collects cartId and storeId into
 * local slots in any key order, then builds the DTO once the object closes. storeId is required,
 * and cartId may be null or absent. toJson writes both keys, cartId first.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ClickAndCollectRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClickAndCollectRequestDTO>() {
    /**
     * Index 0 maps to cartId and 1 to storeId in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartId", "storeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cartId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storeId")

    public override fun fromJson(reader: JsonReader): ClickAndCollectRequestDTO {
        reader.beginObject()
        var cartId: String? = null
        var storeId: String? = null
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cartId = nullableStringAdapter.fromJson(reader)
                // An explicit null storeId throws here, before the rest of the object is read.
                1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                        "storeId", reader)
            }
        }
        reader.endObject()
        return ClickAndCollectRequestDTO(
                cartId = cartId,
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, dto: ClickAndCollectRequestDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With a null cartId, whether this pair is emitted depends on the writer's serializeNulls
        // setting.
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, dto.cartId)
        writer.name("storeId")
        stringAdapter.toJson(writer, dto.storeId)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ClickAndCollectRequestDTO)"
}
