/*
 * Converts CartAddressDTO to and from JSON with Moshi. It handles 25 nullable properties: 22
 * strings, a DistributionTypeDTO, a list of strings and a CoordinatesDTO. fromJson looks up each
 * name in the options table, hands the value to one of four nested adapters, and clears one bit of
 * an Int mask for every property it sees. If every property appeared, it calls the primary
 * constructor; otherwise it passes the values and the mask to the Kotlin defaults constructor,
 * which it finds by reflection and caches in constructorRef. toJson writes all 25 properties in a
 * fixed order through the same nested adapters, which are created once per adapter instance.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartAddressDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CartAddressDTO>() {
    /**
     * Holds the reflected defaults constructor, looked up on the first fromJson call where some
     * property is missing. Volatile makes the stored reference visible to other threads; two
     * threads racing on the first lookup may both call getDeclaredConstructor and both store a
     * constructor for the same signature. If CartAddressDTO's constructor parameters change, the
     * type list in that lookup must change with them, or getDeclaredConstructor throws
     * NoSuchMethodException.
     */
    @Volatile
    private var constructorRef: Constructor<CartAddressDTO>? = null

    /**
     * Each name's position is the index selectName returns, which picks the when branch and the
     * mask bit to clear; for example "city" is index 14 and clears bit 14. Bit i tells the
     * defaults constructor whether parameter i takes its default, so each name's index here must
     * equal that property's position in CartAddressDTO's constructor.
     */
    private val options = JsonReader.Options.of(
        "salutation", "academicDegree", "firstName", "lastName", "company",
        "email", "mobileNumber", "streetName", "streetNumber", "staircase",
        "door", "floor", "deliveryNote", "postalCode", "city", "country", "countryCode",
        "crNr", "vatNr", "distributionType", "pickingUnitIds", "storeId",
        "deliveryAreaNumber", "appointableId", "coordinates"
    )
    /**
     * One instance serves all 22 string properties; because it is typed String?, a JSON null
     * yields null here instead of throwing, unlike the checks in CategoryDTOJsonAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "salutation"
    )
    private val nullableDistributionTypeDTOAdapter: JsonAdapter<DistributionTypeDTO?> = moshi.adapter(
        DistributionTypeDTO::class.java, emptySet(),
        "distributionType"
    )
    /**
     * Built with Types.newParameterizedType so that Moshi resolves an adapter for List<String>,
     * which a plain class literal cannot express.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            java.util.List::class.java,
            String::class.java
        ), emptySet(), "pickingUnitIds"
    )
    private val nullableCoordinatesDTOAdapter: JsonAdapter<CoordinatesDTO?> = moshi.adapter(
        CoordinatesDTO::class.java,
        emptySet(), "coordinates"
    )

    /**
     * The reader must be positioned at a JSON object: beginObject throws on anything else,
     * including a top-level null, so nullable use needs nullSafe(). Values are collected into
     * locals because the object can only be built after the whole JSON object has been read.
     */
    override fun fromJson(reader: JsonReader): CartAddressDTO {
        reader.beginObject()
        var salutation: String? = null
        // Each bit that is still set marks a property that was absent and takes its default value
        var mask = -1
        var academicDegree: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var company: String? = null
        var email: String? = null
        var mobileNumber: String? = null
        var streetName: String? = null
        var streetNumber: String? = null
        var staircase: String? = null
        var door: String? = null
        var floor: String? = null
        var deliveryNote: String? = null
        var postalCode: String? = null
        var city: String? = null
        var country: String? = null
        var countryCode: String? = null
        var crNr: String? = null
        var vatNr: String? = null
        var distributionType: DistributionTypeDTO? = null
        var pickingUnitIds: List<String>? = null
        var storeId: String? = null
        var deliveryAreaNumber: String? = null
        var appointableId: String? = null
        var coordinates: CoordinatesDTO? = null

        // Names may come in any order; a repeated name overwrites the earlier value and clears a
        // bit that is already clear, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any name not in options is dropped together with its whole value, nested
                    // objects included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit
                    // "salutation": null passes null to the constructor rather than letting the
                    // property take its default.
                    salutation = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    academicDegree = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    streetName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    staircase = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    door = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    floor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    deliveryNote = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    crNr = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    vatNr = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    distributionType = nullableDistributionTypeDTOAdapter.fromJson(reader)
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    pickingUnitIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 21).inv()
                }
                22 -> {
                    deliveryAreaNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 22).inv()
                }
                23 -> {
                    appointableId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 23).inv()
                }
                24 -> {
                    coordinates = nullableCoordinatesDTOAdapter.fromJson(reader)
                    mask = mask and (1 shl 24).inv()
                }
            }
        }
        // Leaves the reader just past this object's closing brace, so the caller can continue
        // reading.
        reader.endObject()

        // All 25 properties were present: the primary constructor can be used directly
        if (mask == 0xfe000000.toInt()) {
            // Bits 25 to 31 of the mask are never cleared, so when all 25 low bits are cleared the
            // mask equals 0xfe000000, with only the top seven bits set. Any other value means at
            // least one property was absent.
            return CartAddressDTO(
                salutation = salutation,
                academicDegree = academicDegree,
                firstName = firstName,
                lastName = lastName,
                company = company,
                email = email,
                mobileNumber = mobileNumber,
                streetName = streetName,
                streetNumber = streetNumber,
                staircase = staircase,
                door = door,
                floor = floor,
                deliveryNote = deliveryNote,
                postalCode = postalCode,
                city = city,
                country = country,
                countryCode = countryCode,
                crNr = crNr,
                vatNr = vatNr,
                distributionType = distributionType,
                pickingUnitIds = pickingUnitIds,
                storeId = storeId,
                deliveryAreaNumber = deliveryAreaNumber,
                appointableId = appointableId,
                coordinates = coordinates
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<CartAddressDTO> = this.constructorRef
            ?: CartAddressDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                DistributionTypeDTO::class.java, java.util.List::class.java, String::class.java,
                String::class.java, String::class.java, CoordinatesDTO::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Arguments follow the constructor's parameter order, then the mask and a null marker. For
        // example, input containing only "firstName" and "city" clears bits 2 and 14; every other
        // bit stays set, so every other parameter takes its declared default. The single Int holds
        // 32 bits, enough for these 25 parameters.
        return localConstructor.newInstance(
            salutation,
            academicDegree,
            firstName,
            lastName,
            company,
            email,
            mobileNumber,
            streetName,
            streetNumber,
            staircase,
            door,
            floor,
            deliveryNote,
            postalCode,
            city,
            country,
            countryCode,
            crNr,
            vatNr,
            distributionType,
            pickingUnitIds,
            storeId,
            deliveryAreaNumber,
            appointableId,
            coordinates,
            mask,
            null
        )
    }

    /**
     * A null value throws instead of being written as JSON null; Moshi's nullSafe() wrapper
     * handles that case before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: CartAddressDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All 25 names are written in options order whether or not they were present when parsed.
        // For a null property, the nested adapter writes null, and the writer either emits it or
        // drops the name according to its serializeNulls setting.
        writer.name("salutation")
        nullableStringAdapter.toJson(writer, value.salutation)
        writer.name("academicDegree")
        nullableStringAdapter.toJson(writer, value.academicDegree)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value.company)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, value.streetName)
        writer.name("streetNumber")
        nullableStringAdapter.toJson(writer, value.streetNumber)
        writer.name("staircase")
        nullableStringAdapter.toJson(writer, value.staircase)
        writer.name("door")
        nullableStringAdapter.toJson(writer, value.door)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, value.floor)
        writer.name("deliveryNote")
        nullableStringAdapter.toJson(writer, value.deliveryNote)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("crNr")
        nullableStringAdapter.toJson(writer, value.crNr)
        writer.name("vatNr")
        nullableStringAdapter.toJson(writer, value.vatNr)
        writer.name("distributionType")
        nullableDistributionTypeDTOAdapter.toJson(writer, value.distributionType)
        writer.name("pickingUnitIds")
        nullableListOfStringAdapter.toJson(writer, value.pickingUnitIds)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)
        writer.name("deliveryAreaNumber")
        nullableStringAdapter.toJson(writer, value.deliveryAreaNumber)
        writer.name("appointableId")
        nullableStringAdapter.toJson(writer, value.appointableId)
        writer.name("coordinates")
        nullableCoordinatesDTOAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    /**
     * The capacity of 36 is exactly the length of "GeneratedJsonAdapter(" (21), "CartAddressDTO"
     * (14) and ")" (1).
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("CartAddressDTO")
            append(')')
        }
    }


}
