package app.dsl

import android.view.WindowManager

/** The screen brightness a screen asks for: full, or the user's own setting. */
enum class ScreenMode(val brightness: Float) {
    MAX(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL),
    USER_DEFAULT(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE),
}
