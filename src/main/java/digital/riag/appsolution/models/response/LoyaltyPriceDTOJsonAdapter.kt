/*
 * Reads and writes LoyaltyPriceDTO as a JSON object, using field adapters taken from the Moshi
 * instance passed in. fromJson walks the object once and matches each key by its index in options.
 * Each value goes into one local, and the DTO is built only after endObject, so an absent key or a
 * null value fails the read. toJson writes the five keys in a fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyPriceDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyPriceDTO>() {
  /**
   * The order of these keys fixes the indices handled in fromJson, so reordering them without the
   * when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "amountText", "base",
      "info", "showAsMainPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  /**
   * One adapter serves amountText, base and info.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amountText")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showAsMainPrice")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LoyaltyPriceDTO").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyPriceDTO {
    var amount: Int? = null
    var amountText: String? = null
    var base: String? = null
    var info: String? = null
    var showAsMainPrice: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while an absent key is caught only after the loop.
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        1 -> {
          amountText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountText",
              "amountText", reader)
        }
        2 -> {
          base = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("base", "base",
              reader)
        }
        3 -> {
          info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
              reader)
        }
        4 -> {
          showAsMainPrice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "showAsMainPrice", "showAsMainPrice", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared. For example, {"amount":5} fails on
    // amountText, the first missing field in argument order.
    return LoyaltyPriceDTO(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        amountText = amountText ?: throw Util.missingProperty("amountText", "amountText", reader),
        base = base ?: throw Util.missingProperty("base", "base", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        showAsMainPrice = showAsMainPrice ?: throw Util.missingProperty("showAsMainPrice",
            "showAsMainPrice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyPriceDTO?) {
    // A null DTO is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe() covers that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("amountText")
    stringAdapter.toJson(writer, value.amountText)
    writer.name("base")
    stringAdapter.toJson(writer, value.base)
    writer.name("info")
    stringAdapter.toJson(writer, value.info)
    writer.name("showAsMainPrice")
    booleanAdapter.toJson(writer, value.showAsMainPrice)
    writer.endObject()
  }
}
