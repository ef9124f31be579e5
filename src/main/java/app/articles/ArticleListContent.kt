package app.articles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import cz.penny.app.R
import digital.riag.appsolution.articledetail.presentation.openArticleDetail
import info.body.Article
import paging.ArticlePagingState

internal class ArticleListContent(
    private val fragment: ComposeFragment
) {
    @Composable
    fun content() {
        // The initial value is null, so nothing is drawn until the view model emits a first screen
        // state.
        val screenState = fragment.viewModel.successState.collectAsState(null)
        val pagingState = fragment.viewModel.contentState.collectAsState()
        val value = screenState.value as ArticleListScreenState?
        if (value != null) {
            // Runs on every recomposition that has a non-null screen state.
            fragment.handleState(value)
            // Stand-in for ArticlePageContent.ArticleListContent (kept out of the build): the
            // states and the article rows as plain texts, with the same actions (0 login, 3 reload).
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                when (value) {
                    is LoggedOutState -> {
                        Text(stringResource(R.string.ArticleList_LoggedOut))
                        Button(onClick = { ArticleListAction(0, fragment).invoke() }) { Text(stringResource(R.string.ArticleList_Login)) }
                    }
                    is ErrorUiState -> Button(onClick = { ArticleListAction(3, fragment).invoke() }) { Text(stringResource(R.string.ArticleList_Retry)) }
                    is Success -> (pagingState.value as ArticlePagingState).articles.forEach {
                        val article = it as Article
                        val context = LocalContext.current
                        Text(article.name, style = MaterialTheme.typography.subtitle1, modifier = Modifier.clickable { openArticleDetail(context, article) })
                        Text(listOfNotNull(article.price?.price, article.pieceDescription).joinToString("  "))
                    }
                    is LoadingUiState -> {}
                    else -> Text(stringResource(R.string.ArticleList_Empty))
                }
            }
        }
    }

    @Composable
    fun themed() {
        AppTheme.ProvideTheme(content = { content() })
    }
}
