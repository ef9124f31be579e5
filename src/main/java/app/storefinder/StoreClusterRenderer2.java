/*
 * Draws store markers and cluster bubbles for a clustered Google Map. The constructor prebuilds
 * two square pin bitmaps, a normal one and a larger one for the selected store, plus an icon
 * generator for cluster bubbles showing the store count. The creation hooks and the update hooks
 * apply the same look, so new and reused markers match. shouldRender compares old and new cluster
 * sets so that a change in which store is selected also triggers a redraw.
 */
package app.storefinder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import kotlin.jvm.internal.Intrinsics;
import cz.penny.app.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class StoreClusterRenderer2 extends DefaultClusterRenderer<StoreUiModel> {
    public final Context context;
    /**
     * Pin for unselected stores, built once and shared by every item marker.
     */
    public final BitmapDescriptor defaultIcon;
    /**
     * Renders the cluster count as text on the map cluster background drawable.
     */
    public final IconGenerator clusterIconGenerator;
    public final BitmapDescriptor selectedIcon;

    public StoreClusterRenderer2(Context context, GoogleMap cameraSource, ClusterManager<StoreUiModel> mapController) {
        super(context, cameraSource, mapController);
        // context must be stored before createMarkerIcon runs, since that method reads this field.
        this.context = context;
        this.defaultIcon = createMarkerIcon(R.drawable.ic_marker_shop, R.dimen.storefinder_pin_default_size);
        this.selectedIcon = createMarkerIcon(R.drawable.ic_marker_shop_large, R.dimen.storefinder_pin_selected_size);
        IconGenerator bubbleView = new IconGenerator(context);
        bubbleView.setTextAppearance(context, R.style.StoreFinderClusterTextAppearance);
        bubbleView.setBackground(context.getDrawable(R.drawable.background_map_cluster));
        this.clusterIconGenerator = bubbleView;
    }

    @Override
    public final void onBeforeClusterItemRendered(StoreUiModel item, MarkerOptions markerOptions) {
        StoreUiModel item2 = item;
        Intrinsics.checkNotNullParameter(item2, "item");
        // The item's selected flag picks the larger pin over the default one.
        BitmapDescriptor bitmapDescriptor = item2.getSelected() ? this.selectedIcon : this.defaultIcon;
        markerOptions.title("");
        markerOptions.snippet("");
        markerOptions.icon(bitmapDescriptor);
        // Anchor (0.5, 1.0) puts the bitmap's bottom centre on the store's position, so the pin's
        // tip marks the spot.
        markerOptions.anchor(0.5f, 1.0f);
    }

    @Override
    public final void onBeforeClusterRendered(Cluster<StoreUiModel> cluster, MarkerOptions markerOptions) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        // A cluster of 12 stores gets a bubble reading 12; a new bitmap is made on each call.
        Bitmap clusterBitmap = this.clusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterBitmap));
    }

    @Override
    public final void onClusterItemUpdated(StoreUiModel item, Marker marker) {
        StoreUiModel item2 = item;
        Intrinsics.checkNotNullParameter(item2, "item");
        // Re-applies the selection-dependent pin to an existing marker.
        BitmapDescriptor bitmapDescriptor = item2.getSelected() ? this.selectedIcon : this.defaultIcon;
        marker.setTitle("");
        marker.setSnippet("");
        marker.setIcon(bitmapDescriptor);
        // Same anchor values as in onBeforeClusterItemRendered.
        marker.setAnchor(0.5f, 1.0f);
    }

    @Override
    public final void onClusterUpdated(Cluster<StoreUiModel> cluster, Marker marker) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        // Redraws the bubble so the count follows the cluster's current size.
        Bitmap clusterBitmap = this.clusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()));
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(clusterBitmap));
    }

    // The sets differ unless every old cluster has an equal new cluster holding the same stores with the same selection.
    @Override
    public final boolean shouldRender(Set<? extends Cluster<StoreUiModel>> oldClusters, Set<? extends Cluster<StoreUiModel>> newClusters) {
        Intrinsics.checkNotNullParameter(oldClusters, "oldClusters");
        Intrinsics.checkNotNullParameter(newClusters, "newClusters");
        // Sets of different sizes always need a render; this flag is also the result when every
        // check below passes.
        boolean sameSize = oldClusters.size() == newClusters.size();
        if (sameSize) {
            Iterator it = oldClusters.iterator();
            while (it.hasNext()) {
                Cluster cluster = (Cluster) it.next();
                // Linear search for a new cluster equal by equals to the old one; if none is
                // found, a render is needed.
                Iterator it2 = newClusters.iterator();
                Object next = null;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    if (Intrinsics.areEqual((Cluster) next2, cluster)) {
                        next = next2;
                        break;
                    }
                }
                Cluster mapSnapshot = (Cluster) next;
                if (mapSnapshot == null) {
                    return true;
                }
                Collection items = cluster.getItems();
                Intrinsics.checkNotNullExpressionValue(items, "getItems(...)");
                Iterator it3 = items.iterator();
                // Each old store must appear in the matched new cluster with an equal store and
                // the same selected flag. Example: store A unselected before and selected now
                // finds no match, so the method returns true.
                while (it3.hasNext()) {
                    StoreUiModel storeUiModel = (StoreUiModel) it3.next();
                    Collection items2 = mapSnapshot.getItems();
                    Intrinsics.checkNotNullExpressionValue(items2, "getItems(...)");
                    Iterator it4 = items2.iterator();
                    Object match;
                    while (true) {
                        if (it4.hasNext()) {
                            Object next3 = it4.next();
                            StoreUiModel storeUiModel2 = (StoreUiModel) next3;
                            if (Intrinsics.areEqual(storeUiModel2.getStore(), storeUiModel.getStore()) && storeUiModel2.getSelected() == storeUiModel.getSelected()) {
                                match = next3;
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }
                    if (((StoreUiModel) match) == null) {
                        return true;
                    }
                }
            }
        }
        // For equal sizes with no mismatch this is false, meaning no redraw; two empty sets also
        // give false.
        return !sameSize;
    }

    public final BitmapDescriptor createMarkerIcon(int drawableRes, int sizeRes) {
        // A drawable id that resolves to null fails this check and throws.
        Drawable drawable = this.context.getDrawable(drawableRes);
        Intrinsics.checkNotNull(drawable);
        Resources resources = this.context.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(sizeRes);
        int dimensionPixelSize2 = resources.getDimensionPixelSize(sizeRes);
        // Both sides use the same dimension, so the icon is square; bounds are set before drawing
        // so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize2);
        // ARGB_8888 keeps an alpha channel, so the area around the pin's shape stays transparent.
        Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize2, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
