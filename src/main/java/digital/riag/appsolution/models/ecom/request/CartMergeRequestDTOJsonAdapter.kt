/*
 * Converts CartMergeRequestDTO to and from a JSON object holding a single anonCartId string.
 * fromJson ignores all other keys and fails if anonCartId is null or absent. toJson writes just
 * that one key.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.internal.Util

class CartMergeRequestDTOJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<CartMergeRequestDTO>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options
            .of("anonCartId")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter<kotlin.String>(
            String::class.java,
            emptySet(),
            "anonCartId",
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CartMergeRequestDTO {
        var anonCartId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skips both the name and the value of any key other than anonCartId.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here at once; a missing key is caught only after endObject.
                0 ->
                    anonCartId =
                        this.stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("anonCartId", "anonCartId", reader)
            }
        }
        reader.endObject()
        return CartMergeRequestDTO(
            anonCartId =
                anonCartId ?: throw Util
                    .missingProperty("anonCartId", "anonCartId", reader),
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: CartMergeRequestDTO?,
    ) {
        // A null top-level value is rejected unless this adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anonCartId")
        this.stringAdapter.toJson(writer, value.anonCartId)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 22 characters of wrapper text plus 19 for the type name.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CartMergeRequestDTO").append(')')
    }
}
