/*
 * Collects this qm.g_2 through b into a ForwardingCollector that wraps handler, tagged 0.
 */
package app.main

import handlers.EventHandler

suspend fun qm.g_2.collectSafely(handler: EventHandler) {
    b(ForwardingCollector(handler, 0))
}
