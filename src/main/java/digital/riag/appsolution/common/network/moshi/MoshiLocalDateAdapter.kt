package digital.riag.appsolution.common.network.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MoshiLocalDateAdapter {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? {
        return when (reader.U()) {
            JsonReader.Token.NULL -> reader.Q<Any>().let { null }
            else -> LocalDate.parse(reader.T(), formatter)
        }
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        date: LocalDate?,
    ) = with(writer) {
        if (date == null || g0(formatter.format(date)) == null) {
            F()
        }
    }
}
