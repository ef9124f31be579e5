/*
 * ArticlePageResponseMapper turns the head of an article page response into an ArticlePageModel.
 * It copies the title, display options, facets and subcategories, and converts the layout through
 * toArticleLayout.
 */
package page

import digital.riag.appsolution.models.response.ArticleLayoutDTO
import digital.riag.appsolution.models.response.ArticlePageResponseDTO
import model.ArticleLayout
import model.ArticlePageModel

/**
 * Maps the head of an article page from the backend into the app's page model.
 */
class ArticlePageResponseMapper {

    /**
     * total is narrowed with toInt(), and a missing layout falls back to LIST.
     */
    fun toArticlePage(dto: ArticlePageResponseDTO): ArticlePageModel? =
        ArticlePageModel(
            title = dto.title,
            total = dto.total.toInt(),
            layout = toArticleLayout(dto.displayOptions.articleLayout) ?: ArticleLayout.LIST,
            showFilters = dto.displayOptions.showFilters,
            initialSubcategoryTagCount = dto.displayOptions.initialSubcategoryTagCount,
            sortings = dto.displayOptions.availableSorting,
            facets = dto.facets,
            subcategories = dto.subcategories,
        )

    /**
     * This when maps each DTO layout to the constant of the same name and maps null to null. It
     * covers every case, so adding a DTO constant stops compilation until a branch is added.
     */
    fun toArticleLayout(dto: ArticleLayoutDTO?): ArticleLayout? = when (dto) {
        ArticleLayoutDTO.GRID -> ArticleLayout.GRID
        ArticleLayoutDTO.LIST -> ArticleLayout.LIST
        ArticleLayoutDTO.SLIDER -> ArticleLayout.SLIDER
        null -> null
    }
}
