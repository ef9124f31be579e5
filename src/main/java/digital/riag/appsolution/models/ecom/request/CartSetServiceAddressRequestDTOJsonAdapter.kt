/*
 * Converts CartSetServiceAddressRequestDTO to and from a JSON object, field by field. fromJson
 * walks the object's keys, matches each against the options table by index, and fills nullable
 * local slots through one of three delegate adapters. It builds the DTO only after the whole
 * object is consumed, so keys may arrive in any order. Every field except cartId is required: an
 * explicit null fails at once, and an absent key fails after endObject. toJson writes all seven
 * keys in a fixed order.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CartSetServiceAddressRequestDTOJsonAdapter(moshi: Moshi) :
  JsonAdapter<CartSetServiceAddressRequestDTO>() {
  /**
   * The index of each name here is what the when branches in fromJson match on: 0 is cartId and 6
   * is lng, so reordering these names without changing the branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cartId", "city", "zip",
      "streetName", "streetNumber", "lat", "lng")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cartId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  public override fun fromJson(reader: JsonReader): CartSetServiceAddressRequestDTO {
    reader.beginObject()
    var cartId: String? = null
    var city: String? = null
    var zip: String? = null
    var streetName: String? = null
    var streetNumber: String? = null
    var lat: Double? = null
    var lng: Double? = null
    // A repeated key simply reassigns its slot, so the last occurrence wins.
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so unknown keys and their values are
      // skipped rather than rejected.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> cartId = nullableStringAdapter.fromJson(reader)
        // For required fields, a JSON null throws unexpectedNull immediately, while cartId in the
        // branch above accepts null.
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        2 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        3 -> streetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetName",
            "streetName", reader)
        4 -> streetNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetNumber",
            "streetNumber", reader)
        5 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        6 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its slot null and throws missingProperty here,
    // checked in argument order; for example {"city":"A"} fails on zip, the first missing one.
    return CartSetServiceAddressRequestDTO(
        cartId = cartId,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        streetName = streetName ?: throw Util.missingProperty("streetName", "streetName", reader),
        streetNumber = streetNumber ?: throw Util.missingProperty("streetNumber", "streetNumber",
            reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, dto: CartSetServiceAddressRequestDTO?) {
    // Rejecting null keeps the output always an object; wrapping this adapter with nullSafe()
    // writes a JSON null instead.
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When cartId is null, whether this pair appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("cartId")
    nullableStringAdapter.toJson(writer, dto.cartId)
    writer.name("city")
    stringAdapter.toJson(writer, dto.city)
    writer.name("zip")
    stringAdapter.toJson(writer, dto.zip)
    writer.name("streetName")
    stringAdapter.toJson(writer, dto.streetName)
    writer.name("streetNumber")
    stringAdapter.toJson(writer, dto.streetNumber)
    writer.name("lat")
    doubleAdapter.toJson(writer, dto.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, dto.lng)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CartSetServiceAddressRequestDTO)"
}
