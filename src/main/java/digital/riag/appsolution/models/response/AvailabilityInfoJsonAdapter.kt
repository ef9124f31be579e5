/*
 * Reads and writes AvailabilityInfo as a JSON object with keys message and type. Strings go to
 * Moshi's String adapter, and the type goes to whatever adapter the Moshi instance provides for
 * AvailabilityType. Keys may come in any order and unknown ones are skipped. Both keys are
 * required, and an explicit null for either throws at that key rather than after the object ends.
 * toJson emits message before type and refuses a null value.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class AvailabilityInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailabilityInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")
    private val availabilityTypeAdapter: JsonAdapter<AvailabilityType> = moshi.adapter(AvailabilityType::class.java, emptySet(), "type")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AvailabilityInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AvailabilityInfo {
        var message: String? = null
        var type: AvailabilityType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is message and 1 is type, following the order given to
            // JsonReader.Options.of; -1 means no name matched.
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                    reader)

                1 -> type = availabilityTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailabilityInfo(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AvailabilityInfo?) {
        // Callers that may pass null must wrap this adapter with nullSafe(), as the exception text
        // says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("type")
        availabilityTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
