/*
 * Converts DiscountCollectorDTO to and from a JSON object with the keys joeCoins, discounts and
 * infoLink. Each value is handled by a Moshi adapter that is looked up once, in the constructor.
 * fromJson walks the object's members and fills one local for each known key, skipping the rest.
 * After the object closes, it checks that both required values arrived before building the DTO.
 * toJson writes the three keys in a fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiscountCollectorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountCollectorDTO>() {
    /**
     * The position of each name here is what selectName returns, so the when branches 0, 1 and 2
     * in fromJson must keep this order; any name not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("joeCoins",
            "discounts",
            "infoLink")

    /**
     * The last argument names the property that Moshi reports in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "joeCoins")

    private val listOfDiscountDTOAdapter: JsonAdapter<List<DiscountDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DiscountDTO::class.java),
            emptySet(), "discounts")

    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> = moshi.adapter(LinkDTO::class.java,
            emptySet(), "infoLink")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("DiscountCollectorDTO").append(')') }

    /**
     * Each local stays null until its key is seen, and a repeated key overwrites the earlier
     * value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): DiscountCollectorDTO {
        var joeCoins: Int? = null
        var discounts: List<DiscountDTO>? = null
        var infoLink: LinkDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for joeCoins throws here at once, while a missing key is
                // only caught after the loop.
                0 -> joeCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joeCoins",
                        "joeCoins", reader)

                1 -> discounts = listOfDiscountDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("discounts", "discounts", reader)

                // infoLink may be null or absent, and both cases leave it null in the result.
                2 -> infoLink = nullableLinkDTOAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue drops its whole
                    // value, nested content included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"joeCoins":5} ends the loop with discounts still null, so missingProperty
        // throws for discounts.
        return DiscountCollectorDTO(
                joeCoins = joeCoins ?: throw Util.missingProperty("joeCoins", "joeCoins", reader),
                discounts = discounts ?: throw Util.missingProperty("discounts", "discounts",
                        reader),
                infoLink = infoLink
        )
    }

    /**
     * Only non-null values are accepted here; a nullSafe wrapper is what handles null.
     */
    override fun toJson(writer: JsonWriter, value_: DiscountCollectorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("joeCoins")
        intAdapter.toJson(writer, value_.joeCoins)
        writer.name("discounts")
        listOfDiscountDTOAdapter.toJson(writer, value_.discounts)
        writer.name("infoLink")
        nullableLinkDTOAdapter.toJson(writer, value_.infoLink)
        writer.endObject()
    }
}
