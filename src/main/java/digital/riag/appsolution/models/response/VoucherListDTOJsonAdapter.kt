/*
 * Converts VoucherListDTO to and from JSON with Moshi. toJson writes the four properties in a
 * fixed order. fromJson reads them into nullable locals, skips unknown keys, and builds the object
 * directly with no defaults handling. scrollOrientation and vouchers are required and fail on null
 * or absence, while title and link may be null or missing.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class VoucherListDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoucherListDTO>() {
    /**
     * Indices 0 to 3 here are the branch numbers in fromJson, so reordering names requires
     * renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "scrollOrientation",
            "vouchers",
            "title",
            "link",
        )

    private val scrollOrientationAdapter: JsonAdapter<ScrollOrientation> =
        moshi.adapter(
            ScrollOrientation::class.java,
            emptySet(),
            "scrollOrientation",
        )

    /**
     * Decodes each element with whichever VoucherDTO adapter Moshi resolves, so one bad voucher
     * fails the whole list.
     */
    private val listOfVoucherDTOAdapter: JsonAdapter<List<VoucherDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VoucherDTO::class.java),
            emptySet(),
            "vouchers",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> = moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    override fun toJson(
        writer: JsonWriter,
        value: VoucherListDTO?,
    ) {
        // Null can reach the output only through nullSafe() wrapping; here it is an error.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scrollOrientation")
        scrollOrientationAdapter.toJson(writer, value.scrollOrientation)
        writer.name("vouchers")
        listOfVoucherDTOAdapter.toJson(writer, value.vouchers)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("link")
        nullableLinkDTOAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    /**
     * A repeated key overwrites the earlier value; an absent title or link becomes null, as no
     * defaults are applied.
     */
    override fun fromJson(reader: JsonReader): VoucherListDTO {
        reader.beginObject()
        var scrollOrientation: ScrollOrientation? = null
        var vouchers: List<VoucherDTO>? = null
        var title: String? = null
        var link: LinkDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // JSON null is rejected here with unexpectedNull, while a missing key is caught by
                // missingProperty when the object is built.
                0 ->
                    scrollOrientation =
                        scrollOrientationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "scrollOrientation",
                                "scrollOrientation",
                                reader,
                            )

                1 ->
                    vouchers =
                        listOfVoucherDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "vouchers",
                                "vouchers",
                                reader,
                            )

                // An explicit null and an absent key give the same null result.
                2 -> title = nullableStringAdapter.fromJson(reader)

                3 -> link = nullableLinkDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The object is built only after endObject, so errors for missing required keys report the
        // reader's path after the object.
        return VoucherListDTO(
            scrollOrientation =
                scrollOrientation
                    ?: throw Util.missingProperty(
                        "scrollOrientation",
                        "scrollOrientation",
                        reader,
                    ),
            vouchers = vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader),
            title = title,
            link = link,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoucherListDTO)"
}
