package app.shoppinglist.data

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import app.shoppinglist.db.ShoppingListItem
import app.shoppinglist.db.Session
import app.storefinder.config.GetAppConfigUseCase
import article.ArticleKind
import info.body.Article
import timber.log.Timber
import result.fold
import java.util.UUID

class ShoppingListRepository(
    val dao: Session,
    val configRepo: GetAppConfigUseCase,
) {
    /**
     * Reads the sync flag from the app config. Any fetch error is logged and treated as sync
     * disabled.
     */
    suspend fun isSyncEnabled(): Boolean = configRepo.fetchConfig(ArticleKind.SEARCH_EAN).fold(
        success = { config -> config.shoppingList.addBrandToItemName },
        error = { e ->
            // Bei Fehler: keine Synchronisierung
            Timber.i(e)
            false
        }
    )

    suspend fun insertItem(item: ShoppingListItem) = dao.insertItems(item)
    suspend fun updateItem(item: ShoppingListItem) = dao.updateItems(item)
    fun observeItems() = dao.observeItems()
    suspend fun deleteItem(item: ShoppingListItem) = dao.deleteItems(item)
    suspend fun insertItems(vararg items: ShoppingListItem) = dao.insertItems(*items)
    suspend fun updateItems(vararg items: ShoppingListItem) = dao.updateItems(*items)
    suspend fun deleteItems(vararg items: ShoppingListItem) = dao.deleteItems(*items)

    /** The unchecked item with this text in this category, which a new entry of it joins. */
    suspend fun findMatching(text: String, categoryName: String) = dao.findMatching(text, categoryName)

    /**
     * Mengenänderung eines Artikels in der Einkaufsliste.
     * Löscht den Artikel beim Löschen oder beim Verringern von Menge 1, sonst wird die Menge angepasst.
     */
    suspend fun changeQuantity(
        article: Article,
        categoryName: String,
        action: QuantityUpdate
    ) {
        // An explicit delete, or a decrease from quantity 1, removes the entries with this SKU
        // instead of storing quantity 0.
        if ((article.shoppingListQuantity == 1 && action == QuantityUpdate.Decrease) || (action == QuantityUpdate.Delete)) {
            dao.deleteArticleBySku(article.sku)
        } else {
            val id = UUID.randomUUID().toString()

            // Name-Logik: Synchronisiert vs. Lokal
            val name = if (isSyncEnabled()) {
                // With sync enabled the brand is put in front, e.g. brand "X" and name "Milk" give
                // "X Milk". Without a brand the plain name is used.
                article.brand?.let { brand ->
                    brand + " " + article.name
                } ?: article.name
            } else article.name

            // Every action other than Increase subtracts one, e.g. 3 becomes 2. Delete and a
            // decrease from 1 are handled above.
            val newQuantity = if (action == QuantityUpdate.Increase) {
                article.shoppingListQuantity + 1
            } else {
                article.shoppingListQuantity - 1
            }
            // The article's entry on the list keeps its id, so the write replaces it.
            insertItem(
                ShoppingListItem(
                    id = findMatching(name, categoryName)?.id ?: id,
                    text = name,
                    isUserInput = false,
                    icon = null,
                    categoryName = categoryName,
                    sku = article.sku,
                    quantity = newQuantity
                )
            )
        }
    }
}
