/*
 * Maps CountryDTO to and from a JSON object with the string fields "countryCode" and "countryName"
 * and the boolean "isEu". fromJson sends each name, by its index in options, to the string or the
 * boolean adapter and skips unknown names. All three fields must be present before the DTO is
 * built, and toJson writes them in the same order. Example:
 * {"isEu":true,"countryCode":"AT","countryName":"Austria"} parses despite the key order and gives
 * isEu=true.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "countryName",
      "isEu")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEu")

  override fun toString(): String = "GeneratedJsonAdapter(CountryDTO)"

  override fun fromJson(reader: JsonReader): CountryDTO {
    var countryCode: String? = null
    var countryName: String? = null
    var isEu: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order given to Options.of: 0 is countryCode, 1 is countryName and 2
      // is isEu. Changing that list without changing these branches would put values into the
      // wrong fields.
      when (reader.selectName(options)) {
        0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "countryCode", reader)
        1 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
            "countryName", reader)
        // The boolean adapter accepts only JSON true or false, so a quoted "true" or a number
        // fails here.
        2 -> isEu = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEu", "isEu",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CountryDTO(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
        countryName = countryName ?: throw Util.missingProperty("countryName", "countryName", reader),
        isEu = isEu ?: throw Util.missingProperty("isEu", "isEu", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CountryDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("countryName")
    stringAdapter.toJson(writer, value.countryName)
    writer.name("isEu")
    booleanAdapter.toJson(writer, value.isEu)
    writer.endObject()
  }
}
