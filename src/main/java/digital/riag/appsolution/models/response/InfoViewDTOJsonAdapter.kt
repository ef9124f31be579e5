/*
 * Converts InfoViewDTO to and from a JSON object, delegating each property to an adapter obtained
 * from the Moshi instance at construction. toJson writes all five properties in a fixed order.
 * fromJson collects them into locals, requires image and title, and tracks in a bit mask whether
 * secondaryAction appeared. When secondaryAction is absent, a cached reflective constructor that
 * takes that mask lets InfoViewDTO's own default fill it.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class InfoViewDTOJsonAdapter(moshi: Moshi) : JsonAdapter<InfoViewDTO>() {

    /**
     * Key order matters: selectName returns the index of the matched key in this list, and
     * fromJson's branches 0 to 4 depend on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "title", "subtitle", "action", "secondaryAction")

    private val imageDTOAdapter: JsonAdapter<ImageDTO> = moshi.adapter(ImageDTO::class.java, emptySet(), "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")
    private val nullableInfoViewActionDTOAdapter: JsonAdapter<InfoViewActionDTO?> = moshi.adapter(InfoViewActionDTO::class.java, emptySet(), "action")
    /**
     * Cached after the first reflective lookup so later reads skip it; concurrent first calls may
     * each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<InfoViewDTO>? = null

    override fun toJson(writer: JsonWriter, value_: InfoViewDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        this.imageDTOAdapter.toJson(writer, value_.image)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        this.nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("action")
        this.nullableInfoViewActionDTOAdapter.toJson(writer, value_.action)
        writer.name("secondaryAction")
        this.nullableInfoViewActionDTOAdapter.toJson(writer, value_.secondaryAction)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): InfoViewDTO {
        reader.beginObject()

        // Every bit starts set. Reading secondaryAction clears bit 4 (0x10), so an object that
        // supplies it leaves -1 and ~0x10 = -17.
        var mask0 = -1
        var image: ImageDTO? = null
        var title: String? = null
        var subtitle: String? = null
        var action: InfoViewActionDTO? = null
        var secondaryAction: InfoViewActionDTO? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped, which ignores unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null fails here via unexpectedNull, while an absent
                    // key fails later via missingProperty; a repeated key keeps its last value.
                    image = this.imageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    subtitle = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    action = this.nullableInfoViewActionDTOAdapter.fromJson(reader)
                }
                4 -> {
                    secondaryAction = this.nullableInfoViewActionDTOAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // -17 means secondaryAction was read, so no default is needed; any other mask, e.g. -1
        // when the key is absent, takes the reflective path.
        return if (mask0 == -17) {
            InfoViewDTO(
                    image = image ?: throw Util.missingProperty("image", "image", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    subtitle = subtitle,
                    action = action,
                    secondaryAction = secondaryAction
            )
        } else {
            // Only the default for secondaryAction is applied via the synthetic constructor
            val localConstructor: Constructor<InfoViewDTO> = this.constructorRef ?: InfoViewDTO::class.java.getDeclaredConstructor(ImageDTO::class.java, String::class.java, String::class.java,
                    InfoViewActionDTO::class.java, InfoViewActionDTO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    image ?: throw Util.missingProperty("image", "image", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    subtitle,
                    action,
                    secondaryAction,
                    mask0,
                    null
            )
        }
    }

    override fun toString(): String = StringBuilder(33).apply {
        append("GeneratedJsonAdapter(").append("InfoViewDTO").append(')')
    }.toString()
}
