package digital.riag.appsolution.joelogin

import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/** Makes the text from..to of the spannable a link that calls the listener when tapped. */
fun addClickableSpan(spannable: Spannable, from: Int, to: Int, listener: (View) -> Unit) =
    setClickableSpan(spannable, from, to, object : ClickableSpan() {
        override fun onClick(widget: View) = listener(widget)
    })

/** Sets the clickable span on the text start..end of the spannable. */
fun setClickableSpan(spannable: Spannable, start: Int, end: Int, span: ClickableSpan) =
    spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
