/*
 * Accepts a model node only when its resolved type is a MarkerType.
 */
package app.filter

import app.model.ModelNode
import app.model.type.MarkerType

internal object ItemTypeFilter : (ModelNode) -> Boolean {

    override fun invoke(it: ModelNode): Boolean = when (it.resolveType()) {
        is MarkerType -> true
        else -> false
    }
}
