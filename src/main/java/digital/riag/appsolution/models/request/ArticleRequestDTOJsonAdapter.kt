/*
 * Converts ArticleRequestDTO to and from a JSON object with the keys facets and
 * distributionAddress, using a List<FacetRequestDTO> adapter and a CartAddressDTO adapter from
 * Moshi. Both constructor parameters have defaults. Reading therefore records in a bitmask which
 * keys appeared, then picks either the plain constructor or Kotlin's default-filling constructor.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import digital.riag.appsolution.models.response.CartAddressDTO

import java.lang.reflect.Constructor

class ArticleRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleRequestDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("facets", "distributionAddress")

    private val nullableListOfFacetRequestDTOAdapter: JsonAdapter<List<FacetRequestDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FacetRequestDTO::class.java
            ), emptySet(), "facets"
        )

    private val nullableCartAddressDTOAdapter: JsonAdapter<CartAddressDTO?> =
        moshi.adapter(CartAddressDTO::class.java, emptySet(), "distributionAddress")

    /**
     * Caches the reflective default-argument constructor. Volatile makes it visible across
     * threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleRequestDTO>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ArticleRequestDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleRequestDTO {
        var facets: List<FacetRequestDTO>? = null
        var distributionAddress: CartAddressDTO? = null
        // Each set bit marks a parameter that has not been read yet: bit 0 is facets and bit 1 is
        // distributionAddress.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    facets = nullableListOfFacetRequestDTOAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null counts as
                    // present.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    distributionAddress = nullableCartAddressDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading both keys clears bits 0 and 1 of -1, giving 0xFFFFFFFC, so the plain
        // constructor runs. Reading only facets leaves 0xFFFFFFFE, where bit 1 is still set, so
        // the default path fills in distributionAddress.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            ArticleRequestDTO(
                facets,
                distributionAddress,
            )
        } else {
            // Kotlin's synthetic constructor takes the arguments, the int mask and a marker, and
            // applies the declared default for every parameter whose bit is set.
            val localConstructor = constructorRef ?: ArticleRequestDTO::class.java.getDeclaredConstructor(
                List::class.java,
                CartAddressDTO::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!.also { constructorRef = it }
            // The value passed for a defaulted parameter is ignored, so a null distributionAddress
            // here is replaced by its default.
            localConstructor.newInstance(
                facets,
                distributionAddress,
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always named, and their values, including nulls, are handed to the matching
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("facets")
        nullableListOfFacetRequestDTOAdapter.toJson(writer, value_.facets)
        writer.name("distributionAddress")
        nullableCartAddressDTOAdapter.toJson(writer, value_.distributionAddress)
        writer.endObject()
    }
}
