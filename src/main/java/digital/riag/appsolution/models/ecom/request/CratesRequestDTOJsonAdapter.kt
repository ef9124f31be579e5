/*
 * Converts CratesRequestDTO to and from a one-key JSON object. fromJson ignores other keys and
 * requires isDepositDesired to be present and non-null. It holds the value in a nullable local so
 * that absence can be detected after the object closes. toJson writes the single key.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CratesRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CratesRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isDepositDesired")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDepositDesired")

  public override fun fromJson(reader: JsonReader): CratesRequestDTO {
    reader.beginObject()
    // Null here means the key has not been seen yet, which the constructor call below turns into
    // an error.
    var isDepositDesired: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // {"isDepositDesired":null} fails here, while {} passes the loop and fails at construction
        // below.
        0 -> isDepositDesired = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isDepositDesired", "isDepositDesired", reader)
      }
    }
    reader.endObject()
    return CratesRequestDTO(
        isDepositDesired = isDepositDesired ?: throw Util.missingProperty("isDepositDesired",
            "isDepositDesired", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, dto: CratesRequestDTO?) {
    if (dto == null) {
      // Null is rejected so the output is always an object; nullSafe() writes a JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isDepositDesired")
    booleanAdapter.toJson(writer, dto.isDepositDesired)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CratesRequestDTO)"
}
