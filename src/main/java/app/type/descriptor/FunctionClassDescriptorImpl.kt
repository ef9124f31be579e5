package app.type.descriptor

import bm.u_2
import vl.j_2

/**
 * Member scope of a [FunctionClassDescriptor]. Kinds with ordinal 0 and 1 contribute one
 * entry built by `gj.a_2.f` (with the flag off and on), every other kind contributes none.
 */
class FunctionClassDescriptorImpl(
    manager: u_2,
    classSupertypesProposer: nk.f_2,
) : j_2(manager, classSupertypesProposer) {

    override fun h(): List<Any?> {
        val st = b as FunctionClassDescriptor
        // Only the ordinal of st.w counts, so reordering that enum's constants changes which kinds
        // get an entry.
        return when (st.w.ordinal) {
            0 -> listOf(gj.a_2.f(st, false))
            1 -> listOf(gj.a_2.f(st, true))
            else -> emptyList()
        }
    }
}
