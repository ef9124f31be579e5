/*
 * Converts MenuItemDTO to and from a JSON object, taking one adapter per field type from the given
 * Moshi instance. fromJson matches keys by their index in options and builds the DTO only after
 * the whole object is read. text and style must be present and non-null. detail, icon and link
 * treat a null value and a missing key the same way. toJson writes the fields in the same order as
 * options.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuItemDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuItemDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "detail", "icon", "link",
      "style")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * This is the same String type as stringAdapter but it accepts null, so detail never throws on a
   * JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "detail")

  private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> = moshi.adapter(ImageDTO::class.java,
      emptySet(), "icon")

  private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> = moshi.adapter(LinkDTO::class.java,
      emptySet(), "link")

  /**
   * This adapter is resolved from the Moshi instance, so whatever adapter is registered there for
   * MenuItemStyle decides how style strings are mapped.
   */
  private val menuItemStyleAdapter: JsonAdapter<MenuItemStyle> =
      moshi.adapter(MenuItemStyle::class.java, emptySet(), "style")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MenuItemDTO").append(')') }

  override fun fromJson(reader: JsonReader): MenuItemDTO {
    var text: String? = null
    var detail: String? = null
    var icon: ImageDTO? = null
    var link: LinkDTO? = null
    var style: MenuItemStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        // There is no null check, so an explicit null and an absent key both leave detail null.
        1 -> detail = nullableStringAdapter.fromJson(reader)
        2 -> icon = nullableImageDTOAdapter.fromJson(reader)
        3 -> link = nullableLinkDTOAdapter.fromJson(reader)
        4 -> {
          style = menuItemStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style",
              "style", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only text and style can fail here. For example, {"text":"Log out"} throws for the missing
    // style.
    return MenuItemDTO(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        detail = detail,
        icon = icon,
        link = link,
        style = style ?: throw Util.missingProperty("style", "style", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MenuItemDTO?) {
    // A null DTO throws here, and callers who want JSON null must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value.detail)
    writer.name("icon")
    nullableImageDTOAdapter.toJson(writer, value.icon)
    writer.name("link")
    nullableLinkDTOAdapter.toJson(writer, value.link)
    writer.name("style")
    menuItemStyleAdapter.toJson(writer, value.style)
    writer.endObject()
  }
}
