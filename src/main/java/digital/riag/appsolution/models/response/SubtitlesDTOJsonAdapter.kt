/*
 * Reads and writes SubtitlesDTO as a JSON object with subtitle1 and subtitle2, sharing one
 * nullable string adapter for both. fromJson clears one mask bit per key seen and calls the
 * constructor directly when both keys appeared. Otherwise it goes through a lazily cached
 * reflective constructor that applies the class defaults for the missing keys.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

internal class SubtitlesDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubtitlesDTO>() {
    @Volatile
    private var constructorRef: Constructor<SubtitlesDTO>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "subtitle1",
            "subtitle2",
        )

    /**
     * Accepts JSON null, so an explicit null is stored and still counts as a read key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "subtitle1",
        )

    override fun toJson(
        writer: JsonWriter,
        value: SubtitlesDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtitle1")
        // Null subtitles are passed to the writer as null values; whether the key then appears in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.subtitle1)
        writer.name("subtitle2")
        nullableStringAdapter.toJson(writer, value.subtitle2)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubtitlesDTO {
        var subtitle1: String? = null
        var subtitle2: String? = null
        // Each parameter with a default value clears its bit once it has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subtitle1 = nullableStringAdapter.fromJson(reader)
                    // Bit 1 marks subtitle1 and bit 2 marks subtitle2; with both cleared, -1 and
                    // not 3 gives -4.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    subtitle2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"subtitle1":"x"} leaves mask0 at -2, so bit 2 stays set and subtitle2
        // takes its default null; an empty object keeps -1 and defaults both.
        if (mask0 == -4) {
            // All parameters with defaults were read, so the constructor is called directly.
            return SubtitlesDTO(
                subtitle1 = subtitle1,
                subtitle2 = subtitle2,
            )
        }
        // Missing parameters take their defaults through the synthetic default constructor.
        val localConstructor: Constructor<SubtitlesDTO> =
            this.constructorRef
                ?: SubtitlesDTO::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            subtitle1,
            subtitle2,
            mask0,
            null,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubtitlesDTO)"
}
