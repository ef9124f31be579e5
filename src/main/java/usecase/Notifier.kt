package usecase

import android.content.Context
import app.storefinder.config.Settings
import app.store2.Store
import cz.penny.app.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Tells whether a store is temporarily closed: the text to show while its closure lasts or is
 * ahead, or null when there is none or it is over.
 */
class Notifier(private val context: Context, private val timeProvider: Settings) {
    operator fun invoke(store: Store): String? {
        val closed = store.temporaryClosed ?: return null
        val today = timeProvider.now().toLocalDate()
        if (today.isAfter(closed.end)) return null
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        return if (today.isBefore(closed.start)) {
            context.getString(R.string.storefinder_closed_from, formatter.format(closed.start), formatter.format(closed.end))
        } else {
            context.getString(R.string.storefinder_closed_until, formatter.format(closed.end))
        }
    }
}
