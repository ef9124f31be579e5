package app.articledetail;

/**
 * Written for this build (the tree names it only): what the article detail screen shows, one of
 * LoadingState, SuccessState and ErrorState.
 */
public abstract class ArticleDetailState {
}
