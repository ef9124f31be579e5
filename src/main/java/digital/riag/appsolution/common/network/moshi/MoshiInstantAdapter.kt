/*
 * Converts Instant to and from ISO-8601 JSON strings, with JSON null read as null; Instant.parse
 * throws DateTimeParseException on malformed text.
 */
package digital.riag.appsolution.common.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.Instant

class MoshiInstantAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Instant? {
        return when (reader.peek()) {
            // nextNull consumes the null token so the reader moves on; let then discards its
            // result and yields null.
            JsonReader.Token.NULL -> reader.nextNull<Any>().let { null }
            else -> Instant.parse(reader.nextString())
        }
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        instant: Instant?,
    ) = with(writer) {
        if (instant == null || value(instant.toString()) == null) {
            nullValue()
        }
    }
}
