package digital.riag.appsolution.common.epoxy.models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import cz.penny.app.R

/** A text row of an epoxy list, in the look of its layout. */
abstract class TextEpoxyModel(private val layout: Int) : EpoxyModel<TextView>() {
    private var text: CharSequence? = null

    fun text(text: CharSequence?) = apply { this.text = text }

    override fun getDefaultLayout() = layout

    override fun bind(view: TextView) {
        view.text = text
    }
}

/** A title row. */
class TitleEpoxyModel : TextEpoxyModel(R.layout.epoxy_title)

/** A body text row. */
class DescriptionEpoxyModel : TextEpoxyModel(R.layout.epoxy_description)

/** A small label row, over the value it names. */
class HintEpoxyModel : TextEpoxyModel(R.layout.epoxy_hint)

/** A thin line between rows. */
class DividerEpoxyModel : EpoxyModel<View>() {
    override fun getDefaultLayout() = R.layout.epoxy_divider
}

/** Empty space of the given height in dp. */
class SpacerEpoxyModel : EpoxyModel<View>() {
    private var height = 0f

    fun height(height: Float) = apply { this.height = height }

    override fun getDefaultLayout() = R.layout.epoxy_spacer

    override fun bind(view: View) {
        view.layoutParams = view.layoutParams.apply { this.height = (this@SpacerEpoxyModel.height * view.resources.displayMetrics.density).toInt() }
    }
}
