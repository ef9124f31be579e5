/*
 * Reads and writes LocalDate as JSON strings in year-month-day form, and maps JSON null to null.
 */
package digital.riag.appsolution.common.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MoshiLocalDateAdapter {
    /**
     * ISO_LOCAL_DATE accepts only the date part, so a string that also carries a time or offset
     * makes parse throw DateTimeParseException.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? {
        return when (reader.peek()) {
            // The null token is consumed first, so the reader is left on the next value.
            JsonReader.Token.NULL -> reader.nextNull<Any>().let { null }
            else -> LocalDate.parse(reader.nextString(), formatter)
        }
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        date: LocalDate?,
    ) = with(writer) {
        if (date == null || value(formatter.format(date)) == null) {
            nullValue()
        }
    }
}
