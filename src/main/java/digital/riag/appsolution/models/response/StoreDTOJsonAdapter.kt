/*
 * Converts StoreDTO to and from a JSON object with ten fixed keys using Moshi. At construction it
 * takes one child adapter for each distinct field type from the given Moshi instance. toJson hands
 * each property to its adapter in a fixed key order, while fromJson reads keys in any order into
 * local variables and then builds the DTO. The required properties storeId, coordinate,
 * filterOptions, address, openingTimes and subBrand fail on a JSON null while reading and on
 * absence after the object closes. displayName, phone, temporaryClosed and logo may be null or
 * absent.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreDTO>() {
    /**
     * Each name's position here is the index selectName returns, so the list must stay in step
     * with the 0..9 branches in fromJson; reordering or inserting a name without renumbering the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "displayName",
            "storeId",
            "phone",
            "coordinate",
            "filterOptions",
            "address",
            "openingTimes",
            "temporaryClosed",
            "logo",
            "subBrand",
        )

    /**
     * Serves both displayName and phone, and a JSON null comes back as Kotlin null and is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displayName",
        )

    /**
     * Shared by storeId and subBrand; it is the same String lookup as the one above, only typed
     * non-null, so fromJson can still return null on a JSON null and every caller guards it with
     * ?: throw.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "storeId",
        )

    /**
     * The type is non-null, yet reading a JSON null can still yield null here, which fromJson
     * turns into an error.
     */
    private val coordinateDTOAdapter: JsonAdapter<CoordinateDTO> =
        moshi.adapter(
            CoordinateDTO::class.java,
            emptySet(),
            "coordinate",
        )

    private val filterOptionsDTOAdapter: JsonAdapter<FilterOptionsDTO> =
        moshi.adapter(
            FilterOptionsDTO::class.java,
            emptySet(),
            "filterOptions",
        )

    private val storeAddressDTOAdapter: JsonAdapter<StoreAddressDTO> =
        moshi.adapter(
            StoreAddressDTO::class.java,
            emptySet(),
            "address",
        )

    /**
     * Builds the runtime type List<StoreOpeningTimeDTO> so Moshi can resolve the element adapter,
     * since a plain List class would carry no element type.
     */
    private val listOfStoreOpeningTimeDTOAdapter: JsonAdapter<List<StoreOpeningTimeDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StoreOpeningTimeDTO::class.java,
            ),
            emptySet(),
            "openingTimes",
        )

    private val nullableTemporaryClosedDTOAdapter: JsonAdapter<TemporaryClosedDTO?> =
        moshi.adapter(
            TemporaryClosedDTO::class.java,
            emptySet(),
            "temporaryClosed",
        )

    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> =
        moshi.adapter(
            ImageDTO::class.java,
            emptySet(),
            "logo",
        )

    @Suppress("DEPRECATION")
    override fun toJson(
        writer: JsonWriter,
        value: StoreDTO?,
    ) {
        // Only non-null values can be written; callers that need to write null wrap the adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, the nullable ones included, in the same order as options, and each
        // value is left to its child adapter and the writer.
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("coordinate")
        coordinateDTOAdapter.toJson(writer, value.coordinate)
        writer.name("filterOptions")
        filterOptionsDTOAdapter.toJson(writer, value.filterOptions)
        writer.name("address")
        storeAddressDTOAdapter.toJson(writer, value.address)
        writer.name("openingTimes")
        listOfStoreOpeningTimeDTOAdapter.toJson(writer, value.openingTimes)
        writer.name("temporaryClosed")
        nullableTemporaryClosedDTOAdapter.toJson(writer, value.temporaryClosed)
        writer.name("logo")
        nullableImageDTOAdapter.toJson(writer, value.logo)
        writer.name("subBrand")
        stringAdapter.toJson(writer, value.subBrand)
        writer.endObject()
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): StoreDTO {
        // All locals start null so that a key missing from the input can be detected after the
        // loop; required fields are checked only once the object is closed.
        var displayName: String? = null
        var storeId: String? = null
        var phone: String? = null
        var coordinate: CoordinateDTO? = null
        var filterOptions: FilterOptionsDTO? = null
        var address: StoreAddressDTO? = null
        var openingTimes: List<StoreOpeningTimeDTO>? = null
        var temporaryClosed: TemporaryClosedDTO? = null
        var logo: ImageDTO? = null
        var subBrand: String? = null
        reader.beginObject()
        // A key seen twice is assigned twice, so the last value wins: {"phone":"1","phone":"2"}
        // leaves phone = "2".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = nullableStringAdapter.fromJson(reader)
                // A storeId that is present but null fails at once, with the field name and reader
                // path, before any later key is read.
                1 ->
                    storeId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                2 -> phone = nullableStringAdapter.fromJson(reader)
                3 ->
                    coordinate =
                        coordinateDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("coordinate", "coordinate", reader)
                4 ->
                    filterOptions =
                        filterOptionsDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filterOptions", "filterOptions", reader)
                5 ->
                    address =
                        storeAddressDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("address", "address", reader)
                6 ->
                    openingTimes =
                        listOfStoreOpeningTimeDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("openingTimes", "openingTimes", reader)
                // Optional fields accept a JSON null and simply keep null.
                7 -> temporaryClosed = nullableTemporaryClosedDTOAdapter.fromJson(reader)
                8 -> logo = nullableImageDTOAdapter.fromJson(reader)
                9 ->
                    subBrand =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subBrand", "subBrand", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects or arrays whole, so the next hasNext and
                    // selectName start at the following name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validation, so after a successful read the reader sits
        // just past this object.
        reader.endObject()
        // The arguments are checked in declaration order, so the first absent required field is
        // the one reported; for example, {"storeId":"7"} fails on coordinate, not on address or
        // subBrand.
        return StoreDTO(
            displayName = displayName,
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            phone = phone,
            coordinate = coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
            filterOptions =
                filterOptions
                    ?: throw Util.missingProperty("filterOptions", "filterOptions", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            openingTimes =
                openingTimes
                    ?: throw Util.missingProperty("openingTimes", "openingTimes", reader),
            temporaryClosed = temporaryClosed,
            logo = logo,
            subBrand = subBrand ?: throw Util.missingProperty("subBrand", "subBrand", reader),
        )
    }

    /**
     * The capacity of 30 equals the label's length, so the builder never has to grow.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(StoreDTO)") }
}
