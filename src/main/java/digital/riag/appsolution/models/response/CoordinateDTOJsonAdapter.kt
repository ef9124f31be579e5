/*
 * Maps CoordinateDTO to and from a JSON object with numeric "x" and "y". fromJson reads the names
 * in any order through options and parses each value with one shared double adapter. It builds the
 * DTO once both values are set, and toJson writes x then y. Example: {"y":2,"x":1.5,"z":0} gives
 * x=1.5 and y=2.0, and "z" is skipped.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordinateDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoordinateDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "x")

  override fun toString(): String = "GeneratedJsonAdapter(CoordinateDTO)"

  override fun fromJson(reader: JsonReader): CoordinateDTO {
    var x: Double? = null
    var y: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the unknown value in the stream, so the next selectName
          // would land on that value instead of on a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoordinateDTO(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CoordinateDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    doubleAdapter.toJson(writer, value.x)
    writer.name("y")
    doubleAdapter.toJson(writer, value.y)
    writer.endObject()
  }
}
