/*
 * Reads and writes CoordinateV2DTO as a JSON object keyed "lat" and "long". fromJson matches each
 * name against options and parses both values with one double adapter. It throws if either key is
 * absent or null, and toJson writes lat before long. Other keys are skipped, so
 * {"lat":47.1,"long":8.3,"alt":500} gives lat=47.1 and long=8.3.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordinateV2DTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoordinateV2DTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "long")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  override fun toString(): String = "GeneratedJsonAdapter(CoordinateV2DTO)"

  override fun fromJson(reader: JsonReader): CoordinateV2DTO {
    var lat: Double? = null
    var long: Double? = null
    reader.beginObject()
    // Each pass handles one name and its value; a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        1 -> long = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long", "long",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoordinateV2DTO(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        long = long ?: throw Util.missingProperty("long", "long", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CoordinateV2DTO?) {
    // To write a nullable value, wrap this adapter with nullSafe(), which deals with null before
    // this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("long")
    doubleAdapter.toJson(writer, value.long)
    writer.endObject()
  }
}
