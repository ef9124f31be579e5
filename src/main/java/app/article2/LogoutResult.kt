package app.article2

/** Written for this build (the tree names it only): the outcome of a logout the content page reports. */
interface LogoutResult
