package app.articledetail

import info.body.ArticleDetails
import app.base.ApiFailure
import app.base.ApiSuccess
import app.logging.Logger

/** Shows the article; unless the default config is used, the flag comes from the loaded config. */
suspend fun ArticleDetailViewModel.loadArticleDetail(it: ArticleDetails) {
            // The default config skips the fetch, and the article is shown with the flag off.
            if (useDefaultConfig) {
                showArticle(it, false)
            } else {
                val cfg = configRepo.fetchConfig(null)
                when (cfg) {
                    is ApiSuccess -> {
                        val config = cfg.value
                        showArticle(it, config.features.enabled)
                    }
                    is ApiFailure -> {
                        // A failed fetch is logged, and the article is still shown with the flag
                        // off rather than left unshown.
                        val msg = cfg.error
                        Logger.logError(msg)
                        showArticle(it, false)
                    }
                }
            }
        }
