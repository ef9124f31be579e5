package app.articles

/** What an article list screen shows: loading, the list, an error, or one of its empty or logged-out states. */
abstract class ArticleListScreenState
