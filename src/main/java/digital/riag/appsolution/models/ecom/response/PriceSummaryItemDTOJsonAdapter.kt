/*
 * Reads and writes PriceSummaryItemDTO as a JSON object with the keys label, value and style. The
 * strings go through one String adapter from Moshi, and the style goes through an adapter for the
 * PriceSummaryItemStyle enum. fromJson accepts the keys in any order but requires all three to be
 * present and non-null before it builds the DTO.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PriceSummaryItemDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<PriceSummaryItemDTO>() {

    /**
     * The position in this list decides the index selectName returns: 0 for label, 1 for value and
     * 2 for style.
     */
    private val options = JsonReader.Options.of(
        "label",
        "value",
        "style"
    )

    /**
     * Shared by both label and value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label"
    )

    /**
     * Moshi's enum adapter matches constant names such as BODY_RED and throws on names it does not
     * know.
     */
    private val priceSummaryItemStyleAdapter: JsonAdapter<PriceSummaryItemStyle> =
        moshi.adapter(
            PriceSummaryItemStyle::class.java,
            emptySet(),
            "style"
        )

    override fun fromJson(reader: JsonReader): PriceSummaryItemDTO {
        var label: String? = null
        var value: String? = null
        var style: PriceSummaryItemStyle? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> value =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> style =
                    priceSummaryItemStyleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("style", "style", reader)
                -1 -> {
                    // Fields outside the three names are skipped, both name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that was never read leaves its local null and throws missingProperty here.
        return PriceSummaryItemDTO(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            style = style ?: throw Util.missingProperty("style", "style", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceSummaryItemDTO?) {
        // Writing null is rejected, so wrap with nullSafe() when a nullable item must be
        // serialized.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.name("style")
        priceSummaryItemStyleAdapter.toJson(writer, value.style)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 is the exact length of the appended text.
        return buildString(41) {
            append("GeneratedJsonAdapter(PriceSummaryItemDTO)")
        }
    }
}
