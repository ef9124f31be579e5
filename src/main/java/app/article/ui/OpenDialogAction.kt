package app.article.ui

import android.content.Context
import info.body.Article
import app.dsl.ActivityRoute
import app.ui.ShoppingBarContent

class OpenDialogAction(
    val context: Context,
    val item: Article,
    val kind: Int,
) : () -> Unit {
    fun openDialog() {
        // The article is wrapped with the given action kind before the route is started.
        ShoppingBarContent.activityName(
            context,
            ActivityRoute,
            ArticleListItemAction(item, kind),
        )
    }

    override fun invoke() {
        this.openDialog()
    }
}
