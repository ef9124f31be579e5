/*
 * Reads and writes HeadlineDTO as a JSON object with Moshi. fromJson loops over the object's
 * names, uses the options index to choose the string or enum adapter, and ignores unknown names.
 * Once the object is closed, it requires all three fields. toJson writes headline, headlineType
 * and textAlignment in that order. A null value on either side is an error.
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
internal class HeadlineDTOJsonAdapter(moshi: Moshi) : JsonAdapter<HeadlineDTO>() {
  /**
   * The indices 0 to 2 follow this order and select the branches in fromJson; any name not listed
   * here gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headline", "headlineType",
      "textAlignment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "headline")

  /**
   * Decoding of the enum values is left to the adapter that Moshi supplies for HeadlineType.
   */
  private val headlineTypeAdapter: JsonAdapter<HeadlineType> =
      moshi.adapter<HeadlineType>(HeadlineType::class.java, kotlin.collections.emptySet(),
      "headlineType")

  /**
   * TextAlignment values are likewise decoded by Moshi's adapter for that type.
   */
  private val textAlignmentAdapter: JsonAdapter<TextAlignment> =
      moshi.adapter<TextAlignment>(TextAlignment::class.java, kotlin.collections.emptySet(),
      "textAlignment")

  override fun toString(): String = "GeneratedJsonAdapter(HeadlineDTO)"

  override fun fromJson(reader: JsonReader): HeadlineDTO {
    // All three fields start as null, so an absent key is caught after the loop; a repeated key
    // overwrites the earlier value.
    var headline: String? = null
    var headlineType: HeadlineType? = null
    var textAlignment: TextAlignment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
            "headline", reader)
        // An explicit "headlineType": null fails here with an unexpected-null error, not later as
        // a missing property.
        1 -> headlineType = headlineTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headlineType",
            "headlineType", reader)
        2 -> textAlignment = textAlignmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textAlignment",
            "textAlignment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, nested content included, leaves the reader at the next name
          // or at the end of the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"headline":"Hi","headlineType":"PAGE"} reaches here without textAlignment and
    // throws a missing-property error for that field.
    return HeadlineDTO(
        headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
        headlineType = headlineType ?: throw Util.missingProperty("headlineType", "headlineType",
            reader),
        textAlignment = textAlignment ?: throw Util.missingProperty("textAlignment",
            "textAlignment", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HeadlineDTO?) {
    // Wrapping this adapter in nullSafe() turns a null value into JSON null instead of this
    // exception.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("headlineType")
    headlineTypeAdapter.toJson(writer, value_.headlineType)
    writer.name("textAlignment")
    textAlignmentAdapter.toJson(writer, value_.textAlignment)
    writer.endObject()
  }
}
