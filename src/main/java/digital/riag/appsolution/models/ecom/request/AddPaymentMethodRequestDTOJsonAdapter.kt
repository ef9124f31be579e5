/*
 * Converts AddPaymentMethodRequestDTO to and from a JSON object with a single required string
 * field, paymentId. Writing emits exactly that field. Reading matches names against a prebuilt
 * options table and skips unknown keys. A null or absent paymentId fails with a JsonDataException
 * from Moshi's Util helpers.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPaymentMethodRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddPaymentMethodRequestDTO>() {
  /**
   * selectName returns 0 for "paymentId" and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentId")

  public override fun toJson(writer: JsonWriter, `value_`: AddPaymentMethodRequestDTO?) {
    // Null values are refused rather than written as JSON null; wrapping with nullSafe() allows
    // them.
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentId")
    stringAdapter.toJson(writer, value_.paymentId)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AddPaymentMethodRequestDTO {
    var paymentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, so {"paymentId":"a","paymentId":"b"}
          // yields "b".
          paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
              "paymentId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input such as {} reaches here with paymentId still null and throws the missing-property
    // error.
    return AddPaymentMethodRequestDTO(
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AddPaymentMethodRequestDTO)"
}
