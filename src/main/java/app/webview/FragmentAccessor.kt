/*
 * Callback whose result depends on type: 0 finishes the hosting activity if one is attached and
 * returns Unit, and 1 returns the system Vibrator. From API S onward that Vibrator comes from
 * VibratorManager. Any other type returns viewModelFactory, so callers must cast the result.
 */
package app.webview

import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

class FragmentAccessor(
    private val fragment: WebViewFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any =
        when (type) {
            0 -> {
                fragment.activity?.finish()
                Unit
            }
            1 ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (fragment.requireActivity().getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
                } else {
                    fragment.requireActivity().getSystemService("vibrator") as Vibrator
                }
            else -> fragment.viewModelFactory
        }
}
