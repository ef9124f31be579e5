/*
 * Converts AddressValidationResultDTO to and from JSON, handing the success string and the
 * InfoViewDTO error to nullable Moshi adapters. fromJson accepts either key, both or neither, so
 * an empty object yields both fields null, and it skips unknown keys. toJson writes both names
 * every time, passing null values on to the delegate adapters.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import digital.riag.appsolution.models.response.InfoViewDTO


import stringutil.StringBuilderUtils

class AddressValidationResultDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AddressValidationResultDTO>() {

    /**
     * selectName returns 0 for success, 1 for error and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "error")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "success")

    private val nullableInfoViewDTOAdapter: JsonAdapter<InfoViewDTO?> =
        moshi.adapter(InfoViewDTO::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): AddressValidationResultDTO {
        var success: String? = null
        var error: InfoViewDTO? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted and stored, and a repeated key overwrites the earlier
                // value.
                0 -> success = nullableStringAdapter.fromJson(reader)
                1 -> error = nullableInfoViewDTOAdapter.fromJson(reader)
                -1 -> {
                    // Discards the unknown name and its entire value, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys leave the locals null, which matches the constructor defaults.
        return AddressValidationResultDTO(success, error)
    }

    /**
     * A null value throws, so null results have to be written through a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: AddressValidationResultDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("success")
        nullableStringAdapter.toJson(writer, value.success)

        writer.name("error")
        nullableInfoViewDTOAdapter.toJson(writer, value.error)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            48,
            "GeneratedJsonAdapter(AddressValidationResultDTO)",
            "StringBuilder(capacity).…builderAction).toString()"
        )
    }
}
