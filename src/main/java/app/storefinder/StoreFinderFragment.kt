/*
 * Shows a store finder as a map with a bottom-sheet list of stores, and a detail panel that
 * replaces the list when a store is picked. Creation checks Google Play Services, then sets up the
 * map view, the sheet, the list adapter and the menu. The stores load through the view model once
 * the config has arrived, or after the location request or permission answer in onResume.
 * View-model state and camera effects go to StoreFinderStateHandler. The current selection lives
 * in mapController, and showStoreDetails and hideStoreDetails keep its cluster items in step with
 * the detail panel.
 */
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.storefinder.config.ConfigRepository
import app.main.MenuHandler
import app.base.LoadingState
import bottomsheet.StoreListSheetCallback
import com.google.android.gms.maps.model.LatLng
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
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
import by.kirich1409.viewbindingdelegate.viewBinding
import views.gone
import views.visibleIf

/**
 * Receives the map through OnMapReadyCallback, and store picks through StoreListListener.
 */
class StoreFinderFragment : Fragment(), OnMapReadyCallback, StoreListListener {

    // region ViewBinding
    val binding by viewBinding(FragmentStorefinderBinding::bind)
    // endregion

    // region ViewModel
    val viewModel: StoreFinderViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var storeRepository: ConfigRepository

    @Inject
    lateinit var timeProvider: Settings

    @Inject
    lateinit var markerFactory: MarkerFactory

    // Adapter
    lateinit var storeListAdapter: StoreListAdapter

    private lateinit var mapViewHelper: MapViewHelper
    var mapController: StoreMapSetup? = null

    // Location
    private lateinit var locationProvider: FusedLocationProviderClient

    /**
     * Both launchers are registered while the fragment is being constructed, because
     * activity-result launchers must be registered before the fragment is created. Results go to
     * StoreFinderResultListener with kind 0 or 1.
     */
    val singlePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { StoreFinderResultListener(this, 0).onActivityResult(it) }

    @JvmField
    val multiplePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { StoreFinderResultListener(this, 1).onActivityResult(it) }

    // Config and Items
    lateinit var config: StorefinderConfig
    /**
     * Becomes true only on the granted-permission path in onResume, so later resumes skip asking
     * for the location again.
     */
    var initialized = false
    @JvmField
    var storeList: List<StoreFilterOption> = emptyList()
    /**
     * Used by updateFilterMenu and setSearchAndFilterVisible. While it is null, both of them
     * return without changing anything.
     */
    @JvmField
    var optionsMenu: Menu? = null

    companion object {}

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
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // A result of 0 is the success code. Any other value ends the activity below.
        val errorCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)

        if (errorCode != 0) {
            // Only errors the user can resolve get a dialog
            if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) {
                // The request code 1 is passed through to the error dialog. If the dialog cannot
                // be built, nothing is shown.
                googleApiAvailability.getErrorDialog(activity, errorCode, 1)?.show()
            }
            Logger.error("Open ${StoreFinderFragment::class.java.name} without Google Play Services.")
            requireActivity().finish()
        }

        // The layout is still inflated after finish(), because this method must return a view.
        return inflater.inflate(R.layout.fragment_storefinder, container, false)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // mapViewHelper is assigned in onViewCreated, so this relies on the view having been
        // created.
        mapViewHelper.mapView.onLowMemory()
    }

    override fun onPause() {
        mapController?.setMyLocationEnabled(false)
        // Undoes the portrait lock that onResume sets.
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Without the permission, a coroutine runs the permission request, and a denial ends in
        // onLocationPermissionDenied. With it, the location is fetched first, so the stores are
        // searched around it.
        if (!initialized) {
            val locationPermission =
                ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION")
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                viewLifecycleOwner.lifecycleScope.launch {
                    LocationPermissionRequestCoroutine(this@StoreFinderFragment).invoke()
                }
            } else {
                mapController?.setMyLocationEnabled(true)
                viewLifecycleOwner.lifecycleScope.launch {
                    initialized = true
                    // The location argument is ignored here, because requestCurrentLocation has
                    // already stored it in viewModel.userLocation before calling back.
                    requestCurrentLocation { loadStores() }
                }
            }
        }
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val mapViewBundle = Bundle()
        mapViewHelper.mapView.onSaveInstanceState(mapViewBundle)
        outState.putBundle(mapViewHelper.bundleKey, mapViewBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigate button and the adapter only offer navigation when some activity in the
        // Google Maps package can handle a VIEW intent.
        val resolvedIntent = Intent("android.intent.action.VIEW")
            .apply { `package` = "com.google.android.apps.maps" }
            .resolveActivity(view.context.packageManager)
        val useGoogleNavigation = resolvedIntent != null
        val fragmentActivity = requireActivity()
        locationProvider = LocationServices.getFusedLocationProviderClient(fragmentActivity)

        val mapFragment = binding.mapView
        val helper = MapViewHelper(mapFragment)
        lifecycle.addObserver(helper)
        val mapViewBundle = savedInstanceState?.getBundle("GOOGLE_MAP_VIEW_BUNDLE")
        // The map restores its state from disk, so disk access is allowed here
        val threadPolicy = StrictMode.getThreadPolicy()
        // The finally block restores the old policy even if onCreate throws, so the relaxed policy
        // never outlives this call.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
        try {
            mapFragment.onCreate(mapViewBundle)
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }
        // The helper is assigned only after the map view's onCreate has run.
        mapViewHelper = helper

        with(BottomSheetBehavior.from(binding.bottomSheetLayout)) {
            peekHeight = resources.getDimensionPixelSize(R.dimen.bottomsheet_peek_height)
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
            // Turning off fit-to-contents lets the half-expanded state stay a separate stop
            // between collapsed and expanded.
            isFitToContents = false
            // addBottomSheetCallback checks that the same callback is not added twice.
            addBottomSheetCallback(StoreListSheetCallback(this@StoreFinderFragment, 2))
        }

        // timeProvider goes to the adapter, and the adapter calls this fragment back through
        // StoreListListener.
        storeListAdapter = StoreListAdapter(this, useGoogleNavigation, timeProvider)
        val listRecycler = binding.storeList
        listRecycler.setLayoutManager(LinearLayoutManager(listRecycler.context))
        listRecycler.setAdapter(storeListAdapter)
        listRecycler.addItemDecoration(DividerItemDecoration(listRecycler.context, DividerItemDecoration.VERTICAL))

        val storeDetails = binding.storeDetails
        storeDetails.setOnCloseButtonClickListener(::hideStoreDetails)
        storeDetails.binding.storeNavigateButton.visibleIf(useGoogleNavigation)
        // The loading screen stays until the state handler replaces it.
        showLoading()

        // The search and filter menu (MenuHandler kind 3).
        requireActivity().addMenuProvider(MenuHandler(this, 3), viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.statusView.setOnButtonClickListener {
            loadStores()
        }

        // config must be loaded before showStoreDetails runs, because that method reads the
        // lateinit config.
        viewLifecycleOwner.lifecycleScope.launch {
            config = storeRepository.getStorefinderConfig()
            loadStores()
        }

        // Kinds 1 and 2 of StoreFinderStateHandler receive the screen state and the camera
        // effects. The observers stop with the view lifecycle.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            StoreFinderStateHandler(1, this).invoke(state)
        }

        viewModel.cameraEffects.observe(viewLifecycleOwner) { effect ->
            StoreFinderStateHandler(2, this).invoke(effect)
        }
    }

    /**
     * Remembers how the user answered the location permission request.
     */
    val permissionsRepo: PermissionsRepository by lazy { PermissionsRepository(requireContext()) }

    /**
     * The map is ready: it gets the store pins, and shows the stores already loaded.
     */
    override fun onMapReady(map: GoogleMap) {
        // The handler of kind 3 goes to the map setup.
        mapController = StoreMapSetup(map, requireContext(), StoreFinderStateHandler(3, this))
        val granted = ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
        mapController?.setMyLocationEnabled(granted)
        val state = viewModel.state.value
        // If the stores arrived before the map was ready, the success state is handled again here
        // so the pins appear.
        if (state is app.base.SuccessState) {
            StoreFinderStateHandler(1, this).invoke(state)
        }
    }

    /**
     * Without the location the stores are listed around the country's centre.
     */
    fun onLocationPermissionDenied() {
        // The normal loading path runs, and the search uses whatever userLocation holds.
        loadStores()
    }

    /**
     * Drops the selected store: its detail closes and its pin goes back to normal.
     */
    fun clearSelection() {
        hideStoreDetails()
    }

    private fun loadStores() {
        // Setting LoadingState directly makes the observer show the loading screen before the view
        // model answers.
        viewModel.state.value = LoadingState()
        viewModel.loadStores(searchAndLoadStores = true, forceReload = true)
    }

    override fun showStoreDetails(storeModel: StoreUiModel) {
        binding.storeDetails
            .setContent(storeModel.store, LocalDateTime.now(), config)

        // Highlight the selected store and reset the previous one
        val controller = mapController
        // Example: store A is selected and B is tapped. B is updated as selected, A is updated as
        // not selected, selectedStore becomes B, and cluster() redraws both pins.
        if (controller != null && storeModel != controller.selectedStore) {
            val highlightedModel = storeModel.copy(selected = true)
            controller.clusterManager.updateItem(highlightedModel)
            controller.selectedStore?.let { oldSelected ->
                controller.clusterManager.updateItem(oldSelected.copy(selected = false))
            }
            controller.selectedStore = highlightedModel
            controller.clusterManager.cluster()
        }

        binding.storeDetails.setVisibility(View.VISIBLE)
        binding.bottomSheetLayout.gone()
        mapController?.let {
            val position = storeModel.store.position
            // The camera centres on the store at the controller's zoomLevel. Without a map, only
            // the panel changes.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(position.latitude, position.longitude), it.zoomLevel)
            it.map.animateCamera(cameraUpdate)
        }
        trackScreenView("storefinder:storedetails", "storefinder", emptyList())
    }

    fun updateFilterMenu(
        items: List<StoreFilterOption>,
        isCountryWithMultiSort: Boolean
    ) {
        // The list is kept even when the menu does not exist yet, so the options are still there
        // once the menu is built.
        storeList = items
        val filterItem = optionsMenu?.findItem(R.id.action_filter) ?: return
        // The filter item only appears in countries with multi-sort.
        filterItem.setVisible(isCountryWithMultiSort)
        if (!isCountryWithMultiSort) return
        filterItem.subMenu?.let { subMenu ->
            for (i in 0 until subMenu.size()) {
                val menuItem = subMenu.getItem(i)
                // Example: the submenu has three entries and items match two of them. Those two
                // are shown and checked by their enabled flag, and the third is hidden.
                val filterOption = items.firstOrNull { item -> item.menuItemResId == menuItem.getItemId() }
                if (filterOption == null) {
                    menuItem.setVisible(false)
                } else {
                    menuItem.setVisible(true)
                    menuItem.setChecked(filterOption.enabled)
                }
            }
        }
    }

    fun setSearchAndFilterVisible(isVisible: Boolean) {
        val searchItem = optionsMenu?.findItem(R.id.action_search) ?: return
        // If either item is missing, neither item changes.
        val filterItem = optionsMenu?.findItem(R.id.action_filter) ?: return
        searchItem.setVisible(isVisible)
        filterItem.setVisible(isVisible)
    }

    fun showLoading() {
        setSearchAndFilterVisible(false)
        // The status view, the content and the menu actions are all hidden while loading.
        binding.statusView.gone()
        binding.containerLayout.gone()
        binding.loadingView.setVisibility(View.VISIBLE)
    }

    fun hideStoreDetails() {
        binding.storeDetails.gone()
        binding.bottomSheetLayout.setVisibility(View.VISIBLE)
        // Reverses what showStoreDetails did to the map: the pin goes back to normal and there is
        // no selection.
        mapController?.let { controller ->
            controller.selectedStore?.let { oldSelected ->
                controller.clusterManager.updateItem(oldSelected.copy(selected = false))
            }
            controller.selectedStore = null
            controller.clusterManager.cluster()
        }
    }

    /**
     * onLocation is called once in every case, with the location or with null, so callers always
     * go on to load.
     */
    fun requestCurrentLocation(onLocation: (Location?) -> Unit) {
        try {
            // Last known location
            val mainThreadExecutor = ContextCompat.getMainExecutor(requireContext())
            // lastLocation may give null when no location is cached. The null is passed on as it
            // is, and userLocation is left unchanged.
            val locationTask = locationProvider.lastLocation
            // The listeners run on the main executor, so the callback can touch the view model and
            // the views.
            locationTask.addOnSuccessListener(mainThreadExecutor) { location ->
                // The answer becomes the user's location that the stores are searched around.
                location?.let { viewModel.userLocation = LatLng(it.latitude, it.longitude) }
                onLocation(location)
            }
            locationTask.addOnFailureListener(mainThreadExecutor) {
                onLocation(null)
            }
        } catch (e: SecurityException) {
            Logger.logException(e)
            onLocation(null)
        }
    }
}
