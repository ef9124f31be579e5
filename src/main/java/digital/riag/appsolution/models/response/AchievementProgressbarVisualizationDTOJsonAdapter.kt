/*
 * Converts AchievementProgressbarVisualizationDTO to and from a six-key JSON object. fromJson
 * fills one nullable local per key, chosen by the index that selectName returns. After the closing
 * brace, it fails on any of the four required numbers still null and passes the two optional
 * values through. One long adapter serves startValue, points and maxNumber, and toJson writes all
 * six keys in declaration order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AchievementProgressbarVisualizationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AchievementProgressbarVisualizationDTO>() {

    /**
     * The index of each name is its case number in fromJson, from 0 for startValue to 5 for
     * customStepSize.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startValue", "points", "maxNumber", "additionalText", "stepSize", "customStepSize")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "startValue")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "additionalText")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "stepSize")
    /**
     * The element type is boxed Integer, obtained through javaObjectType, because a Java type
     * argument cannot be primitive int.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "customStepSize")

    override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(AchievementProgressbarVisualizationDTO)") }

    override fun fromJson(reader: JsonReader): AchievementProgressbarVisualizationDTO? {
        reader.beginObject()
        var startValue: Long? = null
        var points: Long? = null
        var maxNumber: Long? = null
        var additionalText: String? = null
        var stepSize: Int? = null
        var customStepSize: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startValue = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startValue", "startValue", reader)
                1 -> points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                2 -> maxNumber = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxNumber", "maxNumber", reader)
                3 -> additionalText = nullableStringAdapter.fromJson(reader)
                // stepSize is required even when customStepSize is also present. Both are stored
                // as given, with no check between them or against maxNumber.
                4 -> stepSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepSize", "stepSize", reader)
                // The list comes whole from the list adapter. An empty array yields an empty list,
                // which differs from null or an absent key.
                5 -> customStepSize = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required checks run only here. For example, {"startValue": 0, "points": 5, "stepSize":
        // 1} with no maxNumber reads the whole object and then throws missingProperty for
        // maxNumber.
        reader.endObject()
        return AchievementProgressbarVisualizationDTO(
                startValue = startValue ?: throw Util.missingProperty("startValue", "startValue", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                maxNumber = maxNumber ?: throw Util.missingProperty("maxNumber", "maxNumber", reader),
                additionalText = additionalText,
                stepSize = stepSize ?: throw Util.missingProperty("stepSize", "stepSize", reader),
                customStepSize = customStepSize
        )
    }

    override fun toJson(writer: JsonWriter, value: AchievementProgressbarVisualizationDTO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("startValue")
        longAdapter.toJson(writer, value.startValue)
        writer.name("points")
        longAdapter.toJson(writer, value.points)
        writer.name("maxNumber")
        longAdapter.toJson(writer, value.maxNumber)
        writer.name("additionalText")
        nullableStringAdapter.toJson(writer, value.additionalText)
        writer.name("stepSize")
        intAdapter.toJson(writer, value.stepSize)
        writer.name("customStepSize")
        nullableListOfIntAdapter.toJson(writer, value.customStepSize)
        writer.endObject()
    }
}
