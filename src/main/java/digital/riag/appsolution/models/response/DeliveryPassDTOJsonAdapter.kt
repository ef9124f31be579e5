/*
 * Converts DeliveryPassDTO to and from JSON with Moshi, and one nullable Date adapter handles both
 * fields. While reading, a bit mask records which fields appeared. The object is then built
 * through the synthetic constructor that applies Kotlin defaults to absent fields. Writing emits
 * both names in a fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DeliveryPassDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryPassDTO>() {
    /**
     * The index of each name here matches the when branches in fromJson: 0 is the start date and 1
     * is the end date.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryPassStartDate",
            "deliveryPassEndDate")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "deliveryPassStartDate")

    @Volatile
    private var constructorRef: Constructor<DeliveryPassDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryPassDTO)"
    override fun fromJson(reader: JsonReader): DeliveryPassDTO {
        var deliveryPassStartDate: Date? = null
        var deliveryPassEndDate: Date? = null
        // Each cleared bit tells the defaults constructor to use the parsed value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options. If a name appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    deliveryPassStartDate = nullableDateAdapter.fromJson(reader)
                    // The mask starts at -1, with all bits set. Reading the start date clears bit
                    // 0, giving 0xFFFFFFFE. Reading both fields also clears bit 1, giving -4.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    deliveryPassEndDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the two dates, the int mask and a
        // DefaultConstructorMarker. The marker is passed as null.
        val localConstructor: Constructor<DeliveryPassDTO> = this.constructorRef
                ?: DeliveryPassDTO::class.java.getDeclaredConstructor(Date::class.java, Date::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Both defaults are null, so an explicit JSON null and a missing field give the same
        // result.
        return localConstructor.newInstance(
                deliveryPassStartDate,
                deliveryPassEndDate,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryPassDTO?) {
        // A null value is rejected here; nullable values have to go through a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryPassStartDate")
        nullableDateAdapter.toJson(writer, value.deliveryPassStartDate)
        writer.name("deliveryPassEndDate")
        nullableDateAdapter.toJson(writer, value.deliveryPassEndDate)
        writer.endObject()
    }
}
