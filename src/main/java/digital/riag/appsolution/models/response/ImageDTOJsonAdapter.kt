/*
 * Converts ImageDTO to and from JSON objects with Moshi. fromJson reads keys in any order into
 * local variables, then builds the DTO: directly when all three optional keys appeared, otherwise
 * through the Kotlin defaults constructor, which is found by reflection and cached. url and
 * resizable are required, and fromJson throws if either is absent or null. toJson always writes
 * all five names in a fixed order.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class ImageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ImageDTO>() {

    /**
     * Cached defaults constructor. Volatile makes a cached value visible to other threads; two
     * threads racing on the first lookup only repeat the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ImageDTO>? = null

    private val options = JsonReader.Options.of("url", "resizable", "contentDescription", "width", "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "url")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf<Annotation>(), "resizable")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(), "contentDescription")
    /**
     * Serves both width and height; the boxed Int type lets a JSON null map to a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf<Annotation>(), "width")

    override fun fromJson(reader: JsonReader): ImageDTO {
        var url: String? = null
        var resizable: Boolean? = null
        // Bits of the optional parameters that were read are cleared
        var mask10 = -1
        var contentDescription: String? = null
        var width: Int? = null
        var height: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key. A repeated
            // key overwrites the value read earlier.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while a missing key is only
                // caught after the loop as missingProperty.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> {
                    resizable = booleanAdapter.fromJson(reader)
                    if (resizable == null) {
                        throw Util.unexpectedNull("resizable", "resizable", reader)
                    }
                }
                2 -> {
                    contentDescription = nullableStringAdapter.fromJson(reader)
                    mask10 = mask10 and 0x4.inv()
                }
                3 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask10 = mask10 and 0x8.inv()
                }
                4 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask10 = mask10 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1c is 0x4 | 0x8 | 0x10, so equality means all three optional keys were read. For
        // example, if only width was present, the mask is -1 and not 0x8, and the else branch
        // runs.
        if (mask10 == 0x1c.inv()) {
            return ImageDTO(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                resizable = resizable ?: throw Util.missingProperty("resizable", "resizable", reader),
                contentDescription = contentDescription,
                width = width,
                height = height
            )
        } else {
            // Not every optional value was present: use the synthetic defaults constructor
            val localConstructor: Constructor<ImageDTO> = this.constructorRef
                ?: ImageDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The mask goes in as the extra int parameter. A bit still set tells the constructor
            // to use that parameter's default instead of the passed null. The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                resizable ?: throw Util.missingProperty("resizable", "resizable", reader),
                contentDescription,
                width,
                height,
                mask10,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ImageDTO?) {
        if (value == null) {
            // Writing a null DTO is refused here; callers that need it must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("resizable")
        booleanAdapter.toJson(writer, value.resizable)

        // Null values go to the writer as JSON nulls; the writer's null setting decides whether
        // they appear in the output.
        writer.name("contentDescription")
        nullableStringAdapter.toJson(writer, value.contentDescription)

        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)

        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)

        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(ImageDTO)") }
}
