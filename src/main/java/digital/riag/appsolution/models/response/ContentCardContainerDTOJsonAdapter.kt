/*
 * Converts ContentCardContainerDTO to and from a JSON object with six keys, each handled by a
 * delegate adapter fetched from Moshi when the adapter is built. fromJson collects values into
 * nullable locals while scanning keys, then demands the four required fields before calling the
 * constructor with named arguments. toJson writes all six keys in options order, with title and
 * link handed to their delegates even when null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import stringutil.StringBuilderUtils

class ContentCardContainerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ContentCardContainerDTO>() {
    /**
     * Index order matters: selectName returns 0 for "scrollOrientation" through 5 for "link",
     * matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("scrollOrientation", "columnCount", "cardLayout", "cards", "title", "link")
    private val scrollOrientationAdapter: JsonAdapter<ScrollOrientation> =
        moshi.adapter(ScrollOrientation::class.java, emptySet(), "scrollOrientation")
    /**
     * Uses the primitive int type; the decoded Int is only boxed in the local until the null
     * checks pass.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "columnCount")
    private val contentCardLayoutAdapter: JsonAdapter<ContentCardLayout> =
        moshi.adapter(ContentCardLayout::class.java, emptySet(), "cardLayout")
    private val listOfContentCardDTOAdapter: JsonAdapter<List<ContentCardDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentCardDTO::class.java), emptySet(), "cards")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> =
        moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    override fun toJson(writer: JsonWriter, value: ContentCardContainerDTO?) {
        if (value == null) {
            // Throws before any output, so callers writing a possibly null container must use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scrollOrientation")
        scrollOrientationAdapter.toJson(writer, value.scrollOrientation)
        writer.name("columnCount")
        intAdapter.toJson(writer, value.columnCount)
        writer.name("cardLayout")
        contentCardLayoutAdapter.toJson(writer, value.cardLayout)
        writer.name("cards")
        listOfContentCardDTOAdapter.toJson(writer, value.cards)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("link")
        nullableLinkDTOAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    /**
     * Keys may arrive in any order; a repeated key keeps its last value, and unknown keys are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): ContentCardContainerDTO {
        reader.beginObject()
        var scrollOrientation: ScrollOrientation? = null
        var columnCount: Int? = null
        var cardLayout: ContentCardLayout? = null
        var cards: List<ContentCardDTO>? = null
        var title: String? = null
        var link: LinkDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still pending after selectName, so skipName must come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    scrollOrientation = scrollOrientationAdapter.fromJson(reader)
                    // Reached when the key is present with a JSON null; an absent key is caught
                    // only after the loop.
                    if (scrollOrientation == null) {
                        throw Util.unexpectedNull("scrollOrientation", "scrollOrientation", reader)
                    }
                }
                1 -> {
                    columnCount = intAdapter.fromJson(reader)
                    // No range check is made, so a columnCount of 0 or a negative number is
                    // accepted as read.
                    if (columnCount == null) {
                        throw Util.unexpectedNull("columnCount", "columnCount", reader)
                    }
                }
                2 -> {
                    cardLayout = contentCardLayoutAdapter.fromJson(reader)
                    if (cardLayout == null) {
                        throw Util.unexpectedNull("cardLayout", "cardLayout", reader)
                    }
                }
                3 -> {
                    cards = listOfContentCardDTOAdapter.fromJson(reader)
                    if (cards == null) {
                        throw Util.unexpectedNull("cards", "cards", reader)
                    }
                }
                // title and link are optional: missing or null both leave them null, with no later
                // check.
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> link = nullableLinkDTOAdapter.fromJson(reader)
            }
        }
        // Checks follow endObject, so a missing field is reported only after the whole object is
        // consumed; with both cardLayout and cards absent, cardLayout is the one named.
        reader.endObject()
        if (scrollOrientation == null) {
            throw Util.missingProperty("scrollOrientation", "scrollOrientation", reader)
        }
        if (columnCount == null) {
            throw Util.missingProperty("columnCount", "columnCount", reader)
        }
        // Holds the Int checked non-null above for the constructor call.
        val columnCount_ = columnCount
        if (cardLayout == null) {
            throw Util.missingProperty("cardLayout", "cardLayout", reader)
        }
        if (cards == null) {
            throw Util.missingProperty("cards", "cards", reader)
        }
        return ContentCardContainerDTO(
            scrollOrientation = scrollOrientation,
            columnCount = columnCount_,
            cardLayout = cardLayout,
            cards = cards,
            title = title,
            link = link
        )
    }

    /**
     * 45 is the length of the label passed with it.
     */
    override fun toString(): String =
        StringBuilderUtils.build(45, "GeneratedJsonAdapter(ContentCardContainerDTO)", "StringBuilder(capacity).…builderAction).toString()")
}
