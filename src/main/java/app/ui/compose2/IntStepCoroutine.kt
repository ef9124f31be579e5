/*
 * Suspend step that ignores its nm.z_2 argument and calls host.scrollToIndex with steps.
 */
package app.ui.compose2

class IntStepCoroutine(
    val host: ScrollSemanticState,
    val steps: Int,
) : suspend (nm.z_2) -> Unit {
    override suspend fun invoke(scope: nm.z_2) { host.scrollToIndex(steps) }
}
