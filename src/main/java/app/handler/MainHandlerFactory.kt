/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package app.handler

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
