/*
 * Converts BadgesDTO to and from JSON, where any of the three image lists may be omitted and then
 * takes the data class default. fromJson records which keys it saw in a bit mask and builds the
 * object directly when all three appeared. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection and caches that constructor in constructorRef. An explicit JSON
 * null for any list throws.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgesDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topLeft", "bottomLeft", "prices")
    private val listOfImageDTOAdapter: JsonAdapter<List<ImageDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageDTO::class.java), emptySet(), "topLeft")

    @Volatile
    private var constructorRef: Constructor<BadgesDTO>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BadgesDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): BadgesDTO {
        var topLeft: List<ImageDTO>? = null
        var bottomLeft: List<ImageDTO>? = null
        var prices: List<ImageDTO>? = null
        // Starts with every bit set. Bits 0, 1 and 2 are cleared when topLeft, bottomLeft and
        // prices are read, so a bit still set marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topLeft = listOfImageDTOAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("topLeft", "topLeft", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bottomLeft = listOfImageDTOAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bottomLeft", "bottomLeft", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    prices = listOfImageDTOAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("prices", "prices", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x7.inv() is -8, the value left once all three bits are cleared. If only topLeft was
        // present the mask is -2, which fails this test and goes to the defaults constructor.
        return if (mask0 == 0x7.inv()) {
            @Suppress("UNCHECKED_CAST")
            BadgesDTO(
                topLeft = topLeft as List<ImageDTO>,
                bottomLeft = bottomLeft as List<ImageDTO>,
                prices = prices as List<ImageDTO>
            )
        } else {
            // The synthetic constructor takes the three lists, the int mask and a
            // DefaultConstructorMarker, for which null is passed. Lists whose bit is still set
            // receive emptyList().
            val localConstructor: Constructor<BadgesDTO> =
                this.constructorRef ?: BadgesDTO::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                topLeft,
                bottomLeft,
                prices,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BadgesDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topLeft")
        listOfImageDTOAdapter.toJson(writer, value.topLeft)
        writer.name("bottomLeft")
        listOfImageDTOAdapter.toJson(writer, value.bottomLeft)
        writer.name("prices")
        listOfImageDTOAdapter.toJson(writer, value.prices)
        writer.endObject()
    }
}
