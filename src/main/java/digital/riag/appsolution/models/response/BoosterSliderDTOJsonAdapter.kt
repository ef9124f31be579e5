/*
 * Maps BoosterSliderDTO to and from a JSON object with keys boosters and slidingSpeed. The list is
 * parsed by the adapter Moshi supplies for List<BoosterDTO>, and slidingSpeed by its Int adapter.
 * Keys may arrive in any order and unknown keys are skipped. Both keys must be present and
 * non-null, with no defaults to fall back on. toJson writes the two keys in that order and throws
 * on a null value.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class BoosterSliderDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoosterSliderDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "boosters", "slidingSpeed")
    /**
     * Each BoosterDTO element is handled by whatever adapter this Moshi instance resolves for that
     * class.
     */
    private val listOfBoosterDTOAdapter: JsonAdapter<List<BoosterDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BoosterDTO::class.java), emptySet(),
        "boosters")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "slidingSpeed")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BoosterSliderDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): BoosterSliderDTO {
        var boosters: List<BoosterDTO>? = null
        var slidingSpeed: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> boosters = listOfBoosterDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("boosters", "boosters", reader)
                1 -> slidingSpeed = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("slidingSpeed", "slidingSpeed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input is reported only here, after endObject, whereas a null
        // value throws as soon as it is read.
        return BoosterSliderDTO(
            boosters = boosters ?: throw Util.missingProperty("boosters", "boosters", reader),
            slidingSpeed = slidingSpeed ?: throw Util.missingProperty("slidingSpeed", "slidingSpeed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BoosterSliderDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("boosters")
        listOfBoosterDTOAdapter.toJson(writer, value.boosters)
        writer.name("slidingSpeed")
        intAdapter.toJson(writer, value.slidingSpeed)
        writer.endObject()
    }
}
