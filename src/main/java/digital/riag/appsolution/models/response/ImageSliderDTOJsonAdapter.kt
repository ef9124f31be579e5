/*
 * Converts ImageSliderDTO to and from JSON with Moshi. Both images and slidingSpeed are required,
 * and there are no defaults, so the constructor is called directly with no mask. Each list element
 * is handled by the adapter Moshi returns for ImageSliderImageDTO. Only these two fields are read
 * or written.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class ImageSliderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSliderDTO>() {

    private val options = JsonReader.Options.of("images", "slidingSpeed")

    /**
     * Requested through a parameterized List type so that element conversion is delegated rather
     * than done here.
     */
    private val listOfImageSliderImageDTOAdapter = moshi.adapter<List<ImageSliderImageDTO>>(
        Types.newParameterizedType(List::class.java, ImageSliderImageDTO::class.java),
        setOf<Annotation>(),
        "images"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf<Annotation>(), "slidingSpeed")

    override fun fromJson(reader: JsonReader): ImageSliderDTO {
        var images: List<ImageSliderImageDTO>? = null
        var slidingSpeed: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null list or speed throws unexpectedNull. An empty array is accepted as an
                // empty list.
                0 -> images = listOfImageSliderImageDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                1 -> slidingSpeed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slidingSpeed", "slidingSpeed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty here. If a key appears twice, the last value read
        // is used.
        return ImageSliderDTO(
            images = images ?: throw Util.missingProperty("images", "images", reader),
            slidingSpeed = slidingSpeed ?: throw Util.missingProperty("slidingSpeed", "slidingSpeed", reader)
        )
    }

    /**
     * Writes images before slidingSpeed. The elements are serialized by the list adapter.
     */
    override fun toJson(writer: JsonWriter, value: ImageSliderDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("images")
        listOfImageSliderImageDTOAdapter.toJson(writer, value.images)

        writer.name("slidingSpeed")
        intAdapter.toJson(writer, value.slidingSpeed)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ImageSliderDTO)") }
}
