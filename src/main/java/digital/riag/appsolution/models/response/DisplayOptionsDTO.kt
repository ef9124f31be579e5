/*
 * Every property has a default, so DisplayOptionsDTO() shows filters, sets no tag count or layout,
 * and offers no sorting options.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayOptionsDTO(
        val showFilters: Boolean = true,
        val initialSubcategoryTagCount: Int? = null,
        val articleLayout: ArticleLayoutDTO? = null,
        val availableSorting: List<SortingOption> = emptyList()
)
