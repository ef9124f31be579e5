/*
 * Converts ConfigurableFieldDTO to and from JSON with Moshi. fromJson reads names in any order,
 * decodes each through a delegate adapter built in the constructor, and records in a bit mask
 * which of the two defaulted parameters were present. If both were, it calls the primary
 * constructor; otherwise it uses reflection to call the constructor that takes the mask and
 * applies defaults, caching that lookup in constructorRef. toJson writes all four names in a fixed
 * order.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigurableFieldDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurableFieldDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "displayType",
      "chooser",
      "validations")

  private val nullableConfigurableAddressFieldAdapter: JsonAdapter<ConfigurableAddressField?> =
      moshi.adapter(ConfigurableAddressField::class.java, emptySet(), "id")

  private val configurableAddressFieldDisplayTypeAdapter:
      JsonAdapter<ConfigurableAddressFieldDisplayType> =
      moshi.adapter(ConfigurableAddressFieldDisplayType::class.java, emptySet(), "displayType")

  private val nullableListOfChooserItemDTOAdapter: JsonAdapter<List<ChooserItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChooserItemDTO::class.java),
      emptySet(), "chooser")

  private val nullableListOfValidationDTOAdapter: JsonAdapter<List<ValidationDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValidationDTO::class.java),
      emptySet(), "validations")

  @Volatile
  private var constructorRef: Constructor<ConfigurableFieldDTO>? = null

  override fun fromJson(reader: JsonReader): ConfigurableFieldDTO {
    var id: ConfigurableAddressField? = null
    var displayType: ConfigurableAddressFieldDisplayType? = null
    var chooser: List<ChooserItemDTO>? = null
    var validations: List<ValidationDTO>? = null
    // Starts with all bits set; a set bit means the matching constructor parameter takes its
    // default. Bit 2 stands for chooser and bit 3 for validations, matching their parameter
    // positions.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A missing or null id stays null; a name that matches no enum constant makes the enum
        // adapter throw.
        0 -> id = nullableConfigurableAddressFieldAdapter.fromJson(reader)
        1 -> {
          displayType = configurableAddressFieldDisplayTypeAdapter.fromJson(reader)
          if (displayType == null) {
            throw Util.unexpectedNull("displayType", "displayType", reader)
          }
        }
        2 -> {
          chooser = nullableListOfChooserItemDTOAdapter.fromJson(reader)
          // Clears bit 2 even when the value is JSON null, since the key was present.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          validations = nullableListOfValidationDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 has bits 2 and 3 cleared, giving 0xfffffff3, so the
    // direct call is used; if only chooser came, bit 3 stays set and the reflective path runs.
    return if (mask0 == 0xfffffff3.toInt()) {
      ConfigurableFieldDTO(
          id = id,
          displayType = displayType ?: throw Util.missingProperty("displayType", "displayType",
              reader),
          chooser = chooser,
          validations = validations
      )
    } else {
      // The trailing Int and marker parameters select the constructor that reads the mask; the
      // null passed last fills the marker slot.
      val constructorRef = this.constructorRef ?:
          ConfigurableFieldDTO::class.java.getDeclaredConstructor(ConfigurableAddressField::class.java,
          ConfigurableAddressFieldDisplayType::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      constructorRef.newInstance(
          id,
          displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
          chooser,
          validations,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigurableFieldDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableConfigurableAddressFieldAdapter.toJson(writer, value.id)
    writer.name("displayType")
    configurableAddressFieldDisplayTypeAdapter.toJson(writer, value.displayType)
    writer.name("chooser")
    nullableListOfChooserItemDTOAdapter.toJson(writer, value.chooser)
    writer.name("validations")
    nullableListOfValidationDTOAdapter.toJson(writer, value.validations)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ConfigurableFieldDTO").append(')')
  }
}
