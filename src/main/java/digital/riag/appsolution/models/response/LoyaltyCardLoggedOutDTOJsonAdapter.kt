/*
 * Converts LoyaltyCardLoggedOutDTO to and from JSON with Moshi. It handles a single nullable link
 * object and passes that object's contents to the LinkDTO adapter Moshi supplies.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoyaltyCardLoggedOutDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyCardLoggedOutDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    /**
     * Its result may be null and is stored as is; fields inside the link follow LinkDTO's own
     * rules.
     */
    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> =
        moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    /**
     * Capacity 45 is the result length: 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LoyaltyCardLoggedOutDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyCardLoggedOutDTO {
        var link: LinkDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 // No presence check follows, so a missing link and a null link both give a null
                 // link.
                 0 -> link = nullableLinkDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyCardLoggedOutDTO(
            link = link
        )
    }

    /**
     * A null value is refused; use nullSafe() when the whole object may be absent.
     */
    override fun toJson(writer: JsonWriter, value: LoyaltyCardLoggedOutDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        nullableLinkDTOAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
