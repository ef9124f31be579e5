/*
 * Maps a filter to the simple name of its runtime class.
 */
package flow.support

import weltelio.SpecFilter

object SimpleNameMapper : (SpecFilter) -> String {
    override fun invoke(it: SpecFilter): String = it::class.java.simpleName
}
