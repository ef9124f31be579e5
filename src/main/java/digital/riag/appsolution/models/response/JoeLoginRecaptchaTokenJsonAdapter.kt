/*
 * Reads and writes JoeLoginRecaptchaToken as a one-field JSON object through Moshi's String
 * adapter. fromJson loops over the object's names, keeps only "token" and skips all others. It
 * fails if the token is null or never appears. toJson rejects a null DTO and otherwise writes the
 * token.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoeLoginRecaptchaTokenJsonAdapter(moshi: Moshi) : JsonAdapter<JoeLoginRecaptchaToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(JoeLoginRecaptchaToken)"

    override fun fromJson(reader: JsonReader): JoeLoginRecaptchaToken {
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null token fails at once with unexpectedNull; a missing token fails
                // later, at construction.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire unknown value, nested structures included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "token" occurs twice, the later value is used.
        return JoeLoginRecaptchaToken(
            token = token
                ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JoeLoginRecaptchaToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
