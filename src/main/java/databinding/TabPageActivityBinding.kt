package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import cz.penny.app.R

/** View binding of layout content_page_activity (written by hand), as the tab page screen uses it: the toolbar above the fragment container. */
class TabPageActivityBinding(private val rootView: View, @JvmField val toolbar: Toolbar) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TabPageActivityBinding {
            val root = inflater.inflate(R.layout.content_page_activity, null, false)
            return TabPageActivityBinding(root, root.findViewById<Toolbar>(R.id.toolbar)!!)
        }
    }
}
