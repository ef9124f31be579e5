/*
 * Converts CodeVoucherRequestDTO to and from JSON. fromJson gathers cartId and code into nullable
 * locals in any key order and builds the DTO only after the object closes. code must be present
 * and non-null, while cartId may be null or missing. toJson writes both keys, cartId first.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CodeVoucherRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CodeVoucherRequestDTO>() {
    /**
     * Index 0 maps to cartId and 1 to code in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartId", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cartId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    public override fun fromJson(reader: JsonReader): CodeVoucherRequestDTO {
        reader.beginObject()
        var cartId: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            // Keys outside options yield -1 and are skipped; if a key repeats, its last value
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cartId = nullableStringAdapter.fromJson(reader)
                // {"code":null} fails here immediately, without reading the rest of the object.
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
            }
        }
        reader.endObject()
        return CodeVoucherRequestDTO(
                cartId = cartId,
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, dto: CodeVoucherRequestDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        // A null cartId is passed on, and the writer's serializeNulls setting decides whether the
        // pair appears.
        nullableStringAdapter.toJson(writer, dto.cartId)
        writer.name("code")
        stringAdapter.toJson(writer, dto.code)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(CodeVoucherRequestDTO)"
}
