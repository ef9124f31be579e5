package searchbinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import appbar.AppBarBinding
import cz.penny.app.R

/** View binding of layout article_search (written by hand): the app bar above the search's nav host. */
class ArticleSearchBinding(@JvmField val rootView: LinearLayout, @JvmField val appBar: AppBarBinding) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ArticleSearchBinding {
            val root = inflater.inflate(R.layout.article_search, null, false) as LinearLayout
            return ArticleSearchBinding(root, AppBarBinding.bind(root.findViewById(R.id.app_bar)))
        }
    }
}
