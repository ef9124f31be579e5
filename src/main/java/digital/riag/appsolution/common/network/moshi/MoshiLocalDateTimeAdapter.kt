/*
 * A JsonAdapter subclass, not annotated methods, that reads LocalDateTime from ISO strings and
 * writes it with toString; null maps to JSON null in both directions.
 */
package digital.riag.appsolution.common.network.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime

class MoshiLocalDateTimeAdapter : JsonAdapter<LocalDateTime?>() {
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<Any>().let { null }
            else -> LocalDateTime.parse(reader.nextString())
        }
    }

    override fun toJson(
        writer: JsonWriter,
        time: LocalDateTime?,
    ) {
        with(writer) {
            if (time == null) {
                nullValue()
            } else {
                // toString leaves out zero seconds and nanoseconds, giving hour:minute only, and
                // LocalDateTime.parse still reads that shorter form back.
                value(time.toString())
            }
        }
    }
}
