/*
 * Converts VoucherDTO to and from JSON with Moshi, handing each property to a per-type adapter
 * that is looked up once in the constructor. toJson writes the fourteen keys in a fixed order.
 * fromJson collects values into locals and rejects a null or missing title, type, image or
 * canBeUsedOnline. It also records in a bitmask which of the eight properties from barcode to
 * filters appeared. When all eight appeared it calls the primary constructor; otherwise it calls
 * the defaults constructor, found by reflection and cached in constructorRef.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class VoucherDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoucherDTO>() {
    @Volatile
    private var constructorRef: Constructor<VoucherDTO>? = null

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * branch numbers in fromJson; for example "coins" is index 9.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "description",
            "type",
            "image",
            "canBeUsedOnline",
            "barcode",
            "finePrintTitle",
            "finePrint",
            "coins",
            "validFrom",
            "validUntil",
            "lineItemId",
            "filters",
        )

    /**
     * Shared by id, description, finePrintTitle, finePrint and lineItemId; the trailing name is
     * just the first field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Also used for type; a JSON null still comes back as null, which fromJson turns into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val imageDTOAdapter: JsonAdapter<ImageDTO> = moshi.adapter(ImageDTO::class.java, emptySet(), "image")

    /**
     * Keyed on the primitive boolean type; fromJson still checks for a null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "canBeUsedOnline")

    /**
     * Same Moshi lookup as imageDTOAdapter; only the Kotlin type differs, so a null result is kept
     * instead of rejected.
     */
    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> =
        moshi.adapter(ImageDTO::class.java, emptySet(), "barcode")

    /**
     * Boxed Integer, so a JSON null for coins can be held.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "coins")

    /**
     * Moshi has no built-in LocalDateTime adapter, so the Moshi passed in must provide one; shared
     * by validFrom and validUntil.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(),
            "validFrom",
        )

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter that
     * also decodes each element as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "filters",
        )

    /**
     * Keys are written in the same order as options; whether null values appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: VoucherDTO?,
    ) {
        // Callers that may pass null must wrap the adapter in nullSafe(), which writes JSON null
        // before this adapter is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("image")
        imageDTOAdapter.toJson(writer, value.image)
        writer.name("canBeUsedOnline")
        booleanAdapter.toJson(writer, value.canBeUsedOnline)
        writer.name("barcode")
        nullableImageDTOAdapter.toJson(writer, value.barcode)
        writer.name("finePrintTitle")
        nullableStringAdapter.toJson(writer, value.finePrintTitle)
        writer.name("finePrint")
        nullableStringAdapter.toJson(writer, value.finePrint)
        writer.name("coins")
        nullableIntAdapter.toJson(writer, value.coins)
        writer.name("validFrom")
        nullableLocalDateTimeAdapter.toJson(writer, value.validFrom)
        writer.name("validUntil")
        nullableLocalDateTimeAdapter.toJson(writer, value.validUntil)
        writer.name("lineItemId")
        nullableStringAdapter.toJson(writer, value.lineItemId)
        writer.name("filters")
        nullableListOfStringAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. An explicit null
     * for a required property fails at once with unexpectedNull, while an absent key fails after
     * the object ends with missingProperty.
     */
    override fun fromJson(reader: JsonReader): VoucherDTO {
        reader.beginObject()
        // Each bit cleared here marks a defaulted property that was present in the JSON.
        var mask0 = -1
        // Locals start as null, which is how the absence of a required key is detected after the
        // loop.
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var type: String? = null
        var image: ImageDTO? = null
        var canBeUsedOnline: Boolean? = null
        var barcode: ImageDTO? = null
        var finePrintTitle: String? = null
        var finePrint: String? = null
        var coins: Int? = null
        var validFrom: LocalDateTime? = null
        var validUntil: LocalDateTime? = null
        var lineItemId: String? = null
        var filters: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1, selectName has not consumed the name, so both the name and its value
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)

                1 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> description = nullableStringAdapter.fromJson(reader)

                3 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)

                4 ->
                    image =
                        imageDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("image", "image", reader)

                5 ->
                    canBeUsedOnline =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "canBeUsedOnline",
                                "canBeUsedOnline",
                                reader,
                            )

                // Bit 6 (0x40) is cleared even when the value is JSON null, so an explicit null
                // overrides the default while an absent key keeps it.
                6 -> {
                    barcode = nullableImageDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    finePrintTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    finePrint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    coins = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    validFrom = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    validUntil = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    lineItemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    filters = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        // The check below compares against -1 with bits 6 to 13 (0x3fc0) cleared, which is
        // 0xffffc03f. For example, without "coins", bit 9 (0x200) stays set, mask0 is 0xffffc23f,
        // and the reflective path is taken.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used.
        if (mask0 == 0xffffc03f.toInt()) {
            // These checks catch required keys that never appeared; explicit nulls were already
            // rejected in the loop.
            return VoucherDTO(
                id = id,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                canBeUsedOnline =
                    canBeUsedOnline
                        ?: throw Util.missingProperty(
                            "canBeUsedOnline",
                            "canBeUsedOnline",
                            reader,
                        ),
                barcode = barcode,
                finePrintTitle = finePrintTitle,
                finePrint = finePrint,
                coins = coins,
                validFrom = validFrom,
                validUntil = validUntil,
                lineItemId = lineItemId,
                filters = filters,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor: Constructor<VoucherDTO> =
            this.constructorRef
                ?: VoucherDTO::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ImageDTO::class.java,
                        Boolean::class.javaPrimitiveType,
                        ImageDTO::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        LocalDateTime::class.java,
                        LocalDateTime::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // Arguments follow the looked-up parameter list: the fourteen properties, then mask0,
        // whose set bits select defaults, then null for the marker parameter. Exceptions thrown by
        // the constructor arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            id,
            title ?: throw Util.missingProperty("title", "title", reader),
            description,
            type ?: throw Util.missingProperty("type", "type", reader),
            image ?: throw Util.missingProperty("image", "image", reader),
            canBeUsedOnline
                ?: throw Util.missingProperty(
                    "canBeUsedOnline",
                    "canBeUsedOnline",
                    reader,
                ),
            barcode,
            finePrintTitle,
            finePrint,
            coins,
            validFrom,
            validUntil,
            lineItemId,
            filters,
            mask0,
            null,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoucherDTO)"
}
