/*
 * Maps DateTimeWindowDTO to and from a JSON object with two required keys. Their values are
 * handled by the LocalDate and TimeSlotDTO adapters taken from the given Moshi instance. fromJson
 * collects both values and builds the DTO once the object ends, and toJson writes date and then
 * timeSlot.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.LocalDate

import com.squareup.moshi.internal.Util

class DateTimeWindowDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DateTimeWindowDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "timeSlot")
    /**
     * The text format of the date is whatever the LocalDate adapter registered with this Moshi
     * instance defines.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date")
    private val timeSlotDTOAdapter: JsonAdapter<TimeSlotDTO> = moshi.adapter(TimeSlotDTO::class.java, emptySet(), "timeSlot")

    override fun fromJson(reader: JsonReader): DateTimeWindowDTO {
        reader.beginObject()

        var date: LocalDate? = null
        var timeSlot: TimeSlotDTO? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped, a JSON null for either key throws unexpectedNull, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> timeSlot = timeSlotDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeSlot", "timeSlot", reader)
            }
        }

        reader.endObject()
        // An absent key reaches this point as null and throws missingProperty; for example, an
        // object holding only "date" fails for timeSlot.
        return DateTimeWindowDTO(
            date ?: throw Util.missingProperty("date", "date", reader),
            timeSlot ?: throw Util.missingProperty("timeSlot", "timeSlot", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: DateTimeWindowDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        localDateAdapter.toJson(writer, dto.date)

        writer.name("timeSlot")
        timeSlotDTOAdapter.toJson(writer, dto.timeSlot)

        writer.endObject()
    }

    /**
     * 39 is the length of "GeneratedJsonAdapter(DateTimeWindowDTO)": 20 + 1 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("DateTimeWindowDTO").append(')')
    }
}
