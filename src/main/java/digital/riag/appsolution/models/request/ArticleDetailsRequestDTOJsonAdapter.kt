/*
 * Converts ArticleDetailsRequestDTO to and from a JSON object with the single key
 * distributionAddress. The address value itself is handled by the CartAddressDTO adapter that is
 * taken from the Moshi instance at construction. Reading walks the object's names, keeps the
 * matched address and skips any other key. Writing names the key and passes the value, null or
 * not, to that adapter.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import digital.riag.appsolution.models.response.CartAddressDTO

class ArticleDetailsRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDetailsRequestDTO>() {

  /**
   * Options pre-encodes the key, so selectName returns 0 for a match and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("distributionAddress")

  private val nullableCartAddressDTOAdapter: JsonAdapter<CartAddressDTO?> =
      moshi.adapter(CartAddressDTO::class.java, emptySet(), "distributionAddress")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleDetailsRequestDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ArticleDetailsRequestDTO {
    var distributionAddress: CartAddressDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last distributionAddress wins. No
        // null check is made because the field is nullable.
        0 -> distributionAddress = nullableCartAddressDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves distributionAddress null, and the constructor accepts that because the
    // parameter is nullable.
    return ArticleDetailsRequestDTO(
        distributionAddress = distributionAddress,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleDetailsRequestDTO?) {
    if (value_ == null) {
      // Null is rejected rather than written, so callers that need null output must wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distributionAddress")
    nullableCartAddressDTOAdapter.toJson(writer, value_.distributionAddress)
    writer.endObject()
  }
}
