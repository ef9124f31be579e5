/*
 * Reads and writes ValidationDTO as a JSON object with two required string keys, through one
 * shared String adapter. Reading stores each value in a nullable local, fails at once with
 * unexpectedNull on an explicit null, and fails with missingProperty after endObject if a key
 * never appeared. Writing always emits regex first, then error.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationDTO>() {
    /**
     * Index 0 is regex and 1 is error. The when branches in fromJson depend on this order, and any
     * other name gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regex", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "regex")

    override fun fromJson(reader: JsonReader): ValidationDTO {
        var regex: String? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex",
                        "regex", reader)
                1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked regex first, so an empty object reports regex.
        return ValidationDTO(regex = regex ?: throw				Util.missingProperty("regex", "regex",
                reader), error = error ?: throw Util.missingProperty("error", "error", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ValidationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regex")
        stringAdapter.toJson(writer, value_.regex)

        writer.name("error")
        stringAdapter.toJson(writer, value_.error)

        writer.endObject()
    }

    /**
     * The capacity 35 is 21 for the prefix, 13 for ValidationDTO and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
		   append("GeneratedJsonAdapter(").append("ValidationDTO").append(')') 
	}
}
