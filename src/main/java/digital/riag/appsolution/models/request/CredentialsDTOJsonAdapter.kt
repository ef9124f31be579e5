/*
 * Reads and writes CredentialsDTO as a JSON object with two required string keys, email and
 * password. fromJson skips unknown keys, rejects an explicit null at once, and after the closing
 * brace reports whichever key never appeared. toJson writes both keys in a fixed order.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialsDTO>() {
  /**
   * Index 0 is email and index 1 is password, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun fromJson(reader: JsonReader): CredentialsDTO {
    reader.beginObject()
    var email: String? = null
    var password: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name and value of an unknown key are skipped together; continue moves straight to
          // the next key.
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          email = stringAdapter.fromJson(reader)
          // A JSON null for a required key fails here, before the rest of the object is read.
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
        }
        1 -> {
          password = stringAdapter.fromJson(reader)
          if (password == null) {
            throw Util.unexpectedNull("password", "password", reader)
          }
        }
      }
    }
    // Absence is checked after endObject, so an empty object {} fails on email first.
    reader.endObject()
    if (email == null) {
      throw Util.missingProperty("email", "email", reader)
    }
    if (password == null) {
      throw Util.missingProperty("password", "password", reader)
    }
    return CredentialsDTO(email, password)
  }

  /**
   * A null DTO is refused; callers must use nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, dto: CredentialsDTO?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, dto.email)
    writer.name("password")
    stringAdapter.toJson(writer, dto.password)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CredentialsDTO)"
}
