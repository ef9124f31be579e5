/*
 * Handles the result of an event history request in one of two ways, chosen by direction. With 0,
 * the result is an insert outcome, and a false value logs an error naming the event's id. Any
 * other value stores the integer result on target and releases the latch held in payload.
 */
package mobile.core.event

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventHistoryResultHandler
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.v_2
import kotlin.jvm.internal.x_2
import logging.Logger

class EventHistoryCallback(
    @JvmField val direction: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : EventHistoryResultHandler<Any> {

    override fun call(obj: Any?) {
        val target = target
        val payload = payload

        // Direction 0 expects a Boolean result and every other value expects an Int, so a result
        // of the wrong type throws ClassCastException.
        when (direction) {
            0 -> {
                val success = obj as Boolean
                if (!success) {
                    val eventUid = ((payload as x_2).q as Event).b
                    Logger.error(
                        "MobileCore",
                        "EventHub",
                        "Failed to insert Event($eventUid) into EventHistory database")
                }
            }
            else -> {
                val t = target as v_2
                val p = payload as CountDownLatch
                val count = obj as Int
                t.q = count
                // The count is stored before the latch is released, so a thread waiting on the
                // latch sees the count once it wakes.
                p.countDown()
            }
        }
    }
}
