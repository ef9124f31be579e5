/*
 * Moshi adapter that turns a ShoppingListSubConfigDTO into a JSON object with two required boolean
 * keys, enabled and addBrandToItemName, and back again. fromJson walks the object's names once,
 * matches each to a position in the options table, skips unknown keys, and builds the DTO only
 * after endObject. toJson always writes both keys in a fixed order. One boolean adapter serves
 * both fields.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ShoppingListSubConfigDTO].
 */
public class ShoppingListSubConfigDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingListSubConfigDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "addBrandToItemName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  public override fun fromJson(reader: JsonReader): ShoppingListSubConfigDTO {
    var enabled: Boolean? = null
    var addBrandToItemName: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options: 0 is enabled, 1 is addBrandToItemName,
      // and -1 is any other key. Reordering options would swap these branches.
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
            reader)
        1 -> addBrandToItemName = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addBrandToItemName",
            "addBrandToItemName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is present but null fails earlier with unexpectedNull. A key missing from the
    // object is still null here and fails with missingProperty.
    return ShoppingListSubConfigDTO(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        addBrandToItemName = addBrandToItemName ?: throw Util.missingProperty("addBrandToItemName",
            "addBrandToItemName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, uncheckedValue_: ShoppingListSubConfigDTO?) {
    val value_ = uncheckedValue_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("addBrandToItemName")
    booleanAdapter.toJson(writer, value_.addBrandToItemName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ShoppingListSubConfigDTO)"
}
