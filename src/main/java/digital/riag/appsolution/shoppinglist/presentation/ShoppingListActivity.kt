/*
 * Hosts the shopping list screen. It builds its view model from the application's dependency
 * graph, shows one ShoppingListFragment under a fixed tag, and opens search when the search view
 * is clicked. Each resume clears the pending flag, switches quantity editing off and reports the
 * screen to tracking.
 */
package digital.riag.appsolution.shoppinglist.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import cz.penny.app.R
import app.di2.AppComponentOwner
import databinding.ShoppingListActivityBinding
import shoppinglist.ShoppingListFragment
import app.repository.SearchClickListener
import app.repository.ShoppingListViewModel
import tracking.trackScreen

internal class ShoppingListActivity : AppCompatActivity() {
    val binding by lazy { ShoppingListActivityBinding.inflate(layoutInflater) }

    /**
     * Assigned in onCreate. viewModel resolves lazily through this factory, so touching viewModel
     * before then throws, because lateinit is still unset.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by viewModels<ShoppingListViewModel> { viewModelFactory }

    @JvmField
    var pending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the Application to implement AppComponentOwner; otherwise this cast throws.
        viewModelFactory = (application as AppComponentOwner).appGraph.shoppingListViewModelFactory
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // After recreation the FragmentManager restores the old fragment under this tag. Reusing
        // it avoids adding a second copy.
        val fragment = supportFragmentManager.findFragmentByTag("ShoppingListFragment") as ShoppingListFragment?
            ?: ShoppingListFragment()
        if (!fragment.isAdded) {
            supportFragmentManager.commit {
                add(R.id.fragmentContainer, fragment, "ShoppingListFragment")
            }
        }
        binding.searchView.setOnClickListener(SearchClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen always leaves pending false and quantity editing off.
        pending = false
        viewModel.quantityEditing.value = false
        trackScreen("shoppinglist", "shoppinglist", emptyList())
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
