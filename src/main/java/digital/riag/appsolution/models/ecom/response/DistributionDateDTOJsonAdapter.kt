/*
 * Converts DistributionDateDTO to and from JSON with Moshi. fromJson reads the object's fields in
 * any order into local nullable variables, then builds the DTO, rejecting a null or absent date or
 * timeSlots. toJson writes all three fields in a fixed order. Field values go through adapters for
 * LocalDate, String and List<TimeSlotDTO>, obtained from the Moshi instance once at construction.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import com.squareup.moshi.internal.Util

class DistributionDateDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DistributionDateDTO>() {
    /**
     * The positions 0, 1 and 2 in this list are what selectName returns, so they must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "infoText", "timeSlots")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "infoText")
    private val listOfTimeSlotDTOAdapter: JsonAdapter<List<TimeSlotDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, TimeSlotDTO::class.java), emptySet(), "timeSlots")
    override fun fromJson(reader: JsonReader): DistributionDateDTO {
        var date: LocalDate? = null
        var infoText: String? = null
        var timeSlots: List<TimeSlotDTO>? = null
        reader.beginObject()
        while (reader.hasNext())     {
            when (reader.selectName(options)) {
                // A JSON null for date throws at once; an unknown key yields -1 and is skipped, so
                // extra fields are tolerated.
                0 -> date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> infoText = nullableStringAdapter.fromJson(reader)
                2 -> timeSlots = listOfTimeSlotDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeSlots", "timeSlots", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null: a missing date or timeSlots throws,
        // while a missing infoText stays null.
        return DistributionDateDTO(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            infoText = infoText,
            timeSlots = timeSlots ?: throw Util.missingProperty("timeSlots", "timeSlots", reader)
        )
    }
    /**
     * Passing a null DTO throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DistributionDateDTO?) { `value_`?.let {
        writer.beginObject()
        writer.name("date")
        localDateAdapter.toJson(writer, it.date)
        writer.name("infoText")
        nullableStringAdapter.toJson(writer, it.infoText)
        writer.name("timeSlots")
        listOfTimeSlotDTOAdapter.toJson(writer, it.timeSlots)
        writer.endObject()
    } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("DistributionDateDTO").append(')') }
}
