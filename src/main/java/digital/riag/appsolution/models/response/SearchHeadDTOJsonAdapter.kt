/*
 * Reads and writes SearchHeadDTO as a JSON object with a required long total and an optional
 * articleLayout. fromJson records in an int mask whether articleLayout appeared. That mask decides
 * between the plain constructor and Kotlin's default-argument constructor, which lets
 * SearchHeadDTO supply its own default when the key is absent.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class SearchHeadDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHeadDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "articleLayout")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
            "total")
    private val nullableArticleLayoutDTOAdapter: JsonAdapter<ArticleLayoutDTO?> =
            moshi.adapter(ArticleLayoutDTO::class.java, emptySet(), "articleLayout")
    @Volatile
    private var constructorRef: Constructor<SearchHeadDTO>? = null
    override fun toJson(writer: JsonWriter, value_: SearchHeadDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        longAdapter.toJson(writer, value_.total)
        writer.name("articleLayout")
        nullableArticleLayoutDTOAdapter.toJson(writer, value_.articleLayout)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SearchHeadDTO {
        var total: Long? = null
        var articleLayout: ArticleLayoutDTO? = null
        // All bits set means every defaultable parameter still needs its default; bit 1 (value 2)
        // stands for articleLayout.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> {
                    articleLayout = nullableArticleLayoutDTOAdapter.fromJson(reader)
                    // Clearing bit 1 marks articleLayout as supplied, even when its JSON value was
                    // null.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared, so articleLayout was present and the primary constructor
        // can take the read value directly.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return SearchHeadDTO(
                    total = total ?: throw Util.missingProperty("total", "total", reader),
                    articleLayout = articleLayout
            )
        } else {
            // This constructor takes the values, the mask and a marker. It is looked up
            // reflectively once and cached in the volatile field, so concurrent readers at worst
            // resolve it twice.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchHeadDTO> = this.constructorRef ?:
                    SearchHeadDTO::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    ArticleLayoutDTO::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For {"total":5}, mask0 stays -1 and articleLayout gets its default; total is
            // required on both paths.
            return localConstructor.newInstance(total ?: throw Util.missingProperty("total", "total", reader),
                    articleLayout, mask0, null)
        }
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SearchHeadDTO").append(')')
    }
}
