/*
 * Packs five steps behind one two-argument suspend function, chosen by kind: emit the first
 * non-default FlowState, log a read error and emit SessionData(true), merge two maps, check two
 * text fields for text, or pass a session's version to an action. The kind-only constructor must
 * be given 0 to 3, because any other kind reaches the !! checks with a null session and action.
 */
package flow.support

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import session.ArticleSession
import store.SessionData
import app.cart.TextFieldState
import version.AndroidVersion

class SessionLoader private constructor(
    private val kind: Int,
    private val session: ArticleSession?,
    private val applyAction: (suspend (AndroidVersion) -> Unit)?,
) : suspend (Any?, Any?) -> Any? {

    constructor(kind: Int) : this(kind, null, null)

    constructor(
        session: ArticleSession,
        applyAction: suspend (AndroidVersion) -> Unit,
    ) : this(4, session, applyAction)

    /** Runs the step selected by [kind] on the two given values. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            0 -> (first as FlowCollector<FlowState>).loadFirstNonDefault(second as Array<FlowState>)
            1 -> (first as FlowCollector<Any?>).logReadError(second as Throwable)
            2 -> mergeMaps(first as Map<*, *>, second as Map<*, *>)
            3 -> bothNonEmpty(first as TextFieldState, second as TextFieldState)
            else -> applySession(session!!, applyAction!!)
        }

    private suspend fun FlowCollector<FlowState>.loadFirstNonDefault(values: Array<FlowState>) {
        (values.firstOrNull { it != DefaultFlowState } ?: DefaultFlowState).also { loadedSession ->
            emit(loadedSession)
        }
    }

    private suspend fun FlowCollector<Any?>.logReadError(e: Throwable) {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", e)
        // After logging, SessionData(true) is emitted in place of the stored data, so collectors
        // still receive a value.
        emit(SessionData(true))
    }

    /**
     * On duplicate keys the stored map wins, for example {a=1} + {a=2} gives {a=2}.
     */
    private fun mergeMaps(current: Map<*, *>, stored: Map<*, *>) = current + stored

    /** Checks whether both text fields contain non-empty text. */
    private fun bothNonEmpty(left: TextFieldState, right: TextFieldState): Boolean =
        left.text.isNotEmpty() && right.text.isNotEmpty()

    /** Runs the given action with the session's version. */
    private suspend fun applySession(
        session: ArticleSession,
        applyAction: suspend (AndroidVersion) -> Unit,
    ) {
        val action = session.version
        applyAction.invoke(action)
    }
}
