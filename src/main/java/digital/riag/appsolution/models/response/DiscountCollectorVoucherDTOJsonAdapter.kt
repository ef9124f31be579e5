/*
 * Converts DiscountCollectorVoucherDTO to and from a JSON object with five keys. It uses Moshi
 * adapters for String, for the optional ImageDTO barcode and for LocalDateTime. fromJson reads the
 * members in any order into locals and skips unknown keys. Once the object closes, it requires
 * every field except barcode. toJson writes the five keys in declaration order. The Moshi instance
 * passed in must be able to supply a LocalDateTime adapter, or construction fails.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util

class DiscountCollectorVoucherDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountCollectorVoucherDTO>() {
    /**
     * Positions in this list match the when branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "barcode",
            "description",
            "legalText",
            "validUntil")

    /**
     * A single String adapter serves title, description and legalText; the last argument only
     * names a property for error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> =
            moshi.adapter(ImageDTO::class.java, emptySet(), "barcode")

    /**
     * Each adapter is looked up once, when this adapter is constructed, and not on every read.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "validUntil")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("DiscountCollectorVoucherDTO").append(')') }

    /**
     * A key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DiscountCollectorVoucherDTO {
        var title: String? = null
        var barcode: ImageDTO? = null
        var description: String? = null
        var legalText: String? = null
        var validUntil: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)

                // barcode may be null or absent, and no check applies to it.
                1 -> barcode = nullableImageDTOAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)

                3 -> legalText = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("legalText", "legalText", reader)

                // A null validUntil throws here, with the reader's JSON path, instead of producing
                // a missing-property error.
                4 -> validUntil = localDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("validUntil", "validUntil", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required values are checked only now, in the order title, description, legalText,
        // validUntil. For example, {"barcode":null} reports title, the first one listed.
        reader.endObject()
        return DiscountCollectorVoucherDTO(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                barcode = barcode,
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                legalText = legalText ?: throw Util.missingProperty("legalText", "legalText",
                        reader),
                validUntil = validUntil ?: throw Util.missingProperty("validUntil", "validUntil",
                        reader)
        )
    }

    /**
     * Null input throws; wrap the adapter with nullSafe to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: DiscountCollectorVoucherDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("barcode")
        nullableImageDTOAdapter.toJson(writer, value_.barcode)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("legalText")
        stringAdapter.toJson(writer, value_.legalText)
        writer.name("validUntil")
        localDateTimeAdapter.toJson(writer, value_.validUntil)
        writer.endObject()
    }
}
