/*
 * Carries compact and detailed price summaries, each a list of item lists, plus the article lines.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceInfoDisplayDTO(
    val compact: List<List<PriceSummaryItemDTO>>,
    val detailed: List<List<PriceSummaryItemDTO>>,
    val articles: List<PriceSummaryArticleDTO>,
)
