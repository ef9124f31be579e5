/*
 * Reads and writes DisplayOptionsDTO as a JSON object with the keys showFilters,
 * initialSubcategoryTagCount, articleLayout and availableSorting. Each key is handled by a Moshi
 * adapter obtained once in the constructor. While reading, fromJson records in a bit mask which
 * keys appeared. If all four appeared it calls the primary constructor; otherwise it calls the
 * defaults-aware constructor, found by reflection, so absent properties take their declared
 * defaults. toJson writes all four keys in a fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DisplayOptionsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayOptionsDTO>() {

    /**
     * The position of each name is the index selectName returns and the case number in fromJson.
     * Reordering these strings means renumbering the cases and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "showFilters",
        "initialSubcategoryTagCount",
        "articleLayout",
        "availableSorting",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "showFilters"
    )
    /**
     * Uses the boxed Int type so the adapter can yield null for a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "initialSubcategoryTagCount"
    )
    private val nullableArticleLayoutDTOAdapter: JsonAdapter<ArticleLayoutDTO?> = moshi.adapter(
        ArticleLayoutDTO::class.java,
        emptySet(),
        "articleLayout"
    )
    private val listOfSortingOptionAdapter: JsonAdapter<List<SortingOption>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SortingOption::class.java),
        emptySet(),
        "availableSorting"
    )

    @Volatile
    private var constructorRef: Constructor<DisplayOptionsDTO>? = null

    override fun fromJson(reader: JsonReader): DisplayOptionsDTO {
        // Starts as false rather than null. The value only counts once bit 0 is cleared, because
        // while the bit is set the constructor replaces it with the default.
        var showFilters: Boolean? = false
        var initialSubcategoryTagCount: Int? = null
        var articleLayout: ArticleLayoutDTO? = null
        var availableSorting: List<SortingOption>? = null
        // All bits start set. Bit n stands for the nth name in options and stays set while that
        // key is absent, which tells the constructor to use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra fields in
            // the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this non-null property throws JsonDataException
                    // instead of falling back to the default.
                    showFilters = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("showFilters", "showFilters", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // Null is accepted and the bit is still cleared. So an explicit null overrides
                    // the default, while an absent key keeps it.
                    initialSubcategoryTagCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    articleLayout = nullableArticleLayoutDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    availableSorting = listOfSortingOptionAdapter.fromJson(reader) ?: throw unexpectedNull("availableSorting", "availableSorting", reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default was present: the primary constructor can be used.
        return if (mask0 == 0xfffffff0.toInt()) {
            // The !! and the cast cannot fail here, because bits 0 and 3 are only cleared after a
            // non-null value was assigned.
            DisplayOptionsDTO(showFilters!!, initialSubcategoryTagCount, articleLayout, availableSorting as List<SortingOption>)
        } else {
            // Example: a payload with only showFilters and availableSorting clears bits 0 and 3,
            // giving 0xfffffff6. Bits 1 and 2 stay set, so the constructor uses the defaults for
            // initialSubcategoryTagCount and articleLayout.
            val localConstructor: Constructor<DisplayOptionsDTO> = this.constructorRef
                ?: DisplayOptionsDTO::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    ArticleLayoutDTO::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets this constructor's signature
            // apart from the primary one.
            localConstructor.newInstance(
                showFilters,
                initialSubcategoryTagCount,
                articleLayout,
                availableSorting,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Accepts only non-null values; callers that need null must use nullSafe(). Nullable
     * properties are handed to their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: DisplayOptionsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showFilters")
        booleanAdapter.toJson(writer, value_.showFilters)

        writer.name("initialSubcategoryTagCount")
        nullableIntAdapter.toJson(writer, value_.initialSubcategoryTagCount)

        writer.name("articleLayout")
        nullableArticleLayoutDTOAdapter.toJson(writer, value_.articleLayout)

        writer.name("availableSorting")
        listOfSortingOptionAdapter.toJson(writer, value_.availableSorting)

        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the resulting text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DisplayOptionsDTO").append(')')
    }
}
