/*
 * Loads the config and shows the given article. A successful fetch supplies the shopping list
 * flag; a failed one logs the error and shows the article with the flag off.
 */
package app.articledetail

import info.body.ArticleDetails
import result.ApiFailure
import result.ApiSuccess
import timber.log.Timber

/** Shows the article; the shopping list flag comes from the loaded config. */
suspend fun ArticleDetailViewModel.loadArticleDetail(it: ArticleDetails) {
            run {
                val cfg = configRepo.fetchConfig(null)
                when (cfg) {
                    is ApiSuccess -> {
                        val config = cfg.value
                        ArticleDetailViewModel.showArticle(this, it, config.shoppingListEnabled)
                    }
                    is ApiFailure -> {
                        val msg = cfg.error
                        Timber.e(msg)
                        // A failed config fetch never blocks the article from showing.
                        ArticleDetailViewModel.showArticle(this, it, false)
                    }
                }
            }
        }
