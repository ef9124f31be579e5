/*
 * Converts AddressConfigDTO to and from JSON, handing the list itself to a Moshi list adapter for
 * ConfigurableFieldDTO. fromJson reads one object, keeps only the configurableFields key and skips
 * every other key; toJson writes that single key.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import stringutil.StringBuilderUtils

class AddressConfigDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AddressConfigDTO>() {

    /**
     * selectName below returns 0 for configurableFields and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configurableFields")

    private val listOfConfigurableFieldDTOAdapter: JsonAdapter<List<ConfigurableFieldDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ConfigurableFieldDTO::class.java),
            emptySet(),
            "configurableFields"
        )

    override fun fromJson(reader: JsonReader): AddressConfigDTO {
        // Stays null until the key is read, so a missing key can be detected after the loop.
        var list: List<ConfigurableFieldDTO>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key appears twice, the later value replaces the earlier one.
                    list = listOfConfigurableFieldDTOAdapter.fromJson(reader)
                    // An explicit JSON null for the key is rejected here instead of being stored.
                    if (list == null) {
                        throw Util.unexpectedNull("configurableFields", "configurableFields", reader)
                    }
                }
                -1 -> {
                    // Dropping both the name and its whole value keeps the reader positioned at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If configurableFields never appeared, missingProperty raises an error instead of an
        // empty list being built.
        return AddressConfigDTO(
            list ?: throw Util.missingProperty("configurableFields", "configurableFields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressConfigDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("configurableFields")
        listOfConfigurableFieldDTOAdapter.toJson(writer, value.configurableFields)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(38, "GeneratedJsonAdapter(AddressConfigDTO)", "StringBuilder(capacity).…builderAction).toString()")
    }
}
