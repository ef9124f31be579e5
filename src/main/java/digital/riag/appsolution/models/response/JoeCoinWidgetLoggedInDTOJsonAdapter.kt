/*
 * Converts JoeCoinWidgetLoggedInDTO to and from a JSON object with the required integer keys coins
 * and vouchers and an optional link. One Int adapter serves both counts, and a nullable LinkDTO
 * adapter serves link. The item type passed to ContentPageItemDTO is neither written nor read
 * here; the constructor supplies it.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JoeCoinWidgetLoggedInDTOJsonAdapter(moshi: Moshi) : JsonAdapter<JoeCoinWidgetLoggedInDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("coins", "vouchers", "link")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "coins")
    private val nullableLinkDTOAdapter: JsonAdapter<LinkDTO?> = moshi.adapter(LinkDTO::class.java, emptySet(), "link")

    override fun toJson(writer: JsonWriter, value_: JoeCoinWidgetLoggedInDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coins")
        this.intAdapter.toJson(writer, value_.coins)
        writer.name("vouchers")
        this.intAdapter.toJson(writer, value_.vouchers)
        writer.name("link")
        this.nullableLinkDTOAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): JoeCoinWidgetLoggedInDTO {
        reader.beginObject()

        // Boxed nullable locals separate an absent count from 0: {"coins":0} yields 0, while
        // omitting coins throws missingProperty.
        var coins: Int? = null
        var vouchers: Int? = null
        var link: LinkDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys, including any type field in the input, are skipped rather than
                    // causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    coins = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins", reader)
                }
                1 -> {
                    vouchers = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vouchers", "vouchers", reader)
                }
                2 -> {
                    // A JSON null and an absent link both give a null link.
                    link = this.nullableLinkDTOAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        return JoeCoinWidgetLoggedInDTO(
                coins = coins ?: throw Util.missingProperty("coins", "coins", reader),
                vouchers = vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader),
                link = link
        )
    }

    /**
     * 46 = 21 for the prefix + 24 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(46).apply {
        append("GeneratedJsonAdapter(").append("JoeCoinWidgetLoggedInDTO").append(')')
    }.toString()
}
