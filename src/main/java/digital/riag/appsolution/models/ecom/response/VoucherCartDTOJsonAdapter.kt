/*
 * Converts VoucherCartDTO to and from a JSON object with Moshi's streaming API, handing each
 * property to a child adapter fetched from the Moshi instance once at construction. fromJson
 * gathers fields in any order and requires title, buttonLabel, items and codeItems. It builds the
 * object directly when link was read, and otherwise through a cached reflective constructor that
 * applies link's default.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import digital.riag.appsolution.models.response.LinkDTO
import digital.riag.appsolution.models.response.VoucherDTO
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class VoucherCartDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherCartDTO>() {

    /**
     * Cached default-arguments constructor, looked up on the first parse without link.
     */
    @Volatile
    private var constructorRef: Constructor<VoucherCartDTO>? = null

    /**
     * The order of these names fixes the indexes 0 to 4 used in fromJson, and any unlisted name
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "buttonLabel", "link", "items", "codeItems")

    /**
     * Shared by title and buttonLabel.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "title")

    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> = moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    private val listOfVoucherDTOAdapter: JsonAdapter<List<VoucherDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, VoucherDTO::class.java), emptySet(), "items")

    private val listOfCodeVoucherDTOAdapter: JsonAdapter<List<CodeVoucherDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, CodeVoucherDTO::class.java), emptySet(), "codeItems")

    override fun fromJson(reader: JsonReader): VoucherCartDTO {
        var title: String? = null
        var buttonLabel: String? = null
        var link: LinkDTO? = null
        var items: List<VoucherDTO>? = null
        var codeItems: List<CodeVoucherDTO>? = null
        // A set bit marks an optional parameter that was not read and keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null throws here, while an absent key fails later as a missing
                // property; a repeated key overwrites the earlier value.
                0 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> buttonLabel = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonLabel", "buttonLabel", reader)
                2 -> {
                    link = this.nullableLinkDTOAdapter.fromJson(reader)
                    // Clears bit 2, link's parameter position, even for a JSON null, so an
                    // explicit null overrides the default.
                    mask0 = mask0 and 4.inv()
                }
                3 -> items = this.listOfVoucherDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                4 -> codeItems = this.listOfCodeVoucherDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeItems", "codeItems", reader)
                -1 -> {
                    // Unknown keys are consumed and ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals ~4 only when link was read, so the plain constructor is enough; without
        // a link key the mask stays -1 and the else branch runs.
        if (mask0 == 4.inv()) {
            return VoucherCartDTO(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                buttonLabel = buttonLabel ?: throw Util.missingProperty("buttonLabel", "buttonLabel", reader),
                link = link,
                items = items ?: throw Util.missingProperty("items", "items", reader),
                codeItems = codeItems ?: throw Util.missingProperty("codeItems", "codeItems", reader),
            )
        } else {
            // Kotlin's default-arguments constructor takes the five properties, the int mask and a
            // marker.
            val localConstructor: Constructor<VoucherCartDTO> = this.constructorRef
                ?: VoucherCartDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    LinkDTO::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // With bit 2 still set, the constructor puts link's default in place of the null
            // passed; the last null fills the marker parameter.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                buttonLabel ?: throw Util.missingProperty("buttonLabel", "buttonLabel", reader),
                link,
                items ?: throw Util.missingProperty("items", "items", reader),
                codeItems ?: throw Util.missingProperty("codeItems", "codeItems", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VoucherCartDTO?) {
        if (value == null) {
            // Null values are rejected, not written, and wrapping the adapter with nullSafe
            // handles them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written in declaration order; how a null link appears depends on the
        // nullable adapter and the writer.
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("buttonLabel")
        this.stringAdapter.toJson(writer, value.buttonLabel)
        writer.name("link")
        this.nullableLinkDTOAdapter.toJson(writer, value.link)
        writer.name("items")
        this.listOfVoucherDTOAdapter.toJson(writer, value.items)
        writer.name("codeItems")
        this.listOfCodeVoucherDTOAdapter.toJson(writer, value.codeItems)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(VoucherCartDTO)".let { kotlin.text.StringBuilder(36).append(it).toString() }
}
