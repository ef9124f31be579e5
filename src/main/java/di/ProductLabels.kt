package di

import app.categories.db.CategoryDbEntity
import digital.riag.appsolution.models.response.CategoryDTO

/**
 * Maps the config's categories to rows of the categories cache, stamped with the time of mapping.
 */
class ProductLabels {
    fun mapToDb(categories: List<CategoryDTO>): List<CategoryDbEntity> =
        categories.map { CategoryDbEntity(it.name, it.icon, it.items) }
}
