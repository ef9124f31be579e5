/*
 * Converts TimeSlotDTO to and from a JSON object through Moshi. While reading, each field goes
 * into a nullable local. An explicit JSON null fails at once with unexpectedNull, while a key that
 * never appears fails only after the object closes, with missingProperty. Writing emits all four
 * keys in a fixed order. Both directions share a String adapter for id, time and baseFee and an
 * Instant adapter for lastOrderTime.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class TimeSlotDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlotDTO>() {
    /**
     * selectName returns the index in this list (0 id, 1 time, 2 lastOrderTime, 3 baseFee), so the
     * when branches below must keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "time", "lastOrderTime",
            "baseFee")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The lookup happens once, in the constructor, so the given Moshi must already handle Instant
     * when the adapter is built.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "lastOrderTime")

    override fun fromJson(reader: JsonReader): TimeSlotDTO {
        var id: String? = null
        var time: String? = null
        var lastOrderTime: Instant? = null
        var baseFee: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins. Any key
            // not in options yields -1, and its name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                        reader)
                2 -> lastOrderTime = instantAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastOrderTime", "lastOrderTime", reader)
                3 -> baseFee = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseFee",
                        "baseFee", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so JSON lacking both id and time reports id.
        return TimeSlotDTO(id = id ?: throw				Util.missingProperty("id", "id", reader), time =
                time ?: throw Util.missingProperty("time", "time", reader), lastOrderTime =
                lastOrderTime ?: throw Util.missingProperty("lastOrderTime", "lastOrderTime",
                        reader), baseFee = baseFee ?: throw Util.missingProperty("baseFee", "baseFee",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: TimeSlotDTO?) {
        if (value_ == null) {
            // A top-level null is rejected here; the nullSafe wrapper writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("time")
        stringAdapter.toJson(writer, value_.time)

        writer.name("lastOrderTime")
        instantAdapter.toJson(writer, value_.lastOrderTime)

        writer.name("baseFee")
        stringAdapter.toJson(writer, value_.baseFee)

        writer.endObject()
    }

    /**
     * The capacity 33 matches the result's length: 21 characters for the prefix, 11 for
     * TimeSlotDTO, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
		   append("GeneratedJsonAdapter(").append("TimeSlotDTO").append(')') 
	}
}
