package di

import app.categories.db.CategoryDbEntity
import digital.riag.appsolution.models.response.CategoryDTO

/**
 * Maps the cached category rows back to the config's categories.
 */
class ProductFlags {
    fun mapToDto(categories: List<CategoryDbEntity>): List<CategoryDTO> =
        categories.map { CategoryDTO(it.name, it.icon, it.items.map { item -> item as String }) }
}
