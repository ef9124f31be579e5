package digital.riag.appsolution.articledetail.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import app.article.ui.ShareArticleIntentLambda
import app.articledetail.ArticleDetailViewModel
import app.articledetail.ErrorState
import app.articledetail.SuccessState
import app.articledetail.changeQuantity
import app.articledetail.load
import app.base.BaseActivity
import app.di2.AppComponentOwner
import app.navigation.BadgeProvider
import app.theme.AppTheme
import article.ArticleRepository
import cz.penny.app.R
import data.mapper.BadgesMapper
import data.mapper.ImageMapper
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import digital.riag.appsolution.models.response.AdditionalInfo
import info.body.Article
import info.body.ArticleDetails
import logging.Logger
import menu.setupToolbarBadges

/**
 * Written for this build (launched by class name; the tree holds its view model): the article
 * detail screen's host. It takes the article under "ARTICLE", loads its detail through
 * ArticleDetailViewModel and shows it with the shopping list's quantity stepper; the toolbar
 * carries the shopping list badge.
 */
class ArticleDetailActivity : BaseActivity() {

    lateinit var badgeProvider: BadgeProvider

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        val graph = (applicationContext as AppComponentOwner).appGraph
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ArticleDetailViewModel(
                ArticleRepository(graph.network.apiService, BadgesMapper(ImageMapper())),
                graph.shoppingListRepository, graph.appConfig, graph.cartState, graph.referenceHolder, application,
            ) as T
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val graph = (applicationContext as AppComponentOwner).appGraph
        badgeProvider = BadgeProvider(graph.cartState, graph.shoppingListRepository)
        val article: ArticleDetails? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("ARTICLE", ArticleDetails::class.java)
            else @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>("ARTICLE") as? ArticleDetails)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
        // Without an article there is nothing to show.
        if (article == null) {
            finish()
            return
        }
        supportActionBar?.setTitle("")
        ViewModelProvider(this)[ArticleDetailViewModel::class.java].load(article)
        showFragment(supportFragmentManager.findFragmentByTag("ArticleDetailFragment") ?: ArticleDetailFragment(), "ArticleDetailFragment")
        setupToolbarBadges(this, badgeProvider, null)
    }
}

/**
 * Opens the article's detail, as an article row or widget does when tapped (the tree's ActionLambda,
 * kind 22): the activity by its name in this app's package, the article under "ARTICLE".
 */
fun openArticleDetail(context: Context, article: Article) {
    val intent = Intent("android.intent.action.VIEW")
        .setClassName(context.packageName, "digital.riag.appsolution.articledetail.presentation.ArticleDetailActivity")
    ShareArticleIntentLambda(article).invoke(intent)
    context.startActivity(intent)
}

/** The detail screen in the activity's container, on the activity's view model. */
class ArticleDetailFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val viewModel = ViewModelProvider(requireActivity())[ArticleDetailViewModel::class.java]
            val category = getString(R.string.ShoppingList_OfferCategory)
            setContent {
                AppTheme.ProvideTheme {
                    val state = viewModel.state.asFlow().collectAsState(null)
                    ArticleDetailScreen(state.value) { viewModel.changeQuantity(it, category) }
                }
            }
        }
}

/** The article: name, brand, price, descriptions and infos; the stepper where the shopping list is on. */
@Composable
fun ArticleDetailScreen(state: Any?, onQuantity: (QuantityUpdate) -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        when (state) {
            is SuccessState -> {
                val article = state.article
                Text(article.name, style = MaterialTheme.typography.h6)
                article.brand?.let { Text(it) }
                Text(listOfNotNull(article.price?.price, article.pieceDescription).joinToString("  "))
                article.descriptionShort?.let { Text(it) }
                if (state.isShoppingListEnabled) QuantityStepper(article.shoppingListQuantity, onQuantity)
                article.additionalInfos.filterIsInstance<AdditionalInfo>().forEach { info -> info.title?.let { Text(it, style = MaterialTheme.typography.subtitle1) } }
            }
            is ErrorState -> Text(stringResource(R.string.ArticleDetail_LoadingError))
            else -> {}
        }
    }
}

/** Adds the article to the shopping list, or steps its quantity there; a step down from 1 takes it off. */
@Composable
private fun QuantityStepper(quantity: Int, onQuantity: (QuantityUpdate) -> Unit) {
    if (quantity == 0) {
        Button(onClick = { onQuantity(QuantityUpdate.Increase) }) { Text(stringResource(R.string.ArticleDetail_AddToShoppingList)) }
    } else {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Button(onClick = { onQuantity(QuantityUpdate.Decrease) }) { Text(stringResource(R.string.ArticleDetail_Decrease)) }
            Text(stringResource(R.string.ArticleDetail_OnShoppingList, quantity))
            Button(onClick = { onQuantity(QuantityUpdate.Increase) }) { Text(stringResource(R.string.ArticleDetail_Increase)) }
        }
    }
}
