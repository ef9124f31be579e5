/*
 * Exposes the annotations returned by the supplied function for iteration and emptiness checks.
 * Lookup and presence checks by name pass this collection to helpers on h0_2.
 */
package app.collections

import app.reflect.h0_2
import ok.c_2
import ok.i_2

/** Implementation of [i_2] whose annotations are computed lazily by the given function. */
open class AnnotatedCollection(storageManager: bm.u_2, compute: () -> List<c_2>)
    : i_2 {
        private val annotationsLazy = bm.l_2(storageManager as bm.q_2, compute)
        private val annotations by annotationsLazy

        final override fun c(fqName: ll.c_2): c_2? =
                h0_2.U(this, fqName)

        /**
         * Unlike the other members, this is not final, so a subclass may answer emptiness
         * independently of what the iterator yields.
         */
        override fun isEmpty(): Boolean = annotations.isEmpty()

        final override fun iterator(): Iterator<c_2> =
                annotations.iterator()

        final override fun o(fqName: ll.c_2): Boolean =
                h0_2.d0(this, fqName)
}
