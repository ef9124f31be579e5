/*
 * Reads and writes PointsCollectorLoggedInDTO as a flat JSON object with nine keys, creating one
 * Moshi adapter per value type in the constructor. fromJson loops over the names and collects
 * values into nullable locals. After endObject it calls the constructor directly, since the class
 * declares no default values and needs no bitmask. Five fields are required and four may be absent
 * or null; toJson writes all nine in declaration order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointsCollectorLoggedInDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointsCollectorLoggedInDTO>() {
    /**
     * The position of each key is the index that selectName returns, and it must match the
     * branches 0 to 8 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "description",
        "pointsLabel", "mode", "points", "limit", "pointIcon", "limitReachedIcon", "link")

    /**
     * One String adapter serves headline, description and pointsLabel, although it is created with
     * the name of the first only.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "headline")

    private val pointsCollectorModeAdapter: JsonAdapter<PointsCollectorMode> =
        moshi.adapter(PointsCollectorMode::class.java, emptySet(), "mode")

    /**
     * A primitive int adapter for the required points field; limit below uses the boxed type, so a
     * JSON null reads as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "points")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "limit")

    /**
     * Shared by pointIcon and limitReachedIcon, which have the same type.
     */
    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> =
        moshi.adapter(ImageDTO::class.java, emptySet(), "pointIcon")

    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> =
        moshi.adapter(LinkDTO::class.java, emptySet(), "link")


    override fun fromJson(reader: JsonReader): PointsCollectorLoggedInDTO {
        reader.beginObject()
        var headline: String? = null
        var description: String? = null
        var pointsLabel: String? = null
        var mode: PointsCollectorMode? = null
        var points: Int? = null
        var limit: Int? = null
        var pointIcon: ImageDTO? = null
        var limitReachedIcon: ImageDTO? = null
        var link: LinkDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A required field set to JSON null fails here with unexpectedNull. A required key
                // that never appears fails after the loop with missingProperty. If a key is
                // repeated, its last value is kept.
                0 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
                    "headline", reader)

                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)

                2 -> pointsLabel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pointsLabel", "pointsLabel", reader)

                3 -> mode = pointsCollectorModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode",
                    "mode", reader)

                4 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                    "points", reader)

                // Optional fields accept JSON null and stay null when absent, so a missing key and
                // a null value look the same to the caller.
                5 -> limit = nullableIntAdapter.fromJson(reader)

                6 -> pointIcon = nullableImageDTOAdapter.fromJson(reader)

                7 -> limitReachedIcon = nullableImageDTOAdapter.fromJson(reader)

                8 -> link = nullableLinkDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"headline":"H","description":"D","pointsLabel":"P","mode":"SIMPLE","points":3}
        // yields limit, both icons and link as null. Dropping points throws missingProperty for
        // points.
        return PointsCollectorLoggedInDTO(
            headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            pointsLabel = pointsLabel ?: throw Util.missingProperty("pointsLabel", "pointsLabel",
                reader),
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            limit = limit,
            pointIcon = pointIcon,
            limitReachedIcon = limitReachedIcon,
            link = link
        )
    }


    override fun toJson(writer: JsonWriter, value: PointsCollectorLoggedInDTO?) {
        // A name is written for every field, and null optional values are handed to their nullable
        // adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("pointsLabel")
        stringAdapter.toJson(writer, value.pointsLabel)
        writer.name("mode")
        pointsCollectorModeAdapter.toJson(writer, value.mode)
        writer.name("points")
        intAdapter.toJson(writer, value.points)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("pointIcon")
        nullableImageDTOAdapter.toJson(writer, value.pointIcon)
        writer.name("limitReachedIcon")
        nullableImageDTOAdapter.toJson(writer, value.limitReachedIcon)
        writer.name("link")
        nullableLinkDTOAdapter.toJson(writer, value.link)
        writer.endObject()
    }


    /**
     * The capacity of 48 equals the length of the result: 21 prefix characters, 26 for the class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PointsCollectorLoggedInDTO").append(')')
    }
}
