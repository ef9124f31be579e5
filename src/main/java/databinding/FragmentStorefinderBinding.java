/*
 * Holds the store finder's views, found by id under the root view passed to bind. Unlike the
 * bindings that check each id, these lookups are not checked. A view missing from the layout
 * leaves its field null until code uses it.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import cz.penny.app.R;
import digital.riag.appsolution.common.view.StatusView;
import digital.riag.appsolution.storefinder.ui.StoreDetailView;

/**
 * The views of the store finder (layout fragment_storefinder): the map with the store list in a
 * bottom sheet, the store detail, and the loading and status views.
 */
public final class FragmentStorefinderBinding implements ViewBinding {
    public final ViewGroup root;
    public final ViewGroup containerLayout;
    public final MapView mapView;
    public final FrameLayout bottomSheetLayout;
    public final RecyclerView storeList;
    public final StoreDetailView storeDetails;
    public final StatusView statusView;
    public final View loadingView;

    /**
     * The constructor is private, so bind is the only way to get a binding, and every field is
     * assigned before the binding is returned.
     */
    private FragmentStorefinderBinding(ViewGroup root) {
        this.root = root;
        this.containerLayout = root.findViewById(R.id.containerLayout);
        this.mapView = root.findViewById(R.id.mapView);
        this.bottomSheetLayout = root.findViewById(R.id.bottomSheetLayout);
        this.storeList = root.findViewById(R.id.storeList);
        this.storeDetails = root.findViewById(R.id.storeDetails);
        this.statusView = root.findViewById(R.id.statusView);
        this.loadingView = root.findViewById(R.id.loadingView);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    public static FragmentStorefinderBinding bind(View view) {
        // The cast requires the fragment's root to be a ViewGroup; any other view throws
        // ClassCastException.
        return new FragmentStorefinderBinding((ViewGroup) view);
    }
}
