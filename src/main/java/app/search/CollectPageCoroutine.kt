package app.search

internal suspend fun collectPage(
    viewModel: ArticleSearchViewModel,
    query: String
) {
    // Kind 1 appends each Right page to page state, or records a Left error.
    viewModel.searchArticles(query).collect(ResultCollector(viewModel, 1))
}
