package injection

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.WeakHashMap

/**
 * Written for this build: the article list's part of an activity's graph, as the filter screen
 * reads it. Its filter module is the factory that hands the filter the list's view model.
 */
class ArticleComponent(val filterModule: Lazy<Any>)

/** Written for this build: the article component of each activity, set by the list that opens the filter. */
object ArticleComponentHolder {
    val store: MutableMap<Activity, ArticleComponent> = WeakHashMap()
}

/**
 * Written for this build: hands the filter screen the view model of the list it filters, so the
 * filter's request and the list's are one.
 */
class FilterCoordinator(private val viewModel: ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
