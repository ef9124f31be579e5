package app.categories.db

import java.time.LocalDateTime

/**
 * Room DAO of the cached shopping-list categories (table Categories). CategoriesDaoImpl is the
 * implementation CategoriesDb hands out.
 */
interface CategoriesDao {
    /** When the cached categories were stored, or null when none are. */
    suspend fun getCreationDate(): LocalDateTime?

    suspend fun getAll(): List<CategoryDbEntity>

    /** Replaces the cached categories with these, in one transaction. */
    suspend fun replaceAll(categories: List<CategoryDbEntity>)
}
