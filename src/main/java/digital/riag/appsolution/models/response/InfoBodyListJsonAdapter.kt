/*
 * Converts InfoBodyList to and from a JSON object with Moshi. fromJson reads names in any order,
 * sends items to a List<String> adapter and type to the InfoBodyType adapter, and skips anything
 * else. Only after the object ends does it check that items was present. It assigns type after
 * construction, because type is an inherited var and not a constructor argument.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class InfoBodyListJsonAdapter(moshi: Moshi) : JsonAdapter<InfoBodyList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "items")

  private val infoBodyTypeAdapter: JsonAdapter<InfoBodyType> =
      moshi.adapter(InfoBodyType::class.java, emptySet(), "type")

  /**
   * 34 is 21 characters of prefix, 12 for "InfoBodyList" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("InfoBodyList").append(')') }

  override fun fromJson(reader: JsonReader): InfoBodyList {
    var items: List<String>? = null
    var type: InfoBodyType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> items = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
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
    return InfoBodyList(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    ).apply {
      // Given {"items":["a","b"]} with no type, the result keeps InfoBodyType.LIST.
      this.type = type ?: this.type
    }
  }

  override fun toJson(writer: JsonWriter, value_: InfoBodyList?) {
    // Null values are rejected here; callers that need nulls must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfStringAdapter.toJson(writer, value_.items)
    writer.name("type")
    infoBodyTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
