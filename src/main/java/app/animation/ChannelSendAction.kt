/*
 * Sends a fixed value to a channel without suspending, each time it is invoked.
 */
package app.animation

import kotlinx.coroutines.channels.Channel

class ChannelSendAction(private val channel: Channel<Any?>, private val value: Any?) : () -> Unit {

    override operator fun invoke() {
        channel.trySend(value)
    }

}
