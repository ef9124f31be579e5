/*
 * Converts AdditionalInfo to and from a JSON object keyed title, collapseCompletely and bodyItems,
 * passing each value to an adapter taken from the Moshi instance at construction. Reading gathers
 * values into nullable locals and records in a bit mask whether title appeared. collapseCompletely
 * and bodyItems must be present and non-null, or reading throws. When title is absent, the
 * default-argument constructor is looked up reflectively and kept in constructorRef for later
 * calls. Writing a non-null value emits all three keys in declaration order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AdditionalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalInfo>() {

    /**
     * selectName in fromJson returns these indices: 0 for title, 1 for collapseCompletely, 2 for
     * bodyItems, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "collapseCompletely",
            "bodyItems")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "collapseCompletely")

    private val listOfInfoBodyItemAdapter: JsonAdapter<List<InfoBodyItem>> =
            moshi.adapter<List<InfoBodyItem>>(Types.newParameterizedType(List::class.java,
            InfoBodyItem::class.java), emptySet(), "bodyItems")

    /**
     * Volatile, so a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<AdditionalInfo>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AdditionalInfo").append(')') }

    override fun fromJson(reader: JsonReader): AdditionalInfo {
        var title: String? = null
        var collapseCompletely: Boolean? = null
        var bodyItems: List<InfoBodyItem>? = null
        // Every bit starts set, and bit 0 stands for title. After the loop, -1 means title was
        // absent and 0xfffffffe (-2) means it was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    // Clear the default bit: title was present in the JSON.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null throws here at once, because the property is a non-null Boolean;
                    // a missing key is caught only after the loop.
                    collapseCompletely = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("collapseCompletely",
                            "collapseCompletely", reader)
                }
                2 -> {
                    bodyItems = this.listOfInfoBodyItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bodyItems", "bodyItems", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"x","collapseCompletely":true,"bodyItems":[]} leaves the mask at
        // -2, so the plain constructor runs. Missing required keys still throw missingProperty
        // here.
        if (mask0 == 0xfffffffe.toInt()) {
            return AdditionalInfo(
                title = title,
                collapseCompletely = collapseCompletely ?:
                        throw Util.missingProperty("collapseCompletely", "collapseCompletely", reader),
                bodyItems = bodyItems ?: throw Util.missingProperty("bodyItems", "bodyItems",
                        reader)
            )
        }
        // Some defaulted properties were absent; use the synthetic constructor so defaults apply.
        val localConstructor: Constructor<AdditionalInfo> = this.constructorRef
                ?: AdditionalInfo::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the constructor which parameters take their defaults (bit 0 set gives
        // title its null default). The final null fills the marker parameter.
        return localConstructor.newInstance(
            title,
            collapseCompletely ?:
                    throw Util.missingProperty("collapseCompletely", "collapseCompletely", reader),
            bodyItems ?: throw Util.missingProperty("bodyItems", "bodyItems", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
               }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("collapseCompletely")
        booleanAdapter.toJson(writer, value_.collapseCompletely)
        writer.name("bodyItems")
        listOfInfoBodyItemAdapter.toJson(writer, value_.bodyItems)
        writer.endObject()
               }
}
