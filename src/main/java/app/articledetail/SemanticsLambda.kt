package app.articledetail

import v2.SemanticsScope
import v2.SemanticsUtils

/** Semantics block that applies a single property to its receiver. */
object SemanticsLambda : Function1<SemanticsScope, Unit> {
    /**
     * Holds no state, so this single instance serves every semantics block.
     */
    override fun invoke(receiver: SemanticsScope) { SemanticsUtils.applySemantics(receiver) }
}
