/*
 * Passes value to h on AppEvents.intEvents and suspends until h returns.
 */
package app.main

import events.AppEvents

suspend fun emitAt(value: Int) {
    AppEvents.intEvents.h(value)
}
