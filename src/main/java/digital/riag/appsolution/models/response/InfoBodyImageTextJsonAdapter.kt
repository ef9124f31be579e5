/*
 * Converts InfoBodyImageText to and from a JSON object with Moshi, using one adapter per field. A
 * nullable String adapter handles title, an ImageDTO adapter handles image and an InfoBodyType
 * adapter handles type. fromJson collects values by name and skips unknown ones. It then builds
 * the object and sets type afterwards, because type lives in InfoBodyItem. toJson writes title,
 * image and type in that order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class InfoBodyImageTextJsonAdapter(moshi: Moshi) : JsonAdapter<InfoBodyImageText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val imageDTOAdapter: JsonAdapter<ImageDTO> =
      moshi.adapter(ImageDTO::class.java, emptySet(), "image")

  private val infoBodyTypeAdapter: JsonAdapter<InfoBodyType> =
      moshi.adapter(InfoBodyType::class.java, emptySet(), "type")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InfoBodyImageText").append(')') }

  override fun fromJson(reader: JsonReader): InfoBodyImageText {
    var title: String? = null
    var image: ImageDTO? = null
    var type: InfoBodyType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Title may be absent or null and is never rejected. Image and type, by contrast, throw on
        // an explicit JSON null.
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> image = imageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        2 -> type = infoBodyTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue discards the whole unknown entry, so
          // {"title":"a","extra":{"x":1}} still yields only the title.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfoBodyImageText(
        title = title,
        image = image ?: throw Util.missingProperty("image", "image", reader)
    ).apply {
      // A missing type keeps InfoBodyType.IMAGE_TEXT from the constructor.
      this.type = type ?: this.type
    }
  }

  override fun toJson(writer: JsonWriter, value_: InfoBodyImageText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // A null title still goes through the nullable adapter. Whether the "title" name then appears
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("image")
    imageDTOAdapter.toJson(writer, value_.image)
    writer.name("type")
    infoBodyTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
