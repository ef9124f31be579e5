/*
 * Reads and writes a TemporaryClosedDTO as a JSON object with "start" and "end" keys, passing each
 * date to the LocalDate adapter resolved from the given Moshi. fromJson fills both fields in one
 * pass, with keys in any order, and checks that both exist only after the object is closed. toJson
 * writes the two keys in a fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class TemporaryClosedDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemporaryClosedDTO>() {
  /**
   * selectName returns 0 for "start", 1 for "end" and -1 for any other key, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  /**
   * The adapter is resolved once, when this adapter is constructed, and both date fields use it.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "start")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TemporaryClosedDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): TemporaryClosedDTO {
    var start: LocalDate? = null
    var end: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null for either date
      // throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> {
          start = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
              reader)
        }
        1 -> {
          end = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so an object holding only "end" fails
    // here for "start".
    if (start == null) {
      throw Util.missingProperty("start", "start", reader)
    }
    if (end == null) {
      throw Util.missingProperty("end", "end", reader)
    }
    return TemporaryClosedDTO(start, end)
  }

  /**
   * The parameter shadows the class name, and a null value throws, so nullable writes need
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, TemporaryClosedDTO: TemporaryClosedDTO?) {
    if (TemporaryClosedDTO == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    localDateAdapter.toJson(writer, TemporaryClosedDTO.start)
    writer.name("end")
    localDateAdapter.toJson(writer, TemporaryClosedDTO.end)
    writer.endObject()
  }
}
