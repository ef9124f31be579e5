/*
 * Converts TermDTO to and from a JSON object keyed "label", "term", "count" and "active". fromJson
 * reads the keys in any order into nullable locals and skips unknown keys. It then requires label,
 * term and active, while count may be absent or null. toJson writes the fields in a fixed order
 * through the same three value adapters.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TermDTO>() {
  /**
   * Positions here are the case numbers in fromJson: 0 for label, 1 for term, 2 for count and 3
   * for active.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "term", "count",
      "active")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "label")

  /**
   * The boxed Long class is requested so that count can decode to null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "active")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TermDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): TermDTO {
    var label: String? = null
    var term: String? = null
    var count: Long? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        1 -> {
          term = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "term",
              reader)
        }
        // Unlike the other keys, count accepts a JSON null without throwing.
        2 -> {
          count = nullableLongAdapter.fromJson(reader)
        }
        3 -> {
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The key and its whole value, nested or not, are discarded, so extra fields do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (label == null) {
      throw Util.missingProperty("label", "label", reader)
    }
    if (term == null) {
      throw Util.missingProperty("term", "term", reader)
    }
    // active is a Boolean? local so that a missing key can be detected, even though the DTO
    // property is non-null. count has no such check.
    if (active == null) {
      throw Util.missingProperty("active", "active", reader)
    }
    return TermDTO(label, term, count, active)
  }

  override fun toJson(writer: JsonWriter, TermDTO: TermDTO?) {
    if (TermDTO == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, TermDTO.label)
    writer.name("term")
    stringAdapter.toJson(writer, TermDTO.term)
    writer.name("count")
    nullableLongAdapter.toJson(writer, TermDTO.count)
    writer.name("active")
    booleanAdapter.toJson(writer, TermDTO.active)
    writer.endObject()
  }
}
