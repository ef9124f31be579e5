/*
 * Maps AchievementCircleVisualizationDTO to and from a JSON object with the keys points, text and
 * image. Reading collects each known key into a nullable local and skips anything else. Only after
 * endObject does it check that points and text arrived; image may be absent or null. Writing emits
 * all three keys in the same order and delegates image to the ImageDTO adapter.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AchievementCircleVisualizationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AchievementCircleVisualizationDTO>() {

    /**
     * Positions 0, 1 and 2 are the when cases in fromJson, so adding or reordering a key means
     * changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "text", "image")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "points")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> = moshi.adapter(ImageDTO::class.java, emptySet(), "image")

    override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(AchievementCircleVisualizationDTO)") }

    override fun fromJson(reader: JsonReader): AchievementCircleVisualizationDTO? {
        reader.beginObject()
        var points: Long? = null
        var text: String? = null
        var image: ImageDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"points": null} throws here and names points. By contrast,
                // {"text": "a"} with no points gets through the loop and fails at the
                // missingProperty check below.
                0 -> points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> image = nullableImageDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AchievementCircleVisualizationDTO(
                points = points ?: throw Util.missingProperty("points", "points", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: AchievementCircleVisualizationDTO?) {
        // Null input is refused here rather than written as JSON null. Callers that need nullable
        // values must wrap the adapter with nullSafe(), as the message says.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("points")
        longAdapter.toJson(writer, value.points)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("image")
        nullableImageDTOAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
