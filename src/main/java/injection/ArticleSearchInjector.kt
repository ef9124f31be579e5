package injection

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.articles2.ArticleRepository
import app.di.ContentPageInjector
import app.di2.AppComponentOwner
import app.search.ArticleSearchViewModel
import di.AppGraph
import javax.inject.Provider
import page.ArticlePageResponseMapper

/**
 * Written for this build (the tree names it only): the article search screen's part of the
 * application's graph and the factory of its view model.
 */
object ArticleSearchInjector {
    @JvmField
    val holder = Holder()

    class Holder {
        fun get(context: Context) = ArticleSearchComponent((context.applicationContext as AppComponentOwner).appGraph)
    }
}

class ArticleSearchComponent(graph: AppGraph) {
    val appComponent = AppComponent(graph)
    val viewModelFactoryProvider = Provider<ViewModelProvider.Factory> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ArticleSearchViewModel(
                ArticleRepository(graph.network.articlePageApi, ContentPageInjector.contentPageMapper().articleMapper,
                    ArticlePageResponseMapper(), graph.cartState),
                graph.shoppingListRepository, graph.cartState, graph.appConfig, graph.referenceHolder, graph.application,
            ) as T
        }
    }

    /** The application's graph as the screen's dependencies. */
    class AppComponent(graph: AppGraph) {
        val dependencyProvider = Provider<AppGraph> { graph }
    }
}
