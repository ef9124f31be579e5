/*
 * Reads and writes FacetRequestDTO as a JSON object with a required string key and a required
 * array of strings, terms. fromJson matches names by index, skips unknown keys, and rejects both
 * null values and missing keys. toJson writes key first, then terms.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FacetRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FacetRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "terms")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * The parameterized type List<String> lets Moshi supply a list adapter that delegates each
   * element to its String adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "terms")

  override fun fromJson(reader: JsonReader): FacetRequestDTO {
    reader.beginObject()
    var key: String? = null
    var terms: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        1 -> {
          // An empty array yields an empty list and passes the null check; only a JSON null for
          // terms fails here.
          terms = listOfStringAdapter.fromJson(reader)
          if (terms == null) {
            throw Util.unexpectedNull("terms", "terms", reader)
          }
        }
      }
    }
    reader.endObject()
    if (key == null) {
      throw Util.missingProperty("key", "key", reader)
    }
    if (terms == null) {
      throw Util.missingProperty("terms", "terms", reader)
    }
    // Both values are non-null here, because each null or absent case has already thrown above.
    return FacetRequestDTO(key, terms)
  }

  override fun toJson(writer: JsonWriter, dto: FacetRequestDTO?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, dto.key)
    writer.name("terms")
    // The list is written as a JSON array in the order the list holds it.
    listOfStringAdapter.toJson(writer, dto.terms)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FacetRequestDTO)"
}
