/*
 * Converts ImageSliderImageDTO to and from JSON with Moshi. The nested image object is delegated
 * to the ImageDTO adapter and the link to the LinkDTO adapter. Unknown keys are skipped.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class ImageSliderImageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSliderImageDTO>() {

    private val options = JsonReader.Options.of("image", "link")

    private val imageDTOAdapter: JsonAdapter<ImageDTO> = moshi.adapter(ImageDTO::class.java, setOf<Annotation>(), "image")
    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> = moshi.adapter(LinkDTO::class.java, setOf<Annotation>(), "link")

    /**
     * The return type is nullable, but the shown code either returns a DTO or throws.
     */
    override fun fromJson(reader: JsonReader): ImageSliderImageDTO? {
        var image: ImageDTO? = null
        var link: LinkDTO? = null

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            // The image must be present and non-null. Its own required fields are checked by the
            // ImageDTO adapter.
            0 -> image = imageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
            // An explicit null link and an absent link both leave link as null.
            1 -> link = nullableLinkDTOAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        return ImageSliderImageDTO(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            link = link
        )
    }

    /**
     * Refuses a null DTO. A null link is passed on to the nullable adapter instead.
     */
    override fun toJson(writer: JsonWriter, value: ImageSliderImageDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        imageDTOAdapter.toJson(writer, value.image)

        writer.name("link")
        nullableLinkDTOAdapter.toJson(writer, value.link)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(ImageSliderImageDTO)") }
}
