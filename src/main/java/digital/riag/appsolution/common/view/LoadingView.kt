/*
 * A loading screen that inflates view_loading into itself and fills its background with the
 * theme's colorBackground attribute.
 */
package digital.riag.appsolution.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui4.getAttrColor
import cz.penny.app.R

class LoadingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.view_loading, this)
        setBackgroundColor(context.getAttrColor(android.R.attr.colorBackground))
    }
}
