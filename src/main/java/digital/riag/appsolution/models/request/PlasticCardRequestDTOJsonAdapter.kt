/*
 * Reads and writes PlasticCardRequestDTO as a JSON object with one required key, address. The
 * nested object is read and written by the AddressDTO adapter that Moshi resolves at construction.
 * Unknown keys are skipped; a null or missing address fails.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import digital.riag.appsolution.models.response.AddressDTO

class PlasticCardRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PlasticCardRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address")

  /**
   * Resolved once here so every call reuses the same nested adapter for the address object.
   */
  private val addressDTOAdapter: JsonAdapter<AddressDTO> =
      moshi.adapter(AddressDTO::class.java, emptySet(), "address")

  override fun fromJson(reader: JsonReader): PlasticCardRequestDTO {
    reader.beginObject()
    var address: AddressDTO? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          // The nested adapter consumes the whole address object; its own field checks run before
          // control returns here.
          address = addressDTOAdapter.fromJson(reader)
          if (address == null) {
            throw Util.unexpectedNull("address", "address", reader)
          }
        }
      }
    }
    reader.endObject()
    if (address == null) {
      throw Util.missingProperty("address", "address", reader)
    }
    return PlasticCardRequestDTO(address)
  }

  /**
   * A null DTO is rejected; callers must wrap with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, dto: PlasticCardRequestDTO?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressDTOAdapter.toJson(writer, dto.address)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PlasticCardRequestDTO)"
}
