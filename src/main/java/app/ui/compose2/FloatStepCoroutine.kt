/*
 * Suspend step that ignores its nm.z_2 argument and scrolls host by delta.
 */
package app.ui.compose2

class FloatStepCoroutine(
    val host: ScrollSemanticState,
    val delta: Float,
) : suspend (nm.z_2) -> Unit {
    override suspend fun invoke(scope: nm.z_2) { host.scrollBy(delta) }
}
