/*
 * Converts InfoBodyImageHorizontalList to and from a JSON object with Moshi. fromJson reads the
 * object in one pass and checks each name against options. It hands the value to a
 * list-of-ImageDTO adapter or to the InfoBodyType adapter, and it skips unknown names. It then
 * builds the object from images. It assigns type afterwards, because type is a var inherited from
 * InfoBodyItem and not a constructor argument. toJson writes both fields in the same order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class InfoBodyImageHorizontalListJsonAdapter(moshi: Moshi) : JsonAdapter<InfoBodyImageHorizontalList>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is images and 1 is type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("images", "type")

  private val listOfImageDTOAdapter: JsonAdapter<List<ImageDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageDTO::class.java), emptySet(),
      "images")

  private val infoBodyTypeAdapter: JsonAdapter<InfoBodyType> =
      moshi.adapter(InfoBodyType::class.java, emptySet(), "type")

  /**
   * A capacity of 49 is the exact length of the result: 21 characters for the prefix, 27 for the
   * class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("InfoBodyImageHorizontalList").append(')') }

  override fun fromJson(reader: JsonReader): InfoBodyImageHorizontalList {
    var images: List<ImageDTO>? = null
    var type: InfoBodyType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> images = listOfImageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
            "images", reader)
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
    // A missing images key throws here. A missing type leaves whatever value the
    // InfoBodyImageHorizontalList constructor set.
    return InfoBodyImageHorizontalList(
        images = images ?: throw Util.missingProperty("images", "images", reader)
    ).apply {
      this.type = type ?: this.type
    }
  }

  override fun toJson(writer: JsonWriter, value_: InfoBodyImageHorizontalList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    listOfImageDTOAdapter.toJson(writer, value_.images)
    writer.name("type")
    infoBodyTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
