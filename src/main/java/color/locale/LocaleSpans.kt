package color.locale

import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale

/**
 * Utility methods for locale-based text configuration.
 *
 * This file is specific to Android (uses android.os.LocaleList and android.text.style.LocaleSpan).
 */
object LocaleSpans {

    /** Creates an Android LocaleSpan from multiple locales. */
    fun toLocaleSpan(localeList: androidx.compose.ui.text.intl.LocaleList): Any {
        // Each platform locale is cast to AndroidLocale, so a list holding any other locale type
        // throws ClassCastException. List order is kept, and LocaleList treats earlier entries as
        // preferred.
        val androidLocales =
            localeList
                .map { (it.platformLocale as AndroidLocale).javaLocale }
                .toTypedArray()
                .let { LocaleList(*it) }
        return LocaleSpan(androidLocales)
    }

    /** Sets text locales on an Android TextPaint. */
    fun applyTextLocales(textPaint: f3.d_2, localeList: androidx.compose.ui.text.intl.LocaleList) {
        // Same conversion as toLocaleSpan; keep both in step.
        val androidLocales =
            localeList
                .map { (it.platformLocale as AndroidLocale).javaLocale }
                .toTypedArray()
                .let { LocaleList(*it) }
        textPaint.setTextLocales(androidLocales)
    }
}
