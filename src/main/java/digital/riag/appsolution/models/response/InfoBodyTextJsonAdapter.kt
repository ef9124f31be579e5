/*
 * Converts InfoBodyText to and from JSON with the keys text, style and type. text is required, and
 * style is a defaulted constructor parameter tracked by a bit in mask0. type is not a constructor
 * parameter at all and is assigned on the built object afterwards. fromJson calls the primary
 * constructor when style was read and otherwise the cached reflective defaults constructor. It
 * then overrides type only if the JSON supplied it.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InfoBodyTextJsonAdapter(moshi: Moshi) : JsonAdapter<InfoBodyText>() {

    @Volatile
    private var constructorRef: Constructor<InfoBodyText>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("text", "style", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val infoBodyTextTypeAdapter: JsonAdapter<InfoBodyTextType> =
        moshi.adapter(InfoBodyTextType::class.java, emptySet(), "style")

    private val infoBodyTypeAdapter: JsonAdapter<InfoBodyType> =
        moshi.adapter(InfoBodyType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(InfoBodyText)".toString()

    override fun fromJson(reader: JsonReader): InfoBodyText {
        var type: InfoBodyType? = null
        reader.beginObject()
        var text: String? = null
        var style: InfoBodyTextType? = null
        // A cleared bit marks a parameter that was read and must not fall back to its default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for text fails here with unexpectedNull, while an absent key is
                    // caught later by missingProperty.
                    text = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    style = this.infoBodyTextTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("style", "style", reader)
                    // Clears bit 1 (value 2), which belongs to style, the second parameter, so -1
                    // becomes -3.
                    mask0 = mask0 and 2.inv()
                }
                // type is only held here until the object is built. A JSON null is rejected even
                // though the key itself may be omitted.
                2 -> type = this.infoBodyTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means style was read, so the cast below cannot see null, because bit 1 is
        // cleared only after the null check on style.
        val infoBodyText = if (mask0 == -3) {
            InfoBodyText(
                text
                    ?: throw Util.missingProperty("text", "text", reader),
                style as InfoBodyTextType,
            )
        } else {
            // The synthetic constructor takes text, style, the mask and a marker passed as null.
            // With bit 1 still set, the null style is replaced by the declared default NORMAL.
            val localConstructor: Constructor<InfoBodyText> =
                this.constructorRef
                    ?: InfoBodyText::class.java.getDeclaredConstructor(
                        String::class.java,
                        InfoBodyTextType::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            (
                localConstructor.newInstance(
                    text
                        ?: throw Util.missingProperty("text", "text", reader),
                    style,
                    mask0,
                    null,
                )
                ) as InfoBodyText
        }
        // Without a type key, the value already on the object stays.
        infoBodyText.type = type ?: infoBodyText.type
        return infoBodyText
    }

    override fun toJson(writer: JsonWriter, text: InfoBodyText?) {
        val value = text ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.name("style")
        this.infoBodyTextTypeAdapter.toJson(writer, value.style)
        writer.name("type")
        this.infoBodyTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
