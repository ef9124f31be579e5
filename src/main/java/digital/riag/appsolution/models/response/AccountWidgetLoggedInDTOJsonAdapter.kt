/*
 * Converts AccountWidgetLoggedInDTO to and from a JSON object with the keys name and mail, both
 * required and non-null. Reading walks the object key by key and matches each name against
 * options. One string adapter reads both values, and the DTO is built only after the object
 * closes. Writing always emits both keys in the same fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountWidgetLoggedInDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountWidgetLoggedInDTO>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is name and 1 is mail.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "mail")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(AccountWidgetLoggedInDTO)") }

    override fun fromJson(reader: JsonReader): AccountWidgetLoggedInDTO? {
        reader.beginObject()
        var name: String? = null
        var mail: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails only after
                // the loop. A repeated key overwrites the earlier value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> mail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mail", "mail", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountWidgetLoggedInDTO(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                mail = mail ?: throw Util.missingProperty("mail", "mail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountWidgetLoggedInDTO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("mail")
        stringAdapter.toJson(writer, value.mail)
        writer.endObject()
    }
}
