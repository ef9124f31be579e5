/*
 * Converts TabPageDTO to and from JSON with the keys title, tabs and infoView. Only title is
 * required; tabs and infoView stay null when they are absent or JSON null. Values are gathered
 * into locals during a single pass, and the object is built only after the whole JSON object has
 * been read.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class TabPageDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabPageDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "tabs",
            "infoView",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Each element goes through the adapter Moshi resolves for TabItemDTO, so one tab missing its
     * title or type fails the whole page; the list itself may be JSON null.
     */
    private val nullableListOfTabItemDTOAdapter: JsonAdapter<List<TabItemDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TabItemDTO::class.java,
            ),
            emptySet(),
            "tabs",
        )

    private val nullableInfoViewDTOAdapter: JsonAdapter<InfoViewDTO?> =
        moshi.adapter(InfoViewDTO::class.java, emptySet(), "infoView")

    override fun toJson(
        writer: JsonWriter,
        value: TabPageDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tabs")
        // A null tabs or infoView is passed on to the writer as a JSON null value.
        nullableListOfTabItemDTOAdapter.toJson(writer, value.tabs)
        writer.name("infoView")
        nullableInfoViewDTOAdapter.toJson(writer, value.infoView)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TabPageDTO {
        var title: String? = null
        var tabs: List<TabItemDTO>? = null
        var infoView: InfoViewDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Later duplicates overwrite earlier ones; JSON null for title fails at once with
            // unexpectedNull.
            when (reader.selectName(options)) {
                0 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )

                1 -> tabs = nullableListOfTabItemDTOAdapter.fromJson(reader)
                2 -> infoView = nullableInfoViewDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing title is only detected here, after the whole object has been read.
        return TabPageDTO(
            title =
                title
                    ?: throw Util.missingProperty(
                        "title",
                        "title",
                        reader,
                    ),
            tabs = tabs,
            infoView = infoView,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(TabPageDTO)"
}
