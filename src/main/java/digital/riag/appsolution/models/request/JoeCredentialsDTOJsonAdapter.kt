/*
 * Reads and writes JoeCredentialsDTO as a JSON object whose only required key is code. fromJson
 * skips every other key, and fails if code is null or never appears before the closing brace.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoeCredentialsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JoeCredentialsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): JoeCredentialsDTO {
    reader.beginObject()
    var code: String? = null
    while (reader.hasNext()) {
      // selectName returns 0 for code and -1 for any other name.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
      }
    }
    reader.endObject()
    // A body such as {"other":1} reaches this point with code still null and fails as a missing
    // property.
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }
    return JoeCredentialsDTO(code)
  }

  /**
   * Refuses a null DTO; wrap the adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, dto: JoeCredentialsDTO?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, dto.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JoeCredentialsDTO)"
}
