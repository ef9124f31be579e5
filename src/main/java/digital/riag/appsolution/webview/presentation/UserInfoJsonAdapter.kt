/*
 * Converts UserInfo to and from a JSON object with the keys name, email and emailSignature,
 * reading and writing all three through one String adapter. Reading matches keys by their index in
 * options, skips unknown keys and collects values into nullable locals. The object is built only
 * after the closing brace, and a duplicate key keeps its last value.
 */
package digital.riag.appsolution.webview.presentation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {

    /**
     * The indexes 0, 1 and 2 in fromJson follow this order, so reordering these strings means
     * reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "emailSignature")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): UserInfo {
        var name: String? = null
        var email: String? = null
        var emailSignature: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options.
            when (reader.selectName(options)) {
                // An explicit JSON null for name or email throws; emailSignature
                // accepts null.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> emailSignature = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key, and skipValue drops
                    // its whole value, e.g. {"id":{"a":1}}.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The name and email keys must be present, or parsing throws naming the absent property.
        return UserInfo(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            emailSignature = emailSignature
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            // This adapter does not write null itself; callers must wrap it with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        // The emailSignature key is written even when the signature is null.
        writer.name("emailSignature")
        stringAdapter.toJson(writer, value_.emailSignature)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
