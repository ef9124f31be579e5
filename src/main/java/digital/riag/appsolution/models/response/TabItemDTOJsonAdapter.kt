/*
 * Converts TabItemDTO to and from a JSON object with five keys. title and type must be present and
 * non-null, while codename, url and slug become null when they are absent or null. The class has
 * no defaults, so fromJson needs no mask or reflective constructor and calls the constructor
 * directly once the loop ends.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class TabItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabItemDTO>() {
    /**
     * selectName returns these positions, 0 for title through 4 for slug, and the when branches in
     * fromJson rely on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "type",
            "codename",
            "url",
            "slug",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * TabType has no adapter of its own, so Moshi's built-in enum handling applies: the JSON
     * string must equal a constant name such as WEBVIEW, or reading fails with a
     * JsonDataException.
     */
    private val tabTypeAdapter: JsonAdapter<TabType> = moshi.adapter(TabType::class.java, emptySet(), "type")

    /**
     * Shared by codename, url and slug.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "codename")

    override fun toJson(
        writer: JsonWriter,
        value: TabItemDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        tabTypeAdapter.toJson(writer, value.type)
        writer.name("codename")
        nullableStringAdapter.toJson(writer, value.codename)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TabItemDTO {
        var title: String? = null
        var type: TabType? = null
        var codename: String? = null
        var url: String? = null
        var slug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; JSON null for title or type fails
            // immediately, while for the other three keys it simply stores null.
            when (reader.selectName(options)) {
                0 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )

                1 ->
                    type =
                        tabTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )

                2 -> codename = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                4 -> slug = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null; for title or type that raises
        // missingProperty here, after the whole object has been consumed.
        return TabItemDTO(
            title =
                title
                    ?: throw Util.missingProperty(
                        "title",
                        "title",
                        reader,
                    ),
            type =
                type
                    ?: throw Util.missingProperty(
                        "type",
                        "type",
                        reader,
                    ),
            codename = codename,
            url = url,
            slug = slug,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(TabItemDTO)"
}
