/*
 * Reads and writes FacetDTO as a JSON object with seven keys. One adapter is shared per value
 * type, so label and key use the same string adapter, and missing, total and other use the same
 * long adapter. Every property except terms must be present and non-null, or fromJson throws a
 * JsonDataException naming that property. Only terms has a default and so only terms uses a mask
 * bit, bit 6; when that key is absent, the reflective defaults constructor fills in the empty
 * list. toJson writes all seven keys in a fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class FacetDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FacetDTO>() {

    /**
     * Positions 0 to 6 match the case numbers in fromJson. terms sits at position 6, which is why
     * its mask bit is 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "key",
        "missing",
        "total",
        "other",
        "multiSelect",
        "terms",
    )

    /**
     * Serves both label and key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label"
    )
    /**
     * Serves missing, total and other.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "missing"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "multiSelect"
    )
    private val listOfTermDTOAdapter: JsonAdapter<List<TermDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TermDTO::class.java),
        emptySet(),
        "terms"
    )

    /**
     * Holds the defaults constructor after its first reflective lookup. It is only needed when
     * terms is absent.
     */
    @Volatile
    private var constructorRef: Constructor<FacetDTO>? = null

    override fun fromJson(reader: JsonReader): FacetDTO {
        var label: String? = null
        var key: String? = null
        var missing: Long? = null
        var total: Long? = null
        var other: Long? = null
        var multiSelect: Boolean? = null
        var terms: List<TermDTO>? = null
        // Only bit 6 is ever cleared. The other bits stay set throughout because those parameters
        // have no defaults, and the defaults constructor does not consult their bits.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key throws at once. A missing key is caught
                    // later, after endObject, by missingProperty.
                    label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                }
                2 -> {
                    missing = longAdapter.fromJson(reader) ?: throw unexpectedNull("missing", "missing", reader)
                }
                3 -> {
                    total = longAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total", reader)
                }
                4 -> {
                    other = longAdapter.fromJson(reader) ?: throw unexpectedNull("other", "other", reader)
                }
                5 -> {
                    multiSelect = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("multiSelect", "multiSelect", reader)
                }
                6 -> {
                    terms = listOfTermDTOAdapter.fromJson(reader) ?: throw unexpectedNull("terms", "terms", reader)
                    // Clearing bit 6 records that terms was supplied, even if it was an empty
                    // array.
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default was present: the primary constructor can be used.
        return if (mask0 == 0xffffffbf.toInt()) {
            // Arguments are checked left to right. When several required keys are missing, the
            // error names the first of label, key, missing, total, other and multiSelect.
            FacetDTO(
                label = label ?: throw missingProperty("label", "label", reader),
                key = key ?: throw missingProperty("key", "key", reader),
                missing = missing ?: throw missingProperty("missing", "missing", reader),
                total = total ?: throw missingProperty("total", "total", reader),
                other = other ?: throw missingProperty("other", "other", reader),
                multiSelect = multiSelect ?: throw missingProperty("multiSelect", "multiSelect", reader),
                terms = terms as List<TermDTO>,
            )
        } else {
            // Example: an object with all six required keys but no terms keeps mask0 at -1, which
            // differs from 0xffffffbf. So this path runs, and the set bit 6 makes the constructor
            // substitute emptyList() for the null terms.
            val localConstructor: Constructor<FacetDTO> = this.constructorRef
                ?: FacetDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Required properties are checked here as well, so a missing one throws before
            // newInstance is called.
            localConstructor.newInstance(
                label ?: throw missingProperty("label", "label", reader),
                key ?: throw missingProperty("key", "key", reader),
                missing ?: throw missingProperty("missing", "missing", reader),
                total ?: throw missingProperty("total", "total", reader),
                other ?: throw missingProperty("other", "other", reader),
                multiSelect ?: throw missingProperty("multiSelect", "multiSelect", reader),
                terms,
                mask0,
                /*DefaultConstructorMarker*/ null,
            )
        }
    }

    /**
     * Throws on a null value. Writes every property, and an empty terms list is written as an
     * empty array.
     */
    override fun toJson(writer: JsonWriter, value_: FacetDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("missing")
        longAdapter.toJson(writer, value_.missing)

        writer.name("total")
        longAdapter.toJson(writer, value_.total)

        writer.name("other")
        longAdapter.toJson(writer, value_.other)

        writer.name("multiSelect")
        booleanAdapter.toJson(writer, value_.multiSelect)

        writer.name("terms")
        listOfTermDTOAdapter.toJson(writer, value_.terms)

        writer.endObject()
    }

    /**
     * The capacity of 30 equals the length of the resulting text.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FacetDTO").append(')')
    }
}
