/*
 * Converts AddressRequestDTO to and from JSON with Moshi. Each property adapter is fetched from
 * the Moshi instance once, when this adapter is built, and is then shared by fromJson and toJson.
 * fromJson reads the nineteen keys into local variables in whatever order they arrive and skips
 * unknown keys. It builds the DTO only after the object closes. firstName, lastName, street,
 * houseNr, zip and city must be present and non-null, while every other key may be absent or null.
 * toJson writes the same nineteen keys in a fixed order.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.internal.Util

class AddressRequestDTOJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<AddressRequestDTO>() {
    /**
     * Each name's position here is the index that selectName returns in fromJson, so adding,
     * removing or reordering a name means renumbering the when branches to match; for example
     * "zip" sits at index 10.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options
            .of(
                "addressId",
                "academicTitleKey",
                "firstName",
                "lastName",
                "salutationKey",
                "street",
                "houseNr",
                "staircase",
                "door",
                "floor",
                "zip",
                "city",
                "countryCode",
                "phoneNumber",
                "company",
                "companyRegistrationNr",
                "companyTaxNr",
                "note",
                "coordinates",
            )
    /**
     * The boxed Integer type is requested so the adapter yields Int? and can carry a JSON null
     * into addressId; the last argument only names the field in Moshi's error messages.
     */
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "addressId",
        )
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "academicTitleKey",
        )
    /**
     * This asks Moshi for the same String type as nullableStringAdapter and differs only in
     * declared nullability, so required fields get their non-null guarantee from the explicit
     * checks in fromJson, not from this adapter.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter<kotlin.String>(
            String::class.java,
            emptySet(),
            "firstName",
        )
    private val nullableCoordinatesRequestDTOAdapter: com.squareup.moshi.JsonAdapter<CoordinatesRequestDTO?> =
        moshi.adapter<CoordinatesRequestDTO?>(
            CoordinatesRequestDTO::class.java,
            emptySet(),
            "coordinates",
        )

    /**
     * Every field starts as null, so a key that never appears leaves its variable null; if a key
     * appears twice the later value wins, because each branch simply overwrites its variable.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): AddressRequestDTO {
        var addressId: Int? = null
        var academicTitleKey: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var salutationKey: String? = null
        var street: String? = null
        var houseNr: String? = null
        var staircase: String? = null
        var door: String? = null
        var floor: String? = null
        var zip: String? = null
        var city: String? = null
        var countryCode: String? = null
        var phoneNumber: String? = null
        var company: String? = null
        var companyRegistrationNr: String? = null
        var companyTaxNr: String? = null
        var note: String? = null
        var coordinates: CoordinatesRequestDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index within options, or -1 when the key is not listed.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On -1 the name has not been consumed yet, so both the name and its whole
                    // value, nested objects included, must be skipped before the next hasNext;
                    // this lets unknown keys pass silently.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> addressId = this.nullableIntAdapter.fromJson(reader)
                1 -> academicTitleKey = this.nullableStringAdapter.fromJson(reader)
                // A JSON null for a required key fails here at once, with an error naming the
                // field and the reader path; "firstName": null throws in this branch, while a
                // missing "firstName" key is caught only at construction below.
                2 ->
                    firstName =
                        this.stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("firstName", "firstName", reader)
                3 ->
                    lastName =
                        this.stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("lastName", "lastName", reader)
                4 -> salutationKey = this.nullableStringAdapter.fromJson(reader)
                5 ->
                    street =
                        this.stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("street", "street", reader)
                6 ->
                    houseNr =
                        this.stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("houseNr", "houseNr", reader)
                7 -> staircase = this.nullableStringAdapter.fromJson(reader)
                8 -> door = this.nullableStringAdapter.fromJson(reader)
                9 -> floor = this.nullableStringAdapter.fromJson(reader)
                10 ->
                    zip =
                        this.stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("zip", "zip", reader)
                11 ->
                    city =
                        this.stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("city", "city", reader)
                12 -> countryCode = this.nullableStringAdapter.fromJson(reader)
                13 -> phoneNumber = this.nullableStringAdapter.fromJson(reader)
                14 -> company = this.nullableStringAdapter.fromJson(reader)
                15 -> companyRegistrationNr = this.nullableStringAdapter.fromJson(reader)
                16 -> companyTaxNr = this.nullableStringAdapter.fromJson(reader)
                17 -> note = this.nullableStringAdapter.fromJson(reader)
                18 -> coordinates = this.nullableCoordinatesRequestDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so an absent key is reported after the
        // whole object has been read; an object lacking "city" is read in full and then fails on
        // the city check, while optional fields pass through as null.
        return AddressRequestDTO(
            addressId = addressId,
            academicTitleKey = academicTitleKey,
            firstName =
                firstName ?: throw Util
                    .missingProperty("firstName", "firstName", reader),
            lastName =
                lastName ?: throw Util
                    .missingProperty("lastName", "lastName", reader),
            salutationKey = salutationKey,
            street =
                street ?: throw Util
                    .missingProperty("street", "street", reader),
            houseNr =
                houseNr ?: throw Util
                    .missingProperty("houseNr", "houseNr", reader),
            staircase = staircase,
            door = door,
            floor = floor,
            zip =
                zip ?: throw Util
                    .missingProperty("zip", "zip", reader),
            city =
                city ?: throw Util
                    .missingProperty("city", "city", reader),
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            company = company,
            companyRegistrationNr = companyRegistrationNr,
            companyTaxNr = companyTaxNr,
            note = note,
            coordinates = coordinates,
        )
    }

    /**
     * The keys are written in the same order as options. Null optional values go through the
     * adapters' null handling, so whether a key with a null value appears in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: AddressRequestDTO?,
    ) {
        // A null top-level value is rejected; callers who need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressId")
        this.nullableIntAdapter.toJson(writer, value.addressId)
        writer.name("academicTitleKey")
        this.nullableStringAdapter.toJson(writer, value.academicTitleKey)
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        this.stringAdapter.toJson(writer, value.lastName)
        writer.name("salutationKey")
        this.nullableStringAdapter.toJson(writer, value.salutationKey)
        writer.name("street")
        this.stringAdapter.toJson(writer, value.street)
        writer.name("houseNr")
        this.stringAdapter.toJson(writer, value.houseNr)
        writer.name("staircase")
        this.nullableStringAdapter.toJson(writer, value.staircase)
        writer.name("door")
        this.nullableStringAdapter.toJson(writer, value.door)
        writer.name("floor")
        this.nullableStringAdapter.toJson(writer, value.floor)
        writer.name("zip")
        this.stringAdapter.toJson(writer, value.zip)
        writer.name("city")
        this.stringAdapter.toJson(writer, value.city)
        writer.name("countryCode")
        this.nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("phoneNumber")
        this.nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("company")
        this.nullableStringAdapter.toJson(writer, value.company)
        writer.name("companyRegistrationNr")
        this.nullableStringAdapter.toJson(writer, value.companyRegistrationNr)
        writer.name("companyTaxNr")
        this.nullableStringAdapter.toJson(writer, value.companyTaxNr)
        writer.name("note")
        this.nullableStringAdapter.toJson(writer, value.note)
        writer.name("coordinates")
        this.nullableCoordinatesRequestDTOAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "AddressRequestDTO" and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AddressRequestDTO").append(')')
    }
}
