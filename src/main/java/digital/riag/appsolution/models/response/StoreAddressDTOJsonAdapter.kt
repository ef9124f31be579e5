/*
 * Moshi adapter that reads and writes StoreAddressDTO as a JSON object with four required string
 * keys: street, zip, city and country. fromJson fills one nullable local per key as names arrive
 * in any order. After endObject it checks all four, so an absent key throws missingProperty and an
 * explicit null throws unexpectedNull. toJson writes the four keys in a fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [StoreAddressDTO].
 */
public class StoreAddressDTOJsonAdapter(moshi: Moshi) : JsonAdapter<StoreAddressDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("street", "zip", "city", "country")

  /**
   * One string adapter serves all four fields, even though it was requested under the name street.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "street")

  public override fun fromJson(reader: JsonReader): StoreAddressDTO {
    var street: String? = null
    var zip: String? = null
    var city: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch indexes follow the order in options: 0 street, 1 zip, 2 city, 3 country. If a key
      // appears twice, it is read again and the later value wins.
      when (reader.selectName(options)) {
        0 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
        1 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        3 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StoreAddressDTO(
        street = street ?: throw Util.missingProperty("street", "street", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, uncheckedValue_: StoreAddressDTO?) {
    // A null DTO throws here. Callers that may pass null need the nullSafe wrapper named in the
    // message.
    val value_ = uncheckedValue_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(StoreAddressDTO)"
}
