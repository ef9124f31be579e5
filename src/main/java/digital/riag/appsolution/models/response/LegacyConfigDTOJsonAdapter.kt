/*
 * Converts the configuration object between JSON and LegacyConfigDTO with Moshi. fromJson reads
 * keys in any order into nullable locals and hands each value to a per-field adapter taken from
 * the Moshi instance at construction. It checks the required fields only once the object is
 * closed. toJson writes all four keys in a fixed order. The options table and the when branches in
 * fromJson share indices, so they must change together.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegacyConfigDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegacyConfigDTO>() {
    /**
     * Indices 0 to 3 here are the branch numbers in fromJson; selectName returns -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storefinder",
        "forceUpdate",
        "shoppingListEnabled",
        "dataPolicyVersion")

    private val storefinderConfigDTOAdapter: JsonAdapter<StorefinderConfigDTO> =
        moshi.adapter(StorefinderConfigDTO::class.java, emptySet(), "storefinder")

    private val forceUpdateConfigDTOAdapter: JsonAdapter<ForceUpdateConfigDTO> =
        moshi.adapter(ForceUpdateConfigDTO::class.java, emptySet(), "forceUpdate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "shoppingListEnabled")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing, which fits the
     * optional dataPolicyVersion.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "dataPolicyVersion")

    /**
     * The capacity equals the result's length: 21 for the prefix, 15 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LegacyConfigDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): LegacyConfigDTO {
        // Each local stays null until its key is seen; a repeated key overwrites the earlier
        // value.
        var storefinderConfigDTO: StorefinderConfigDTO? = null
        var forceUpdateConfigDTO: ForceUpdateConfigDTO? = null
        var shoppingListEnabled: Boolean? = null
        var dataPolicyVersion: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 // An explicit JSON null for a required field fails here with a JsonDataException,
                 // before the missing-field check runs.
                 0 -> storefinderConfigDTO = storefinderConfigDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storefinder", "storefinder", reader)

                 1 -> forceUpdateConfigDTO = forceUpdateConfigDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("forceUpdate", "forceUpdate", reader)

                 2 -> {
                    shoppingListEnabled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("shoppingListEnabled",
                               "shoppingListEnabled", reader)
                }

                 3 -> dataPolicyVersion = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // storefinder, forceUpdate and shoppingListEnabled must all have appeared, or
        // missingProperty throws; an absent dataPolicyVersion simply stays null.
        return LegacyConfigDTO(
            storefinder = storefinderConfigDTO ?:
                    throw Util.missingProperty("storefinder", "storefinder", reader),
            forceUpdate = forceUpdateConfigDTO ?:
                    throw Util.missingProperty("forceUpdate", "forceUpdate", reader),
            shoppingListEnabled = shoppingListEnabled ?:
                    throw Util.missingProperty("shoppingListEnabled",
                            "shoppingListEnabled", reader),
            dataPolicyVersion = dataPolicyVersion
        )
    }

    override fun toJson(writer: JsonWriter, value: LegacyConfigDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storefinder")
        storefinderConfigDTOAdapter.toJson(writer, value.storefinder)
        writer.name("forceUpdate")
        forceUpdateConfigDTOAdapter.toJson(writer, value.forceUpdate)
        writer.name("shoppingListEnabled")
        booleanAdapter.toJson(writer, value.shoppingListEnabled)
        writer.name("dataPolicyVersion")
        nullableIntAdapter.toJson(writer, value.dataPolicyVersion)
        writer.endObject()
    }
}
