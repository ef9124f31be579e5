package app.articles

/** The state of an article list's result (the filter screen reads it): loading, the result with its facets, or an error. */
abstract class ViewState
