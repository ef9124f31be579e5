/*
 * Converts InfoBodyTableRow to and from a JSON object with the keys leftCell, middleCell,
 * rightCell and isHeader. fromJson accepts the keys in any order and skips unknown ones. It clears
 * a bit in a mask for each defaulted parameter it actually reads. If isHeader was present it calls
 * the primary constructor; otherwise it calls the synthetic defaults constructor, which is looked
 * up once by reflection and cached in constructorRef. toJson always writes all four keys in that
 * fixed order, so a row that is read and written again gains an explicit isHeader.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InfoBodyTableRowJsonAdapter(moshi: Moshi) : JsonAdapter<InfoBodyTableRow>() {

    /**
     * Caches the defaults constructor. It is volatile so a lookup made on one thread is seen by
     * others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InfoBodyTableRow>? = null

    /**
     * The positions here are the indexes selectName returns and match the branches 0 to 3 in
     * fromJson, so reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leftCell", "middleCell", "rightCell", "isHeader")

    /**
     * One adapter is shared by all three cells, and a JSON null gives a null cell instead of an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "leftCell")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHeader")

    override fun toString(): String = "GeneratedJsonAdapter(InfoBodyTableRow)".toString()

    override fun fromJson(reader: JsonReader): InfoBodyTableRow {
        // This false is only a placeholder when the key is absent. The mask then still has bit 3
        // set, so the defaults constructor ignores it and applies the declared default.
        var isHeader: Boolean = false
        reader.beginObject()
        var leftCell: String? = null
        var middleCell: String? = null
        var rightCell: String? = null
        // A cleared bit marks a parameter that was read and must not fall back to its default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    leftCell = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    middleCell = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    rightCell = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    isHeader = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isHeader",
                            "isHeader",
                            reader,
                        )
                    // Clears bit 3 (value 8), the bit for isHeader, the fourth parameter; starting
                    // from -1 this gives -9.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // selectName returns -1 for any name not in options, so both the name and its
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -9 means isHeader was read. For example, an object without isHeader leaves
        // mask0 at -1 and takes the reflective branch.
        return if (mask0 == -9) {
            InfoBodyTableRow(leftCell, middleCell, rightCell, isHeader)
        } else {
            val localConstructor: Constructor<InfoBodyTableRow> =
                this.constructorRef
                    ?: InfoBodyTableRow::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            (
                localConstructor.newInstance(
                    leftCell,
                    middleCell,
                    rightCell,
                    isHeader,
                    mask0,
                    null,
                )
                ) as InfoBodyTableRow
        }
    }

    override fun toJson(writer: JsonWriter, row: InfoBodyTableRow?) {
        // Null rows are refused here; wrapping the adapter with nullSafe writes them as JSON null
        // instead.
        val value = row ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("leftCell")
        this.nullableStringAdapter.toJson(writer, value.leftCell)
        writer.name("middleCell")
        this.nullableStringAdapter.toJson(writer, value.middleCell)
        writer.name("rightCell")
        this.nullableStringAdapter.toJson(writer, value.rightCell)
        writer.name("isHeader")
        this.booleanAdapter.toJson(writer, value.isHeader)
        writer.endObject()
    }
}
