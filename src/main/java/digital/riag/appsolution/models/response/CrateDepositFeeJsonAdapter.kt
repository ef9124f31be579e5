/*
 * Reads and writes CrateDepositFee as a JSON object with a double "amount" and an integer
 * "factor". fromJson picks the adapter by the name's index in options and skips other names. It
 * throws when either field is null or missing, and toJson writes amount then factor. Example:
 * {"factor":3,"amount":0.25} gives amount=0.25 and factor=3.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrateDepositFeeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CrateDepositFee>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "factor")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "factor")

  override fun toString(): String = "GeneratedJsonAdapter(CrateDepositFee)"

  override fun fromJson(reader: JsonReader): CrateDepositFee {
    var amount: Double? = null
    var factor: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        // factor must be a whole number within Int range. A value like 2.5 makes the int adapter
        // fail, although amount would accept it.
        1 -> factor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("factor", "factor",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CrateDepositFee(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        factor = factor ?: throw Util.missingProperty("factor", "factor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CrateDepositFee?) {
    // To write a null value, this adapter must be wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("factor")
    intAdapter.toJson(writer, value.factor)
    writer.endObject()
  }
}
