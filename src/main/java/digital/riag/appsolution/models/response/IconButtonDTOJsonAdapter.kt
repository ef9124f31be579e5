/*
 * Reads and writes IconButtonDTO as a JSON object with Moshi. The text and icon fields are
 * required and non-null, while link may be null or absent. fromJson matches names through the
 * options index, hands each value to its type's adapter and skips unknown names. After the object
 * closes, it checks that the required fields are present. toJson writes text, icon and link in
 * that order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_EXPRESSION",
    "UNUSED_ANONYMOUS_PARAMETER", "CanBeVal", "LocalVariableName", "PropertyName",
    "RemoveExplicitTypeArguments", "ClassName", "RedundantExplicitType", "LocalVariableEntity")
internal class IconButtonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<IconButtonDTO>() {
  /**
   * The branch indices in fromJson follow this order: text is 0, icon is 1 and link is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon", "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "text")

  private val imageDTOAdapter: JsonAdapter<ImageDTO> = moshi.adapter<ImageDTO>(ImageDTO::class.java,
      kotlin.collections.emptySet(), "icon")

  /**
   * The nullable type lets a JSON null link come back as null instead of raising an error.
   */
  private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> =
      moshi.adapter<LinkDTO?>(LinkDTO::class.java, kotlin.collections.emptySet(), "link")

  override fun toString(): String = "GeneratedJsonAdapter(IconButtonDTO)"

  override fun fromJson(reader: JsonReader): IconButtonDTO {
    var text: String? = null
    var icon: ImageDTO? = null
    // Unlike text and icon, link is never checked after the loop, so an absent key simply leaves
    // it null.
    var link: LinkDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> icon = imageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        // There is no null check here, unlike the two required fields above.
        2 -> link = nullableLinkDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name, so that unknown keys with object or array
          // values are passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"text":"Go","icon":{...}} builds a button with link = null, while a missing
    // icon throws.
    return IconButtonDTO(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value_: IconButtonDTO?) {
    // A nullable value must go through nullSafe(), which writes JSON null instead of throwing
    // here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("icon")
    imageDTOAdapter.toJson(writer, value_.icon)
    // Whether a null link is written as "link":null or left out depends on the writer's
    // serializeNulls setting.
    writer.name("link")
    nullableLinkDTOAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
