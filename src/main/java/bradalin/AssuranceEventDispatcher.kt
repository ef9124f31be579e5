/*
 * Routes incoming Assurance events for a host's session. A start-forwarding event makes the
 * session connected: it resumes the event queue, updates the status UI and the floating button,
 * notifies connection listeners, optionally sends shared-state events, then tells every plugin.
 * Any other event goes to the plugins registered for its vendor, filtered by each plugin's handled
 * type.
 */
package bradalin

import com.adobe.marketing.mobile.SharedStateResolution
import datareader.DataReaders
import java.util.ArrayList
import logging.PluginLogger

class AssuranceEventDispatcher(private val receiver: BradaLinHost) : (AssuranceEvent) -> Unit {

    override fun invoke(event: AssuranceEvent) {
        // The constant comes first in the comparison, so a null event type falls to the
        // plugin-routing branch instead of throwing.
        if ("startEventForwarding" == event.eventType()) {
            val session = receiver.session

            val eventQueue = session.eventQueue
            // Forwarding is enabled before resume(), so whatever the queue releases on resume
            // already sees the flag.
            eventQueue.isForwarding = true
            eventQueue.resume()

            val presentation = session.presentation
            presentation.statusUi?.showConnected()
            val button = presentation.button
            // A missing button or status UI is skipped, and the remaining connection steps still
            // run.
            if (button != null) {
                button.setConnectionState(ConnectionState.CONNECTED)
                button.visible = true
                button.show(button.hostProvider.current())
            }
            presentation.logStatus(1, "Assurance connection established.")

            for (listener in session.connectionListeners) {
                listener?.onConnected()
            }

            if (session.forwardSharedStates) {
                val collector = session.stateCollector
                val stateEvents = ArrayList<AssuranceEvent>()
                // Reads the event hub's shared state with ANY resolution; state events are built
                // only from a set, non-empty state.
                val result = collector.extensionRuntime.readSharedState(
                    "com.adobe.module.eventhub",
                    collector.currentEvent,
                    false,
                    SharedStateResolution.ANY
                )
                if (SharedStateCollector.isSet(result)) {
                    val hubState = result.value
                    if (!MapChecks.isNullOrEmpty(hubState)) {
                        stateEvents.addAll(collector.sharedStateEvents("com.adobe.module.eventhub", "EventHub State"))
                        val extensions = DataReaders.readMap(Any::class.java, hubState, "extensions", null)
                        if (extensions != null) {
                            for (name in extensions.keys) {
                                // A non-map extension entry makes the cast throw, and the name
                                // falls back to the key. A map without friendlyName gives null,
                                // which is formatted as "null State". Example: friendlyName "Foo"
                                // gives "Foo State".
                                val friendlyName: String? = try {
                                    (extensions[name] as Map<*, *>)["friendlyName"] as String?
                                } catch (e: Exception) {
                                    name
                                }
                                stateEvents.addAll(collector.sharedStateEvents(name, String.format("%s State", friendlyName)))
                            }
                        }
                    }
                }
                // State events are collected first and sent afterwards, with the hub's own state
                // ahead of each extension's.
                for (stateEvent in stateEvents) {
                    session.sendEvent(stateEvent)
                }
            }

            // tell every registered plugin that the session is connected
            for (plugins in session.pluginManager.pluginsByVendor.values) {
                for (plugin in plugins) {
                    plugin.onSessionConnected()
                }
            }
        } else {
            val pluginList: Collection<BradaLin>? =
                receiver.session.pluginManager.pluginsByVendor[event.vendor]

            // Events whose vendor has no plugin list are logged and dropped.
            if (pluginList == null) {
                PluginLogger.log(
                    "Assurance",
                    "BradaLinManager",
                    java.lang.String.format(
                        "There are no plugins registered to handle incoming Assurance event with vendor : %s",
                        event.vendor
                    )
                )
            } else {
                for (plugin in pluginList) {
                    val registeredType: String? = plugin.handledEventType()

                    // Plugins that report a null, empty or "none" type never receive events.
                    if (registeredType == null ||
                        registeredType.isEmpty() ||
                        "none" == registeredType
                    ) {
                        continue
                    }

                    // A "wildcard" plugin receives every event of its vendor; all other plugins
                    // receive only events of their matching type.
                    if ("wildcard" == registeredType || registeredType == event.eventType()) {
                        plugin.onEventReceived(event)
                    }
                }
            }
        }
    }
}
