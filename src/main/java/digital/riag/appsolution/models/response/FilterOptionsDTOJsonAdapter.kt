package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes FilterOptionsDTO as a JSON object of booleans named like its properties. An
 * absent or null flag reads as false.
 */
class FilterOptionsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterOptionsDTO>() {
    private val names = arrayOf(
        "amazonLocker", "bakedGoods", "couponsAccepted", "creditCardAccepted", "deposit",
        "depositWithCrates", "eFuel", "euroAccepted", "fish", "gasRefill", "meat", "nonFood",
        "parking", "restaurant", "wlan",
    )

    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "amazonLocker")

    override fun toString(): String = "GeneratedJsonAdapter(FilterOptionsDTO)"

    override fun fromJson(reader: JsonReader): FilterOptionsDTO {
        val flags = BooleanArray(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                flags[index] = booleanAdapter.fromJson(reader) ?: false
            }
        }
        reader.endObject()
        return FilterOptionsDTO(
            flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7],
            flags[8], flags[9], flags[10], flags[11], flags[12], flags[13], flags[14],
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterOptionsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val flags = with(value) {
            booleanArrayOf(
                amazonLocker, bakedGoods, couponsAccepted, creditCardAccepted, deposit,
                depositWithCrates, eFuel, euroAccepted, fish, gasRefill, meat, nonFood, parking,
                restaurant, wlan,
            )
        }
        writer.beginObject()
        names.forEachIndexed { index, name ->
            writer.name(name)
            booleanAdapter.toJson(writer, flags[index])
        }
        writer.endObject()
    }
}
