/*
 * Reads and writes AccountWidgetLoggedOutDTO as a JSON object with a single optional link key. The
 * nested value is handed to the LinkDTO adapter that Moshi supplies.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountWidgetLoggedOutDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountWidgetLoggedOutDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("link")
    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> = moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(AccountWidgetLoggedOutDTO)") }

    override fun fromJson(reader: JsonReader): AccountWidgetLoggedOutDTO? {
        reader.beginObject()
        var link: LinkDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a missing key and an explicit null both leave link
                // null. After parsing, the two cases cannot be told apart.
                0 -> link = nullableLinkDTOAdapter.fromJson(reader)
                -1 -> {
                    // For unknown keys, selectName returns -1. Both the name and its value must be
                    // skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountWidgetLoggedOutDTO(
                link = link
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountWidgetLoggedOutDTO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("link")
        nullableLinkDTOAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
