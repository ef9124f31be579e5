/*
 * Reads and writes AggregateSavingsDTO as a JSON object with the two string keys label and points,
 * both handled by one shared String adapter. Unknown keys are skipped, and since no defaults
 * apply, the object is always built with its plain constructor.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AggregateSavingsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AggregateSavingsDTO>() {
  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("AggregateSavingsDTO").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("label", "points")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * A null value throws instead of being written as JSON null; callers need nullSafe() to write
   * one.
   */
  public override fun toJson(writer: JsonWriter, value_: AggregateSavingsDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("points")
    stringAdapter.toJson(writer, value_.points)
    writer.endObject()
  }

  /**
   * Keys may come in any order. An explicit null for either key throws unexpectedNull during the
   * loop, while an absent key throws missingProperty only at construction, after endObject. A
   * repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): AggregateSavingsDTO {
    var label: String? = null
    var points: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)

        1 -> points = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
            "points", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AggregateSavingsDTO(
      label = label ?: throw Util.missingProperty("label", "label", reader),
      points = points ?: throw Util.missingProperty("points", "points", reader)
    )
  }
}
