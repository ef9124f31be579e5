package digital.riag.appsolution.common.network.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime

class MoshiLocalDateTimeAdapter : JsonAdapter<LocalDateTime?>() {
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        return when (reader.U()) {
            // The null token is consumed so the reader advances past it.
            JsonReader.Token.NULL -> reader.Q<Any>().let { null }
            else -> LocalDateTime.parse(reader.T())
        }
    }

    override fun toJson(
        writer: JsonWriter,
        time: LocalDateTime?,
    ) {
        with(writer) {
            if (time == null) {
                F()
            } else {
                // toString omits zero seconds, giving "T10:15", which parse above still accepts.
                g0(time.toString())
            }
        }
    }
}
