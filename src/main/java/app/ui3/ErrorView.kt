package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cz.penny.app.R

/**
 * Written for this build (the tree names it only, in ErrorMessage): a failed load's message with a
 * button to try again.
 */
@SuppressLint("ViewConstructor")
class ErrorView(context: Context, throwable: Throwable, onButtonClick: () -> Unit) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.ArticleSearch_LoadingError) })
        addView(Button(context).apply {
            setText(R.string.ArticleSearch_Retry)
            setOnClickListener { onButtonClick() }
        })
    }
}
