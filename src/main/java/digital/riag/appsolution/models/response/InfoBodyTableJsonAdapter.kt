/*
 * Converts InfoBodyTable to and from a JSON object with Moshi. It hands the rows array to a
 * List<InfoBodyTableRow> adapter taken from the same Moshi instance, and the type to the
 * InfoBodyType adapter. fromJson collects both values in a single pass and ignores unknown names.
 * It requires rows, then overrides the inherited type only when one was read. toJson writes rows
 * followed by type.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class InfoBodyTableJsonAdapter(moshi: Moshi) : JsonAdapter<InfoBodyTable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rows", "type")

  private val listOfInfoBodyTableRowAdapter: JsonAdapter<List<InfoBodyTableRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InfoBodyTableRow::class.java), emptySet(), "rows")

  private val infoBodyTypeAdapter: JsonAdapter<InfoBodyType> =
      moshi.adapter(InfoBodyType::class.java, emptySet(), "type")

  /**
   * 35 is 21 for the prefix, 13 for "InfoBodyTable" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InfoBodyTable").append(')') }

  override fun fromJson(reader: JsonReader): InfoBodyTable {
    var rows: List<InfoBodyTableRow>? = null
    var type: InfoBodyType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "rows": null throws here, while an absent rows key throws later at construction; either
        // way the parse fails.
        0 -> rows = listOfInfoBodyTableRowAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rows", "rows", reader)
        1 -> type = infoBodyTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoBodyTable(
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader)
    ).apply {
      // Without a type key in the JSON, the object keeps InfoBodyType.TABLE.
      this.type = type ?: this.type
    }
  }

  override fun toJson(writer: JsonWriter, value_: InfoBodyTable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rows")
    listOfInfoBodyTableRowAdapter.toJson(writer, value_.rows)
    writer.name("type")
    infoBodyTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
