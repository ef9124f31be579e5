package app.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

abstract class ComposeFragment : Fragment() {

  companion object {
    const val DEFAULT_POSITION = 0
  }

  /** The list's retry, registered by the content (ArticleListCallback mode 0). */
  open var onError: () -> Unit = {}

  abstract val viewModel: ArticleListViewModel

  /** Sort key to its label; built on first use, once the fragment has a context. */
  @Suppress("UNCHECKED_CAST")
  val sortLabels: Lazy<Map<Any?, String>> = lazy { ArticleListAction(7, this).invoke() as Map<Any?, String> }

  /** The sort dialog's builder (ArticleListAction mode 6), shown by the sort action. */
  val dialogBuilder: Lazy<AlertDialog.Builder> = lazy { ArticleListAction(6, this).invoke() as AlertDialog.Builder }

  /** Called with each screen state the list draws. */
  open fun handleState(state: ArticleListScreenState) {}

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val composeView = ComposeView(requireContext())
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    val content = ArticleListContent(this)
    composeView.setContent { content.themed() }
    return composeView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.reloadArticles(false)
  }

  abstract fun refresh()
}
