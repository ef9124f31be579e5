/*
 * Reads and writes PointsCollectorLoggedOutDTO as a JSON object with headline, description and
 * link. fromJson loops over the names, storing values in nullable locals. After endObject it
 * builds the object, throwing if either string is missing. toJson writes the three fields in that
 * same order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointsCollectorLoggedOutDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointsCollectorLoggedOutDTO>() {
    /**
     * Indexes 0 to 2 here are the branches that selectName picks in fromJson; unknown keys give -1
     * and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "description", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "headline")

    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> =
        moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): PointsCollectorLoggedOutDTO {
        reader.beginObject()
        var headline: String? = null
        var description: String? = null
        var link: LinkDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for headline or description throws at once; an absent key throws
                // missingProperty once the object is closed.
                0 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
                    "headline", reader)

                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)

                // Link may be null or absent, and both cases leave it null.
                2 -> link = nullableLinkDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PointsCollectorLoggedOutDTO(
            headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            link = link
        )
    }


    override fun toJson(writer: JsonWriter, value: PointsCollectorLoggedOutDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("link")
        nullableLinkDTOAdapter.toJson(writer, value.link)
        writer.endObject()
    }


    /**
     * The capacity of 49 matches the result: 21 prefix characters, 27 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PointsCollectorLoggedOutDTO").append(')')
    }
}
