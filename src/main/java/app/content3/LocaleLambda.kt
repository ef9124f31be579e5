/*
 * Binds a LocaleState, a Context and a Locale into a two-argument callback. invoke casts the
 * composer and changed arguments and calls render. render shows CommonComposables.LocaleContent
 * when kind is 0 and CommonComposables.LocaleSummary for any other kind, and both get the same
 * item, context and locale.
 */
package app.content3

import android.content.Context
import common.CommonComposables
import e1.h1_2
import java.util.Locale
import kotlin.jvm.internal.Lambda
import state.LocaleState

class LocaleLambda(
    val item: LocaleState,
    val context: Context,
    val locale: Locale,
    val changed: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun render(composer: l1.j_2, flags: Int) {
        val kind = this.kind
        val l = locale
        val c = context
        val item = item
        val u = changed
        when (kind) {
            0 -> {
                // In both branches changed has its lowest bit set before H, so 4 becomes 5 and 5
                // stays 5.
                CommonComposables.LocaleContent(item, c, l, composer, h1_2.H(u or 1))
                return
            }

            else -> {
                CommonComposables.LocaleSummary(item, c, l, composer, h1_2.H(u or 1))
                return
            }
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                render(composer as l1.j_2, (changed as Number).toInt())
                return unit
            }

            else -> {
                render(composer as l1.j_2, (changed as Number).toInt())
                return unit
            }
        }
    }

}
