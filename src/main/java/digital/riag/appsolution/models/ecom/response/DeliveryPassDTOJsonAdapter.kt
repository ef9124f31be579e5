/*
 * Maps DeliveryPassDTO to and from JSON, where both date keys are optional and may be null.
 * fromJson records in a bit mask which keys appeared. It calls the primary constructor when both
 * appeared, and otherwise the Kotlin defaults constructor found by reflection, so absent
 * parameters take their declared defaults. toJson writes both keys every time, nulls included.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.util.Date

import com.squareup.moshi.internal.Util

class DeliveryPassDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPassDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryPassStartDate", "deliveryPassEndDate")
    /**
     * One nullable Date adapter reads and writes both fields, and a JSON null is stored as null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "deliveryPassStartDate")

    /**
     * Caches the reflective defaults constructor. Volatile makes a reference stored by one thread
     * visible to others, and concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryPassDTO>? = null

    override fun fromJson(reader: JsonReader): DeliveryPassDTO {
        reader.beginObject()
        var deliveryPassStartDate: Date? = null
        var deliveryPassEndDate: Date? = null
        // All bits start set. Bit 0 is cleared when deliveryPassStartDate is read and bit 1 when
        // deliveryPassEndDate is read, even if the value read is null.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveryPassStartDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    deliveryPassEndDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // All properties were read: use the primary constructor, otherwise the defaults constructor with the mask
        return if (mask == -4) {
            DeliveryPassDTO(deliveryPassStartDate, deliveryPassEndDate)
        } else {
            // With only the start key present the mask is -2, so bit 1 stays set and the end date
            // takes its default. Both keys give -1 & ~1 & ~2 = -4, which takes the branch above.
            val constructor = constructorRef ?: DeliveryPassDTO::class.java.getDeclaredConstructor(
                Date::class.java, Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the Kotlin marker parameter, which only sets this
            // constructor's signature apart from the primary one.
            constructor.newInstance(deliveryPassStartDate, deliveryPassEndDate, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, dto: DeliveryPassDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deliveryPassStartDate")
        nullableDateAdapter.toJson(writer, dto.deliveryPassStartDate)

        writer.name("deliveryPassEndDate")
        nullableDateAdapter.toJson(writer, dto.deliveryPassEndDate)

        writer.endObject()
    }

    /**
     * 37 is the length of "GeneratedJsonAdapter(DeliveryPassDTO)": 20 + 1 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("DeliveryPassDTO").append(')')
    }
}
