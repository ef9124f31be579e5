package app.storefinder

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.i1
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ContentViewModel
import app.base.LoadingState
import bottomsheet.StoreListSheetCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.penny.app.R
import databinding.FragmentStorefinderBinding
import di.StorefinderComponent
import digital.riag.appsolution.storefinder.ui.MapViewHelper
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import markers.MarkerFactory
import info.body.StorefinderConfig
import app.storefinder.config.Settings
import app.store2.StoreFilterOption
import util.trackScreenView
import viewbinding.viewBinding
import views.gone
import views.visibleIf

/**
 * Shows the stores on a map with a bottom-sheet list, and swaps the list for a detail view when a
 * store is picked.
 */
class StoreFinderFragment : Fragment(), ma.f_2, StoreListListener {

    // region ViewBinding
    private val binding by viewBinding(FragmentStorefinderBinding::bind)
    // endregion

    // region ViewModel
    private val viewModel: StoreFinderViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: i1

    @Inject
    lateinit var storeRepository: ContentViewModel

    @Inject
    lateinit var timeProvider: Settings

    @Inject
    lateinit var markerFactory: MarkerFactory

    // Adapter
    private lateinit var storeListAdapter: StoreListAdapter

    private lateinit var mapViewHelper: MapViewHelper
    private var mapController: StoreMapSetup? = null

    // Location
    private lateinit var locationProvider: ia.b_2

    /**
     * Both launchers are field initializers, so they are registered before the fragment is
     * created, as registerForActivityResult requires. Each sets initialized so onResume does not
     * ask again.
     */
    private val singlePermissionLauncher =
        registerForActivityResult(a0.d_2(0)) { isGranted: Boolean ->
            initialized = true
            mapController?.setMyLocationEnabled(isGranted)
        }

    private val multiplePermissionLauncher =
        registerForActivityResult(a0.e_2()) { results: Map<String, Boolean> ->
            initialized = true
            // Turns the location layer on when any one of the requested permissions was granted.
            mapController?.setMyLocationEnabled(results.values.any { it })
        }

    // Config and Items
    lateinit var config: StorefinderConfig
    /**
     * Guards the one-time permission request and first location lookup across repeated onResume
     * calls.
     */
    private var initialized = false
    private var storeList: List<StoreFilterOption> = emptyList()
    private var optionsMenu: Menu? = null

    companion object

    /**
     * Injection happens here so viewModelFactory is set before viewModel is first read in
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject dependencies
        StorefinderComponent.holder.get(requireContext()).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity()

        // Check if Google Play is available
        val googleApiAvailability = u9.d_2.d
        val errorCode = googleApiAvailability.b(activity, u9.e_2.a)

        // Any nonzero code means the services are not usable. The layout is still inflated because
        // onCreateView must return a View, and the finishing activity discards it.
        if (errorCode != 0) {
            // Only errors the user can resolve get a dialog
            if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) {
                googleApiAvailability.c(activity, errorCode, 1, null)
            }
            Logger.error("Open ${StoreFinderFragment::class.java.name} without Google Play Services.")
            requireActivity().finish()
        }

        return inflater.inflate(R.layout.fragment_storefinder, container, false)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Only forwarded once the map delegate exists. A RemoteException is rethrown unchecked as
        // RuntimeRemoteException.
        val mapDelegate = mapViewHelper.mapView.q.a
        if (mapDelegate != null) {
            try {
                val remoteMap = mapDelegate.b
                remoteMap.k(remoteMap.d(), 6)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onPause() {
        mapController?.setMyLocationEnabled(false)
        // The portrait lock from onResume is released while paused.
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // After the first resume, onResume only reapplies the orientation lock.
        if (!initialized) {
            val locationPermission =
                a4.f_2.a(requireContext(), "android.permission.ACCESS_FINE_LOCATION")
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                viewLifecycleOwner.lifecycleScope.launch {
                    singlePermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                }
            } else {
                mapController?.setMyLocationEnabled(true)
                viewLifecycleOwner.lifecycleScope.launch {
                    initialized = true
                    // The stores load once a location answer arrives, whether or not it is null.
                    requestCurrentLocation { loadStores() }
                }
            }
        }
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map state goes into its own bundle under the helper's key, not straight into
        // outState.
        val mapViewBundle = Bundle()
        val lifecycleHelper = mapViewHelper.mapView.q
        val mapDelegate = lifecycleHelper.a
        if (mapDelegate != null) {
            try {
                val delegateBundle = Bundle()
                c4.g_2.K0(mapViewBundle, delegateBundle)
                val remoteMap = mapDelegate.b
                val data = remoteMap.d()
                ja.d_2.b(data, delegateBundle)
                val reply = remoteMap.b(data, 7)
                // A nonzero int means a bundle follows in the reply.
                if (reply.readInt() != 0) {
                    delegateBundle.readFromParcel(reply)
                }
                reply.recycle()
                c4.g_2.K0(delegateBundle, mapViewBundle)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            // If the delegate does not exist yet, the previously stored state is carried over so
            // it is not lost.
            val savedState = lifecycleHelper.b
            if (savedState != null) {
                mapViewBundle.putAll(savedState)
            }
        }
        outState.putBundle(mapViewHelper.bundleKey, mapViewBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Whether the Maps app resolves a VIEW intent decides the adapter's navigation mode and
        // the navigate button.
        val resolvedIntent = Intent("android.intent.action.VIEW")
            .apply { `package` = "com.google.android.apps.maps" }
            .resolveActivity(view.context.packageManager)
        val useGoogleNavigation = resolvedIntent != null
        val fragmentActivity = requireActivity()
        locationProvider = ia.b_2(fragmentActivity, fragmentActivity, ia.b_2.i, v9.b_2.a, v9.e_2.b)

        val mapFragment = binding.mapView
        val helper = MapViewHelper(mapFragment)
        lifecycle.a(helper)
        val mapViewBundle = savedInstanceState?.getBundle("GOOGLE_MAP_VIEW_BUNDLE")
        val lifecycleHelper = mapFragment.q
        // The map restores its state from disk, so disk access is allowed here
        val threadPolicy = StrictMode.getThreadPolicy()
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
        try {
            lifecycleHelper.c(mapViewBundle, da.c_2(lifecycleHelper, mapViewBundle))
            if (lifecycleHelper.a == null) {
                ma.l_2.a(mapFragment)
            }
        } finally {
            // Restored in finally so an exception cannot leave the relaxed policy in place.
            StrictMode.setThreadPolicy(threadPolicy)
        }
        // Assigned only after the map view is restored, because onSaveInstanceState and
        // onLowMemory read it.
        mapViewHelper = helper

        with(BottomSheetBehavior.B(binding.bottomSheetLayout)) {
            I(resources.getDimensionPixelSize(R.dimen.bottomsheet_peek_height))
            J(BottomSheetBehavior.STATE_HALF_EXPANDED)
            G(false)
            val callback = StoreListSheetCallback(this@StoreFinderFragment, 2)
            // Checked so the same callback is not added twice.
            if (!W.contains(callback)) {
                W.add(callback)
            }
        }

        storeListAdapter = StoreListAdapter(this, useGoogleNavigation, timeProvider)
        val listRecycler = binding.storeList
        listRecycler.setLayoutManager(LinearLayoutManager(1))
        listRecycler.setAdapter(storeListAdapter)
        listRecycler.i(androidx.recyclerview.widget.y_2(listRecycler.context))

        val storeDetails = binding.storeDetails
        storeDetails.setOnCloseButtonClickListener(::showStoreList)
        storeDetails.binding.storeNavigateButton.visibleIf(useGoogleNavigation)
        showLoading()

        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                optionsMenu = menu
                menuInflater.inflate(R.menu.store_menu, menu)
            }

            // Returning false leaves menu item handling to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem) = false
        }, viewLifecycleOwner, androidx.lifecycle.r_2.RESUMED)

        binding.statusView.setOnButtonClickListener {
            loadStores()
        }

        // showStoreDetails reads config, so this must finish before any store is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            config = storeRepository.getStorefinderConfig()
            loadStores()
        }

        viewModel.state.e(viewLifecycleOwner) { state ->
            if (state is LoadingState) {
                showLoading()
            }
        }

        viewModel.filterOptions.e(viewLifecycleOwner) {
            updateFilterMenu(it.first, it.second)
        }
    }

    private fun loadStores() {
        // Setting LoadingState first makes the observer show the loading view before the request
        // starts.
        viewModel.state.i(LoadingState())
        viewModel.loadStores(searchAndLoadStores = true, forceReload = true)
    }

    override fun showStoreDetails(storeModel: StoreUiModel) {
        binding.storeDetails
            .setContent(storeModel.store, LocalDateTime.now(), config)

        // Highlight the selected store and reset the previous one
        val controller = mapController
        // Tapping the already selected store again skips the highlight swap.
        if (controller != null && storeModel != controller.selectedStore) {
            // Cluster items are replaced by copies. selectedStore keeps the highlighted copy so
            // the next comparison and reset use it.
            val highlightedModel = storeModel.copy(isSelected = true)
            controller.clusterManager.e(highlightedModel)
            controller.selectedStore?.let { oldSelected ->
                controller.clusterManager.e(oldSelected.copy(isSelected = false))
            }
            controller.selectedStore = highlightedModel
            controller.clusterManager.a()
        }

        binding.storeDetails.setVisibility(View.VISIBLE)
        binding.bottomSheetLayout.gone()
        mapController?.let {
            val position = storeModel.store.position
            val cameraUpdate = n3.b_2.S(LatLng(position.q, position.r), it.zoomLevel)
            it.map.m(cameraUpdate)
        }
        trackScreenView("storefinder:storedetails", "storefinder", emptyList())
    }

    private fun updateFilterMenu(
        items: List<StoreFilterOption>,
        isCountryWithMultiSort: Boolean
    ) {
        storeList = items
        // If the menu is not created yet, only storeList is updated.
        val filterItem = optionsMenu?.findItem(R.id.action_filter) ?: return
        filterItem.setVisible(isCountryWithMultiSort)
        // While the filter is hidden, its submenu is left as it was.
        if (!isCountryWithMultiSort) return
        filterItem.subMenu?.let { subMenu ->
            for (i in 0 until subMenu.size()) {
                val menuItem = subMenu.getItem(i)
                // Submenu items with no matching option are hidden, and matched ones mirror
                // isSelected.
                val filterOption = items.firstOrNull { item -> item.menuItemId == menuItem.getItemId() }
                if (filterOption == null) {
                    menuItem.setVisible(false)
                } else {
                    menuItem.setVisible(true)
                    menuItem.setChecked(filterOption.isSelected)
                }
            }
        }
    }

    private fun setSearchAndFilterVisible(isVisible: Boolean) {
        // If either item is missing, neither one changes.
        val searchItem = optionsMenu?.findItem(R.id.action_search) ?: return
        val filterItem = optionsMenu?.findItem(R.id.action_filter) ?: return
        searchItem.setVisible(isVisible)
        filterItem.setVisible(isVisible)
    }

    private fun showLoading() {
        setSearchAndFilterVisible(false)
        binding.statusView.gone()
        binding.containerLayout.gone()
        binding.loadingView.setVisibility(View.VISIBLE)
    }

    /**
     * Closing the details also clears the map selection, so no store stays highlighted.
     */
    private fun showStoreList() {
        binding.storeDetails.gone()
        binding.bottomSheetLayout.setVisibility(View.VISIBLE)
        mapController?.let { controller ->
            controller.selectedStore?.let { oldSelected ->
                controller.clusterManager.e(oldSelected.copy(isSelected = false))
            }
            controller.selectedStore = null
            controller.clusterManager.a()
        }
    }

    /**
     * onLocation runs on the main thread executor. If a SecurityException is thrown, it gets null.
     */
    private fun requestCurrentLocation(onLocation: (Location?) -> Unit) {
        try {
            // Last known location, method key 2414
            val successCall = w9.n_2()
            val remoteCall = ia.a_2.q
            successCall.e = remoteCall
            successCall.d = 2414
            val successTask = locationProvider.c(0, successCall.a())
            val mainThreadExecutor = sa.l_2.a
            successTask.c(mainThreadExecutor) { location ->
                onLocation(location)
            }

            val failureCall = w9.n_2()
            failureCall.e = remoteCall
            failureCall.d = 2414
            val failureTask = locationProvider.c(0, failureCall.a())
            // A failed task reports null, so the caller still loads stores.
            failureTask.b(mainThreadExecutor) {
                onLocation(null)
            }
        } catch (e: SecurityException) {
            Logger.logException(e)
            onLocation(null)
        }
    }
}
