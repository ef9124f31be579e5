/*
 * Converts TimeSlotRequestDTO to and from JSON with the keys "cartId" and "timeSlotId". Both keys
 * read strings, but through separate adapters, because only "cartId" may be null. fromJson accepts
 * a null or missing "cartId" and leaves it null. It fails if "timeSlotId" is null or absent.
 * toJson writes both keys in the same order as the options table.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class TimeSlotRequestDTOJsonAdapter(moshi: Moshi):
    JsonAdapter<TimeSlotRequestDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cartId", "timeSlotId")

    /**
     * Nullable adapter: a JSON null for "cartId" becomes null and raises no error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cartId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "timeSlotId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TimeSlotRequestDTO {
        var cartId: String? = null
        var timeSlotId: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Index 0 is "cartId" and 1 is "timeSlotId", matching the order given to Options.of.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check because the DTO's cartId is nullable. {"timeSlotId":"x"}
                // gives cartId null.
                0 -> cartId = this.nullableStringAdapter.fromJson(reader)
                1 -> {
                    timeSlotId = this.stringAdapter.fromJson(reader)
                    // Only timeSlotId is non-nullable, so only it is checked for an explicit null.
                    if (timeSlotId == null) {
                        throw Util.unexpectedNull("timeSlotId", "timeSlotId",
                            reader)
                    }

                }
            }
        }
        reader.endObject()
        // An absent "timeSlotId" fails here even when "cartId" was read.
        if (timeSlotId == null) {
            throw Util.missingProperty("timeSlotId", "timeSlotId", reader)
        }
        return TimeSlotRequestDTO(cartId, timeSlotId)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: TimeSlotRequestDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        // A null cartId goes to the writer as a null value. The writer's serializeNulls setting
        // decides whether the key is written or left out.
        this.nullableStringAdapter.toJson(writer, dto.cartId)
        writer.name("timeSlotId")
        this.stringAdapter.toJson(writer, dto.timeSlotId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(TimeSlotRequestDTO)")
        }

}
