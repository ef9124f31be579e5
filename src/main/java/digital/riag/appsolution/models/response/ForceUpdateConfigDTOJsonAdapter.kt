/*
 * Converts ForceUpdateConfigDTO to and from a JSON object with Moshi. fromJson walks the object's
 * names and matches each against the prepared options. It reads each value through the matching
 * per-type adapter and builds the DTO only after endObject. toJson writes the three fields in a
 * fixed order. Both directions reject null for every field.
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
internal class ForceUpdateConfigDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ForceUpdateConfigDTO>() {
  /**
   * The name order here must match the branches in fromJson: selectName gives 0 for
   * minVersionAndroid, 1 for minVersionIOS, 2 for appStoreId and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minVersionAndroid",
      "minVersionIOS", "appStoreId")

  /**
   * The Android minimum is read as a whole number, unlike the iOS minimum, which stays a string.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "minVersionAndroid")

  /**
   * This one string adapter serves both minVersionIOS and appStoreId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "minVersionIOS")

  override fun toString(): String = "GeneratedJsonAdapter(ForceUpdateConfigDTO)"

  override fun fromJson(reader: JsonReader): ForceUpdateConfigDTO {
    // The locals start as null so that an absent key can be detected after the loop; a key that
    // appears twice keeps its last value.
    var minVersionAndroid: Long? = null
    var minVersionIOS: String? = null
    var appStoreId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, before the missing-property checks are reached.
        0 -> minVersionAndroid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minVersionAndroid", "minVersionAndroid", reader)
        1 -> minVersionIOS = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minVersionIOS", "minVersionIOS", reader)
        2 -> appStoreId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appStoreId", "appStoreId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a nested object or array whole, so an extra field such as {"a":[1,2]}
          // is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so {"minVersionAndroid":3,"minVersionIOS":"1.0"} fails here
    // with a missing-property error for appStoreId.
    return ForceUpdateConfigDTO(
        minVersionAndroid = minVersionAndroid ?: throw Util.missingProperty("minVersionAndroid", "minVersionAndroid", reader),
        minVersionIOS = minVersionIOS ?: throw Util.missingProperty("minVersionIOS", "minVersionIOS", reader),
        appStoreId = appStoreId ?: throw Util.missingProperty("appStoreId", "appStoreId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ForceUpdateConfigDTO?) {
    // A caller with a nullable value must use nullSafe(), which writes JSON null instead of
    // reaching this throw.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minVersionAndroid")
    longAdapter.toJson(writer, value_.minVersionAndroid)
    writer.name("minVersionIOS")
    stringAdapter.toJson(writer, value_.minVersionIOS)
    writer.name("appStoreId")
    stringAdapter.toJson(writer, value_.appStoreId)
    writer.endObject()
  }
}
