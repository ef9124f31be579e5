/*
 * Converts ContentPageTextDTO to and from a JSON object with one "text" string. fromJson checks
 * each of the object's names against options, keeps a match in a local variable and skips any
 * other name. It builds the DTO only after endObject, and toJson writes the same single field. A
 * JSON null for "text" and an absent "text" both stop parsing with an error.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentPageTextDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentPageTextDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = "GeneratedJsonAdapter(ContentPageTextDTO)"

  override fun fromJson(reader: JsonReader): ContentPageTextDTO {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object is read, so "text" may appear anywhere in it; if
    // the key repeats, the last value wins.
    return ContentPageTextDTO(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentPageTextDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
