/*
 * Converts CodeVoucherDTO to and from JSON objects with Moshi. fromJson reads names in any order,
 * passes each known value to a delegate adapter built once in the constructor, and builds the DTO
 * only after the closing brace, so required fields are checked at the end. toJson writes the four
 * names in a fixed order with the same delegates. The delegates are the only state and are not
 * changed after construction.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import digital.riag.appsolution.models.response.ImageDTO
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util

class CodeVoucherDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CodeVoucherDTO>() {
  /**
   * The index of each name here matches the when branches in fromJson: 0 is code, 1 title, 2
   * validUntil, 3 image.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "title",
      "validUntil",
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "validUntil")

  private val imageDTOAdapter: JsonAdapter<ImageDTO> = moshi.adapter(ImageDTO::class.java,
      emptySet(), "image")

  override fun fromJson(reader: JsonReader): CodeVoucherDTO {
    // Locals start null so a key missing from the JSON can be told apart from one that was read; a
    // repeated key overwrites the earlier value.
    var code: String? = null
    var title: String? = null
    var validUntil: LocalDateTime? = null
    var image: ImageDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for code, title or image fails at once with unexpectedNull, while an absent
        // key fails after endObject with missingProperty.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // validUntil may be JSON null or absent; both leave it null.
        2 -> validUntil = nullableLocalDateTimeAdapter.fromJson(reader)
        3 -> image = imageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
      }
    }
    reader.endObject()
    return CodeVoucherDTO(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        validUntil = validUntil,
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CodeVoucherDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("validUntil")
    nullableLocalDateTimeAdapter.toJson(writer, value.validUntil)
    writer.name("image")
    imageDTOAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("CodeVoucherDTO").append(')')
  }
}
