/*
 * Converts CartSectionWarningDTO to and from a JSON object with the keys text, backgroundColor and
 * barColor. fromJson reads the keys in any order into local variables and skips unknown keys. It
 * builds the DTO only after endObject. toJson always writes all three keys in a fixed order, and
 * emits JSON null for absent optional strings. text and backgroundColor may be null or missing,
 * but barColor must be present and non-null.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class CartSectionWarningDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartSectionWarningDTO>() {
    /**
     * selectName returns indices in this order: 0 for text, 1 for backgroundColor and 2 for
     * barColor. Reordering the names would misroute the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "backgroundColor", "barColor")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    /**
     * Kept apart from the nullable adapter so that a JSON null for barColor can be caught by the
     * elvis throw when reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "barColor"
    )

    override fun fromJson(reader: JsonReader): CartSectionWarningDTO {
        var text: String? = null
        var backgroundColor: String? = null
        var barColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                // A barColor that is present but null fails here with the key name and reader
                // path. A missing barColor fails only when the DTO is built.
                2 -> barColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barColor", "barColor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"barColor":"x"} yields text and backgroundColor as null, while {} throws
        // missingProperty for barColor.
        return CartSectionWarningDTO(
            text = text,
            backgroundColor = backgroundColor,
            barColor = barColor ?: throw Util.missingProperty("barColor", "barColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartSectionWarningDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("barColor")
        stringAdapter.toJson(writer, value_.barColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CartSectionWarningDTO").append(')')
    }
}
