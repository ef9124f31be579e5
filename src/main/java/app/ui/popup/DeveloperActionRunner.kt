/*
 * One no-argument callback type serves four unrelated actions, chosen by kind. The five
 * constructor slots are untyped, and each branch casts them to what it needs, so a mismatched slot
 * throws ClassCastException when the callback runs. Only the last branch returns a value; the
 * others return Unit.
 */
package app.ui.popup

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.ui.platform.l_2
import cz.penny.app.R
import digital.riag.appsolution.devsettings.DeveloperSettingsActivity
import model.ModelKey
import resources.resolveText
import runtime.MutableValue
import screen.ScreenState
import session.SessionHolder
import settings.SettingKey
import settings.SettingValue
import state.SelectionSource
import state.StateReducer
import strings.TextValue
import text.StyledText
import toggle.FeatureToggle
import unit.Direction

/**
 * Action callbacks: popup parameter update, copying a number to the clipboard,
 * storing a developer setting and reducing screen state
 */
class DeveloperActionRunner(
    private val owner: Any?,
    private val key: Any?,
    private val value: Any?,
    private val state: Any?,
    private val visibleState: Any?,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (owner as PopupController).updateParameters(key as () -> Unit, value as PopupSettings, state as String, visibleState as Direction)
            }
            1 -> {
                val context = value as Context
                val copied = StyledText(resolveText(key as TextValue, context), null, 6)
                (owner as l_2).a(copied)
                // Newer Android versions show their own confirmation when the clipboard changes
                if (Build.VERSION.SDK_INT <= 32) {
                    // The toast is kept in a shared mutable holder so that a repeated call cancels
                    // the previous toast before showing the new one, instead of stacking them.
                    val toastState = state as MutableValue
                    val toast1 = toastState.value as Toast?
                    toast1?.cancel()
                    // The resolved visibleState text is formatted into the string resource; a
                    // duration of 0 is Toast.LENGTH_SHORT.
                    toastState.value = Toast.makeText(context, context.getString(R.string.loyaltyCard_copyNumberMessage, resolveText(visibleState as TextValue, context)), 0)
                    val toast2 = toastState.value as Toast?
                    toast2?.show()
                }
            }
            2 -> {
                val activity = owner as DeveloperSettingsActivity
                val settingValue = value as SettingValue
                // The override map and the state holder receive the same SettingValue instance, so
                // the stored override and the observed holder stay in step.
                activity.overrides.put(key as SettingKey, settingValue); (state as MutableValue).value = settingValue; (visibleState as MutableValue).value = false
            }
            else -> {
                val reducer = (owner as SessionHolder).handler as StateReducer
                val modelKey = key as ModelKey
                val screenState = value as ScreenState
                // When there is no current entry, the selection becomes null and the copy is built
                // with a null selection.
                val entry = (state as SelectionSource).current()
                val selection = entry?.selection()
                val withSelection = ScreenState.copyWith(screenState, 0, false, null, selection, 31)
                // The toggle copy is built on top of the selection copy, so the reducer receives a
                // state that carries both changes.
                val withToggle = ScreenState.copyWith(withSelection, 0, (visibleState as FeatureToggle).isEnabled(), null, null, 59)
                return reducer.reduce(modelKey, withToggle)
            }
        }
        return Unit
    }
}
