/*
 * Returns p1.h[p2], reading a_2's h member with the given d0_2 as index.
 */
package app.metadata

import app.metadata.a_2
import app.metadata.d0_2

object PropertyValueLookup : Function2<a_2, d0_2, Any?> {
    override fun invoke(
        p1: a_2,
        p2: d0_2,
    ): Any? {
        return p1.h[p2]
    }
}
