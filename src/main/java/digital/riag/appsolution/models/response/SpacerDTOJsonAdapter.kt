/*
 * Moshi adapter that maps SpacerDTO to a JSON object with one required integer key, height.
 * fromJson skips unrelated keys and fails if height is null or absent. toJson writes only height,
 * so this adapter does not emit the SPACER type the DTO inherits from ContentContainerItemDTO.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SpacerDTO].
 */
public class SpacerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SpacerDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

  public override fun fromJson(reader: JsonReader): SpacerDTO {
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If height is still null here, the key never appeared. That throws missingProperty instead of
    // defaulting to 0.
    return SpacerDTO(
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, uncheckedValue_: SpacerDTO?) {
    val value_ = uncheckedValue_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SpacerDTO)"
}
