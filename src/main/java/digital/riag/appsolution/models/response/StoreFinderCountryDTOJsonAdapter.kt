/*
 * Converts StoreFinderCountryDTO to and from a JSON object with the keys code, capitalCenter and
 * bounds. toJson writes the three keys in a fixed order through child adapters taken from Moshi at
 * construction. fromJson accepts the keys in any order, skips unknown ones and then builds the
 * DTO. All three properties are required: a JSON null fails while reading, and a missing key fails
 * after the object is closed.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreFinderCountryDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreFinderCountryDTO>() {
    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "capitalCenter",
            "bounds",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    private val coordinateDTOAdapter: JsonAdapter<CoordinateDTO> =
        moshi.adapter(
            CoordinateDTO::class.java,
            emptySet(),
            "capitalCenter",
        )

    /**
     * Passing the parameterized List<CoordinateDTO> type lets Moshi pick the element adapter; an
     * empty array is accepted and yields an empty list.
     */
    private val listOfCoordinateDTOAdapter: JsonAdapter<List<CoordinateDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CoordinateDTO::class.java,
            ),
            emptySet(),
            "bounds",
        )

    @Suppress("DEPRECATION")
    override fun toJson(
        writer: JsonWriter,
        value: StoreFinderCountryDTO?,
    ) {
        // Null cannot be written directly; callers wrap this adapter with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("capitalCenter")
        coordinateDTOAdapter.toJson(writer, value.capitalCenter)
        writer.name("bounds")
        listOfCoordinateDTOAdapter.toJson(writer, value.bounds)
        writer.endObject()
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): StoreFinderCountryDTO {
        // These start as null so that absent keys can be detected once the loop ends, and a
        // repeated key simply overwrites the earlier value.
        var code: String? = null
        var capitalCenter: CoordinateDTO? = null
        var bounds: List<CoordinateDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    code =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader,
                        )
                1 ->
                    capitalCenter =
                        coordinateDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "capitalCenter",
                            "capitalCenter",
                            reader,
                        )
                // Each element is read by the CoordinateDTO adapter, and only a null list itself
                // is rejected here.
                2 ->
                    bounds =
                        listOfCoordinateDTOAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("bounds", "bounds", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested values whole, keeping the reader aligned on the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in the order code, capitalCenter, bounds, so for {"bounds":[]} the error names
        // code.
        return StoreFinderCountryDTO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            capitalCenter =
                capitalCenter
                    ?: throw Util.missingProperty("capitalCenter", "capitalCenter", reader),
            bounds =
                bounds
                    ?: throw Util.missingProperty("bounds", "bounds", reader),
        )
    }

    /**
     * The capacity of 43 is the exact length of the label.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(StoreFinderCountryDTO)") }
}
