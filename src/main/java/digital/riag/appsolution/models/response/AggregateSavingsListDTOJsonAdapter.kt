/*
 * Maps AggregateSavingsListDTO to and from a JSON object holding one array under "savings". The
 * array and its elements are handed to a List adapter that Moshi assembles from the
 * AggregateSavingsDTO element type. The list is required: if the key is absent or its value is an
 * explicit null, fromJson throws.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AggregateSavingsListDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AggregateSavingsListDTO>() {
  public override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("AggregateSavingsListDTO").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("savings")

  /**
   * Built through Types.newParameterizedType so Moshi sees List<AggregateSavingsDTO> rather than a
   * raw List, which lets each element be read and written by the adapter Moshi resolves for
   * AggregateSavingsDTO.
   */
  private val listOfAggregateSavingsDTOAdapter: JsonAdapter<List<AggregateSavingsDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AggregateSavingsDTO::class.java),
      emptySet(), "savings")

  public override fun toJson(writer: JsonWriter, value_: AggregateSavingsListDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("savings")
    listOfAggregateSavingsDTOAdapter.toJson(writer, value_.savings)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AggregateSavingsListDTO {
    var savings: List<AggregateSavingsDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> savings = listOfAggregateSavingsDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("savings", "savings", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AggregateSavingsListDTO(
      savings = savings ?: throw Util.missingProperty("savings", "savings", reader)
    )
  }
}
