/*
 * Reads and writes PriceInfoDisplayDTO as a JSON object with the keys compact, detailed and
 * articles. One nested-list adapter obtained from Moshi serves both compact and detailed, and a
 * second one handles the article list. fromJson gathers each value into a nullable local and
 * builds the DTO only after endObject, so all three keys are required.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PriceInfoDisplayDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceInfoDisplayDTO>() {

    /**
     * selectName returns the position of the matched key in this list, so in fromJson 0 is
     * compact, 1 is detailed and 2 is articles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("compact", "detailed", "articles")

    private val listOfListOfPriceSummaryItemDTOAdapter: JsonAdapter<List<List<PriceSummaryItemDTO>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(List::class.java, PriceSummaryItemDTO::class.java)
            ),
            emptySet(),
            "compact"
        )

    private val listOfPriceSummaryArticleDTOAdapter: JsonAdapter<List<PriceSummaryArticleDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PriceSummaryArticleDTO::class.java),
            emptySet(),
            "articles"
        )

    override fun fromJson(reader: JsonReader): PriceInfoDisplayDTO {
        var compact: List<List<PriceSummaryItemDTO>>? = null
        var detailed: List<List<PriceSummaryItemDTO>>? = null
        var articles: List<PriceSummaryArticleDTO>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> compact = listOfListOfPriceSummaryItemDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compact", "compact", reader)
                1 -> detailed = listOfListOfPriceSummaryItemDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailed", "detailed", reader)
                2 -> articles = listOfPriceSummaryArticleDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles", "articles", reader)
                -1 -> {
                    // Keys outside options give -1 and are skipped together with their values, so
                    // extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null, which raises missingProperty instead of
        // building a partial DTO.
        return PriceInfoDisplayDTO(
            compact = compact ?: throw Util.missingProperty("compact", "compact", reader),
            detailed = detailed ?: throw Util.missingProperty("detailed", "detailed", reader),
            articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceInfoDisplayDTO?) {
        // Null values are rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are always written in the fixed order compact, detailed, articles, whatever order
        // they were read in.
        writer.name("compact")
        listOfListOfPriceSummaryItemDTOAdapter.toJson(writer, value.compact)

        writer.name("detailed")
        listOfListOfPriceSummaryItemDTOAdapter.toJson(writer, value.detailed)

        writer.name("articles")
        listOfPriceSummaryArticleDTOAdapter.toJson(writer, value.articles)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 matches the length of the appended text, so the builder never has to
        // grow.
        return buildString(41) {
            append("GeneratedJsonAdapter(PriceInfoDisplayDTO)")
        }
    }
}
