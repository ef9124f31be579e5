/*
 * Converts AddressDTO to and from JSON objects with Moshi, handing each property to a
 * type-specific adapter fetched once from the Moshi instance at construction. Writing emits every
 * property in a fixed order. Reading matches key names against the options table, whose index
 * order also fixes each optional property's bit in a presence mask. After the object closes, that
 * mask decides whether AddressDTO is built with its normal constructor or with its reflective
 * defaults constructor, which is looked up once and cached. The four non-null strings country,
 * city, zip and street must be present and non-null, or reading throws.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.Boolean as JavaBoolean
import java.lang.Integer as JavaInteger
import java.lang.String as JavaString

class AddressDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressDTO>() {
  /**
   * Sized to the exact 32 characters of "GeneratedJsonAdapter(AddressDTO)", so the builder never
   * has to grow.
   */
  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("AddressDTO").append(')')
  }

  /**
   * selectName returns a key's position in this list, so the when branches in fromJson and each
   * optional property's mask bit (index n clears bit n) depend on this exact order; reordering the
   * names here breaks both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressId",
      "salutation",
      "firstname",
      "surname",
      "company",
      "companyRegistrationNumber",
      "companyTaxNumber",
      "academicTitle",
      "country",
      "city",
      "zip",
      "street",
      "houseNr",
      "staircase",
      "door",
      "floor",
      "note",
      "primary",
      "phoneNumber",
      "coordinates")

  /**
   * One adapter per distinct property type is shared by every property of that type;
   * nullableStringAdapter, for example, serves all thirteen nullable strings.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "addressId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "salutation")

  /**
   * Non-nullable adapter for country, city, zip and street; fromJson still checks its result and
   * throws unexpectedNull when the JSON value is an explicit null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "primary")

  private val nullableCoordinatesDTOAdapter: JsonAdapter<CoordinatesDTO?> = moshi.adapter(CoordinatesDTO::class.java,
      emptySet(), "coordinates")

  @Volatile
  private var constructorRef: Constructor<AddressDTO>? = null

  /**
   * A null value throws instead of being written as JSON null. Country, city, zip and street go
   * through the non-null adapter, and every other property goes through its nullable adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: AddressDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressId")
    nullableIntAdapter.toJson(writer, value_.addressId)
    writer.name("salutation")
    nullableStringAdapter.toJson(writer, value_.salutation)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstname)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("company")
    nullableStringAdapter.toJson(writer, value_.company)
    writer.name("companyRegistrationNumber")
    nullableStringAdapter.toJson(writer, value_.companyRegistrationNumber)
    writer.name("companyTaxNumber")
    nullableStringAdapter.toJson(writer, value_.companyTaxNumber)
    writer.name("academicTitle")
    nullableStringAdapter.toJson(writer, value_.academicTitle)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("houseNr")
    nullableStringAdapter.toJson(writer, value_.houseNr)
    writer.name("staircase")
    nullableStringAdapter.toJson(writer, value_.staircase)
    writer.name("door")
    nullableStringAdapter.toJson(writer, value_.door)
    writer.name("floor")
    nullableStringAdapter.toJson(writer, value_.floor)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("primary")
    nullableBooleanAdapter.toJson(writer, value_.primary)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("coordinates")
    nullableCoordinatesDTOAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }

  /**
   * Values are gathered into locals, and AddressDTO is built only once the whole object has been
   * read, so key order in the JSON does not matter and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): AddressDTO {
    // Starts with all 32 bits set. Each optional property read from JSON clears bit n for its
    // options index n, even when the JSON value is null, so an explicit null overrides the default
    // while an absent key keeps it. Bits 8 to 11 belong to the required strings and are never
    // cleared.
    var mask0 = -1
    var addressId: Int? = null
    var salutation: String? = null
    var firstname: String? = null
    var surname: String? = null
    var company: String? = null
    var companyRegistrationNumber: String? = null
    var companyTaxNumber: String? = null
    var academicTitle: String? = null
    var country: String? = null
    var city: String? = null
    var zip: String? = null
    var street: String? = null
    var houseNr: String? = null
    var staircase: String? = null
    var door: String? = null
    var floor: String? = null
    var note: String? = null
    var primary: Boolean? = null
    var phoneNumber: String? = null
    var coordinates: CoordinatesDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addressId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }

        1 -> {
          salutation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          firstname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> {
          surname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          company = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }

        5 -> {
          companyRegistrationNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }

        6 -> {
          companyTaxNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }

        7 -> {
          academicTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }

        // For the required strings, an explicit JSON null throws unexpectedNull at once, while a
        // missing key is only detected after endObject, through missingProperty.
        8 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)

        9 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)

        10 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
            reader)

        11 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
            "street", reader)

        12 -> {
          houseNr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }

        13 -> {
          staircase = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }

        14 -> {
          door = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }

        15 -> {
          floor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }

        16 -> {
          note = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }

        17 -> {
          primary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }

        18 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }

        19 -> {
          coordinates = nullableCoordinatesDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside options are consumed as name and value together, so the reader stays
          // positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff00f00 has bits 0 to 7 and 12 to 19 cleared, so equality means all sixteen optional keys
    // were present and no default is needed. For example, a response lacking only "note" leaves
    // bit 16 set, so mask0 becomes 0xfff10f00 and the reflective path is taken.
    if (mask0 == 0xfff00f00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return AddressDTO(
        addressId = addressId,
        salutation = salutation,
        firstname = firstname,
        surname = surname,
        company = company,
        companyRegistrationNumber = companyRegistrationNumber,
        companyTaxNumber = companyTaxNumber,
        academicTitle = academicTitle,
        country = country ?: throw Util.missingProperty("country", "country", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        street = street ?: throw Util.missingProperty("street", "street", reader),
        houseNr = houseNr,
        staircase = staircase,
        door = door,
        floor = floor,
        note = note,
        primary = primary,
        phoneNumber = phoneNumber,
        coordinates = coordinates
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AddressDTO> = this.constructorRef ?:
          AddressDTO::class.java.getDeclaredConstructor(JavaInteger::class.java,
          JavaString::class.java, JavaString::class.java, JavaString::class.java,
          JavaString::class.java, JavaString::class.java, JavaString::class.java,
          JavaString::class.java, JavaString::class.java, JavaString::class.java,
          JavaString::class.java, JavaString::class.java, JavaString::class.java,
          JavaString::class.java, JavaString::class.java, JavaString::class.java,
          JavaString::class.java, JavaBoolean::class.java, JavaString::class.java,
          CoordinatesDTO::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor so later reads that need defaults skip the reflective lookup.
        this.constructorRef = it
      }
      // The arguments follow the synthetic constructor's signature: the twenty properties, then
      // mask0, whose set bits tell Kotlin's generated defaults constructor which parameters take
      // their declared defaults, then null for the DefaultConstructorMarker slot. The required
      // strings are still checked for absence here.
      return localConstructor.newInstance(
          addressId,
          salutation,
          firstname,
          surname,
          company,
          companyRegistrationNumber,
          companyTaxNumber,
          academicTitle,
          country ?: throw Util.missingProperty("country", "country", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          zip ?: throw Util.missingProperty("zip", "zip", reader),
          street ?: throw Util.missingProperty("street", "street", reader),
          houseNr,
          staircase,
          door,
          floor,
          note,
          primary,
          phoneNumber,
          coordinates,
          mask0,
          null
      )
    }
  }
}
