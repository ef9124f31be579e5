/*
 * Converts CommunicationSettingsDTO to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed name table and reads its value through one shared nullable Boolean adapter. Each
 * key it reads also clears that field's bit in an int mask. When every key was seen, it calls the
 * primary constructor directly. Otherwise it passes the mask to a cached reflective constructor,
 * so missing fields take their declared default. toJson writes all eight names back in the same
 * table order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class CommunicationSettingsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommunicationSettingsDTO>() {
    /**
     * Index order here decides both the when branch in fromJson and the mask bit that branch
     * clears: the name at index n clears bit n, so reordering names must move both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personalEmailAllowed",
        "personalMailAllowed", "personalSmsAllowed", "personalPushAllowed", "nonPersonalEmailAllowed",
        "nonPersonalMailAllowed", "nonPersonalSmsAllowed", "profilingAllowed")

    /**
     * One adapter instance serves all eight properties because they share the Boolean? type; the
     * field name argument is passed for Moshi's error messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "personalEmailAllowed")

    @Volatile
    private var constructorRef: Constructor<CommunicationSettingsDTO>? = null

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(CommunicationSettingsDTO)") }

    /**
     * Throws if the reader is not at an object start. Unknown keys are skipped. An explicit JSON
     * null is stored as null but still counts as present. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CommunicationSettingsDTO {
        reader.beginObject()
        var personalEmailAllowed: Boolean? = null
        var personalMailAllowed: Boolean? = null
        var personalSmsAllowed: Boolean? = null
        var personalPushAllowed: Boolean? = null
        var nonPersonalEmailAllowed: Boolean? = null
        var nonPersonalMailAllowed: Boolean? = null
        var nonPersonalSmsAllowed: Boolean? = null
        var profilingAllowed: Boolean? = null

        // All 32 bits start set; a bit n still set at the end tells the defaults constructor to
        // substitute the declared default for parameter n.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed, otherwise the next hasNext or
                    // selectName would land on the unread value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    personalEmailAllowed = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0; branches 1 to 7 clear bits 1 to 7 the same way.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    personalMailAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    personalSmsAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    personalPushAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    nonPersonalEmailAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    nonPersonalMailAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    nonPersonalSmsAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    profilingAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Only the low eight bits belong to parameters, so 0xffffff00 means all eight keys
        // arrived. A body with just personalEmailAllowed and profilingAllowed clears bits 0 and 7,
        // leaves 0xffffff7e and takes the reflective path.
        if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommunicationSettingsDTO(
                personalEmailAllowed = personalEmailAllowed,
                personalMailAllowed = personalMailAllowed,
                personalSmsAllowed = personalSmsAllowed,
                personalPushAllowed = personalPushAllowed,
                nonPersonalEmailAllowed = nonPersonalEmailAllowed,
                nonPersonalMailAllowed = nonPersonalMailAllowed,
                nonPersonalSmsAllowed = nonPersonalSmsAllowed,
                profilingAllowed = profilingAllowed
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommunicationSettingsDTO> =
                this.constructorRef ?:
                    CommunicationSettingsDTO::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // In that example the six bits still set make the unseen parameters fall back to null.
            // The trailing null is passed for the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                personalEmailAllowed,
                personalMailAllowed,
                personalSmsAllowed,
                personalPushAllowed,
                nonPersonalEmailAllowed,
                nonPersonalMailAllowed,
                nonPersonalSmsAllowed,
                profilingAllowed,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property name in table order, including null ones; whether a null value and its
     * name appear in the output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CommunicationSettingsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personalEmailAllowed")
        nullableBooleanAdapter.toJson(writer, value_.personalEmailAllowed)
        writer.name("personalMailAllowed")
        nullableBooleanAdapter.toJson(writer, value_.personalMailAllowed)
        writer.name("personalSmsAllowed")
        nullableBooleanAdapter.toJson(writer, value_.personalSmsAllowed)
        writer.name("personalPushAllowed")
        nullableBooleanAdapter.toJson(writer, value_.personalPushAllowed)
        writer.name("nonPersonalEmailAllowed")
        nullableBooleanAdapter.toJson(writer, value_.nonPersonalEmailAllowed)
        writer.name("nonPersonalMailAllowed")
        nullableBooleanAdapter.toJson(writer, value_.nonPersonalMailAllowed)
        writer.name("nonPersonalSmsAllowed")
        nullableBooleanAdapter.toJson(writer, value_.nonPersonalSmsAllowed)
        writer.name("profilingAllowed")
        nullableBooleanAdapter.toJson(writer, value_.profilingAllowed)
        writer.endObject()
    }
}
