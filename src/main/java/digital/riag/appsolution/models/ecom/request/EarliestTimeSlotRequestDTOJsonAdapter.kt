/*
 * Converts EarliestTimeSlotRequestDTO to and from a JSON object with one required
 * "distributionAddress" key, handing the nested value to Moshi's adapter for CartAddressDTO.
 * fromJson reads the object key by key, skips unknown keys, and builds the DTO only after the key
 * has been seen with a non-null value.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import digital.riag.appsolution.models.response.CartAddressDTO

import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * Json adapter for EarliestTimeSlotRequestDTO serialisation
 * */
class EarliestTimeSlotRequestDTOJsonAdapter(moshi: Moshi): JsonAdapter<EarliestTimeSlotRequestDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("distributionAddress")
    /**
     * Looked up once from the given Moshi and reused for every call, so the nested address is read
     * and written by whatever CartAddressDTO adapter that Moshi provides.
     */
    private val cartAddressDTOAdapter: JsonAdapter<CartAddressDTO> = moshi.adapter(
        CartAddressDTO::class.java, emptySet(), "distributionAddress")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EarliestTimeSlotRequestDTO {
        var distributionAddress: CartAddressDTO? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. If a key
            // repeats, the last value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    distributionAddress = this.cartAddressDTOAdapter.fromJson(reader)
                    // Rejects an explicit JSON null right away. A key that never appears is caught
                    // after the loop.
                    if (distributionAddress == null) {
                        throw Util.unexpectedNull("distributionAddress", "distributionAddress",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        // Still null here only if the key never appeared, because a null value would already have
        // thrown.
        if (distributionAddress == null) {
            throw Util.missingProperty("distributionAddress", "distributionAddress", reader)
        }
        return EarliestTimeSlotRequestDTO(distributionAddress)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EarliestTimeSlotRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distributionAddress")
        this.cartAddressDTOAdapter.toJson(writer, value_.distributionAddress)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact length of the label: 21 characters for "GeneratedJsonAdapter(",
     * plus 26 for the type name, plus 1 for ")".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(EarliestTimeSlotRequestDTO)")
    }

}
