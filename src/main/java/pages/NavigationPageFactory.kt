package pages

import app.navigation.AppInboxPage
import app.navigation.ArticleCategoriesPage
import app.navigation.ArticlePage
import app.navigation.ArticleSearchPage
import app.navigation.ContentPage
import app.navigation.MyProductsPage
import app.navigation.NavigationPage
import app.navigation.ShoppingCartPage
import app.navigation.ShoppingListPage
import app.navigation.StoreFinderPage
import app.navigation.TabPage

/**
 * Makes the page a configured name stands for: the fixed pages by their name, the pages with a
 * codename by their route ("contentpage/home"), the inverse of NavigationPage.getRoute().
 */
object NavigationPageFactory {
    @JvmStatic
    fun createPage(name: String): NavigationPage {
        val kind = name.substringBefore('/')
        val codename = name.substringAfter('/', "")
        return when (kind) {
            "storefinder" -> StoreFinderPage()
            "shoppinglist" -> ShoppingListPage()
            "articlecategories" -> ArticleCategoriesPage()
            "myproducts" -> MyProductsPage()
            "appinbox" -> AppInboxPage()
            "contentpage" -> ContentPage(codename)
            "articlepage" -> ArticlePage(codename)
            "articlesearch" -> ArticleSearchPage(codename)
            "tabpage" -> TabPage(codename)
            "shoppingcart" -> ShoppingCartPage(codename)
            else -> throw IllegalArgumentException("unknown page $name")
        }
    }
}
