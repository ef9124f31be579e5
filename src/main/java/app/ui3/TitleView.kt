package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.billing.DynamicText
import app.billing.StaticText
import app.billing.UiText

/**
 * Written for this build (the tree names it only, in TitleSection): an image above a title and an
 * optional subtitle.
 */
@SuppressLint("ViewConstructor")
class TitleView(context: Context, imageRes: Int, title: UiText, subtitle: UiText?) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(ImageView(context).apply { setImageResource(imageRes) })
        addView(TextView(context).apply { text = resolve(title) })
        subtitle?.let { addView(TextView(context).apply { text = resolve(it) }) }
    }

    private fun resolve(text: UiText): String = when (text) {
        is StaticText -> context.getString(text.resId, *text.args.toTypedArray())
        is DynamicText -> text.value
        else -> ""
    }
}
