/*
 * Converts StoreOpeningTimeDTO to and from a JSON object with three string keys. A single String
 * adapter from Moshi serves all three fields. toJson writes dayOfWeek, opens and closes in that
 * order, while fromJson reads them in any order and skips unknown keys. Every field is required: a
 * JSON null fails at once, and a missing key fails after the object closes.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreOpeningTimeDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreOpeningTimeDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "dayOfWeek",
            "opens",
            "closes",
        )

    /**
     * One adapter is reused for dayOfWeek, opens and closes, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "dayOfWeek",
        )

    @Suppress("DEPRECATION")
    override fun toJson(
        writer: JsonWriter,
        value: StoreOpeningTimeDTO?,
    ) {
        // Writing null is refused here; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dayOfWeek")
        stringAdapter.toJson(writer, value.dayOfWeek)
        writer.name("opens")
        stringAdapter.toJson(writer, value.opens)
        writer.name("closes")
        stringAdapter.toJson(writer, value.closes)
        writer.endObject()
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): StoreOpeningTimeDTO {
        // Null marks a key not yet seen, and a repeated key overwrites the earlier value.
        var dayOfWeek: String? = null
        var opens: String? = null
        var closes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    dayOfWeek =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dayOfWeek",
                            "dayOfWeek",
                            reader,
                        )
                // The value is kept exactly as read, with no time parsing or range check.
                1 ->
                    opens =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "opens",
                            "opens",
                            reader,
                        )
                2 ->
                    closes =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "closes",
                            "closes",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole value, nested ones included, so the loop resumes at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in the order dayOfWeek, opens, closes, so {"closes":"18"} fails naming
        // dayOfWeek.
        return StoreOpeningTimeDTO(
            dayOfWeek = dayOfWeek ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader),
            opens = opens ?: throw Util.missingProperty("opens", "opens", reader),
            closes = closes ?: throw Util.missingProperty("closes", "closes", reader),
        )
    }

    /**
     * The capacity of 41 matches the label's length.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(StoreOpeningTimeDTO)") }
}
