/*
 * Receives the results of collectArticles and writes them into the view model's content, screen
 * and error flows. The id chosen at construction selects the branch: 0 handles ApiResult values
 * from the cart-mode pipeline, and any other id handles ready ArticlePagingState values from the
 * shopping-list pipeline.
 */
package app.articles;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.error.AppException;
import app.error.CauseException;
import app.ui3.MergeArticlesKt;

import kotlin.Unit;

import paging.ArticlePagingState;

import result.ApiFailure;
import result.ApiResult;
import result.ApiSuccess;

import kotlinx.coroutines.flow.FlowCollector;

public final class ArticleStateCollector implements FlowCollector {
    /**
     * 0 for ApiResult input; any other value for ArticlePagingState input.
     */
    public final int $id;
    public final ArticleListViewModel this$0;

    public ArticleStateCollector(ArticleListViewModel articleListViewModel, int id) {
        this.$id = id;
        this.this$0 = articleListViewModel;
    }

    @Override
    public final Object emit(Object p0, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.$id;
        ArticleListViewModel articleListViewModel = this.this$0;
        switch (i) {
            case 0:
                ApiResult result = (ApiResult) p0;
                if (result instanceof ApiSuccess) {
                    List articles = (List) ((ApiSuccess) result).value;
                    // The fetched page is merged with the articles already held in contentState,
                    // and the state copy also records whether this page came back empty.
                    ArrayList arrayListMergeArticles = new ArrayList(MergeArticlesKt.mergeArticles(articles, ((ArticlePagingState) articleListViewModel.contentStateAlias.getValue()).articles));
                    ArticlePagingState state = ArticlePagingState.copy((ArticlePagingState) articleListViewModel.contentStateAlias.getValue(), false, arrayListMergeArticles, null, articles.isEmpty(), 0, 16);
                    articleListViewModel.contentState.setValue(state);
                    // An empty merged list goes to the subclass's showResults instead of becoming
                    // Success.
                    if (!arrayListMergeArticles.isEmpty()) {
                        Success success = new Success(articleListViewModel.headInfo.title, articleListViewModel.mapActiveFilters(articleListViewModel.headInfo.facets), articleListViewModel.headInfo.displayOptions);
                        articleListViewModel.successState.setValue(success);
                    } else {
                        articleListViewModel.showResults(articleListViewModel.headInfo.displayOptions, articleListViewModel.mapActiveFilters(articleListViewModel.headInfo.facets));
                    }
                } else {
                    // A null from CartFavoritesMerger fails both instanceof checks and lands here,
                    // so it becomes a CauseException wrapping a fresh Throwable.
                    AppException error = result instanceof ApiFailure ? (AppException) ((ApiFailure) result).error : null;
                    if (error == null) {
                        error = new CauseException(new Throwable());
                    }
                    // With nothing on screen, the failure replaces the whole screen and is also
                    // sent to errorFlow; with articles already shown, the list stays and only the
                    // paging state carries the error.
                    if (((ArticlePagingState) articleListViewModel.contentStateAlias.getValue()).articles.isEmpty()) {
                        ErrorUiState uiState2 = new ErrorUiState(error);
                        articleListViewModel.successState.setValue(uiState2);
                        ErrorState loadingStateError = new ErrorState(error);
                        articleListViewModel.errorFlow.setValue(loadingStateError);
                    } else {
                        ArticlePagingState state2 = ArticlePagingState.copy((ArticlePagingState) articleListViewModel.contentStateAlias.getValue(), false, null, error, false, 0, 27);
                        articleListViewModel.contentState.setValue(state2);
                    }
                }
                return unit;
            default:
                // The shopping-list branch has already produced a full paging state; it is copied
                // and published, and Success is set each time, even for an empty list.
                ArticlePagingState paging = (ArticlePagingState) p0;
                articleListViewModel.contentState.setValue(ArticlePagingState.copy(paging, false, null, null, false, 0, 30));
                Success success2 = new Success(articleListViewModel.headInfo.title, articleListViewModel.mapActiveFilters(articleListViewModel.headInfo.facets), articleListViewModel.headInfo.displayOptions);
                articleListViewModel.successState.setValue(success2);
                return unit;
        }
    }
}
