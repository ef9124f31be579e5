/*
 * Holds one text and a changed mask so an activity composable can be re-invoked: index 0 calls
 * labelText, 1 enableFeatureSwitch, others enableFeatureInfo.
 */
package app.devsettings.ui

import digital.riag.appsolution.devsettings.DeveloperSettingsActivity
import e1.h1_2
import l1.j_2

class DeveloperSettingsText(
    val activity: DeveloperSettingsActivity,
    val text: String,
    val changed: Int,
    val index: Int,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, composed: Int) {
        renderText(composer, composed)
    }

    fun renderText(composer: j_2, composed: Int) {
        when (index) {
            0 -> {
                // Bit 0 is forced on before H; for example, changed 8 becomes 9.
                val flags = h1_2.H(changed or 1)
                activity.labelText(flags, composer, text)
            }
            1 -> {
                activity.enableFeatureSwitch(h1_2.H(changed or 1), composer, text)
            }
            else -> {
                activity.enableFeatureInfo(h1_2.H(changed or 1), composer, text)
            }
        }
    }
}
