package app.tracking

import callbacks.UpdateCallback

/** Written for this build (the tree names it only): the article an action concerns, by sku and name. */
class ArticleContext(sku: String, name: String) : UpdateCallback(sku, name)
