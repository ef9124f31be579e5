/*
 * Draws clustered store markers on a map. Cluster counts are rounded down to fixed buckets, and
 * each bucket gets one bubble icon, coloured by its size and cached for reuse. The constructor
 * builds the bubble generator from a padded text view and a two-layer oval background, whose inner
 * layer getClusterIcon recolours before each render. updateMarker syncs an existing marker with
 * its store item: it reads title, snippet and a flag through binder transactions and moves the
 * marker when the store's position differs. nearestItem picks the closest point within the
 * clustering radius, and setClusterManagerListeners wires listeners into the controller's two
 * indices.
 */
package app.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.maps.android.ui.RotationLayout;

import cz.penny.app.R;

import gate.ResourceGate;

import geometry.Location2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.consent3.MapCameraSource;

import map.bubble.BubbleView;
import map.bubble.RotatedTextView;

import app.mapview.ListItem;
import app.mapview.MapController;
import app.mapview.MapSnapshot;

import app.storefinder.StoreUiModel;

import app.store2.Store;

import marker.ClusterMarker;
import marker.ClusterMarkerOptions;
import marker.IconDescriptor;

import binder.MarkerDelegate;
import binder.MarkerStub;
import binder.MarkerTransactions;

import render.MapRenderer;

import icons.IconFactory;

import click.ClickHandler;

import infowindow.InfoWindowHandler;

public class ClusterRenderer implements ClusterHandler {

    /**
     * Count thresholds for icons; a count above the first threshold is rounded down to the largest
     * threshold not above it.
     */
    public static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};
    public static final DecelerateInterpolator ANIMATION_INTERPOLATOR = new DecelerateInterpolator();

    public Set visibleItems;
    public float lastZoom;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Set pendingClusters = Collections.newSetFromMap(new ConcurrentHashMap());
    /**
     * Cluster icons keyed by bucket, so every cluster in a bucket reuses one icon.
     */
    public final SparseArray iconCache = new SparseArray();
    public final ResourceGate renderLock = new ResourceGate(2);
    public final MapCameraSource map;
    public final int minClusterSize;
    public final ResourceGate dispatcher = new ResourceGate(2);
    public final BubbleView iconGenerator;
    /**
     * Inner oval of the bubble; getClusterIcon recolours its shared paint before each render.
     */
    public final ShapeDrawable background;
    public MapRenderer clusterOptions;
    public MapRenderer markerOptions;

    public final MapController clusterManager;
    public final boolean animate;
    public final long animationDuration;
    public final RenderHandler clusterHelper = new RenderHandler(this);


    public ClusterRenderer(Context context, MapCameraSource googleMap, MapController clusterManager) {
        this.minClusterSize = 4;
        this.map = googleMap;
        this.animate = true;
        this.animationDuration = 300L;
        // Screen density turns dp into pixels; at density 2 the text padding is 24 px and the ring
        // inset is 6 px.
        float dis = context.getResources().getDisplayMetrics().density;
        this.iconGenerator = new BubbleView(context);
        RotatedTextView square_text = new RotatedTextView(context);
        square_text.offsetY = 0;
        square_text.offsetX = 0;
        // -2 is WRAP_CONTENT for both width and height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        square_text.setLayoutParams(layoutParams);
        // This id lets the lookup below find the text view again after it is placed in the
        // rotation layout.
        square_text.setId(R.id.amu_text);
        int twelve = (int) (12 * dis);
        square_text.setPadding(twelve, twelve, twelve, twelve);
        RotationLayout rotation_layout = iconGenerator.rotationLayout;
        rotation_layout.removeAllViews();
        rotation_layout.addView(square_text);
        View view = rotation_layout.findViewById(R.id.amu_text);
        // Left null if the view found is not a TextView; later uses check for null.
        iconGenerator.textView = view instanceof TextView ? (TextView) view : null;
        TextView textView = iconGenerator.textView;
        if (textView != null) {
            textView.setTextAppearance(context, R.style.amu_ClusterIcon_TextAppearance);
        }
        background = new ShapeDrawable(new OvalShape());
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(-2130706433);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable, background});
        int three = (int) (3 * dis);
        // Insets the coloured layer by 3 dp, so the outer oval shows as a ring around it.
        layerDrawable.setLayerInset(1, three, three, three, three);
        iconGenerator.setBubbleBackground(layerDrawable);
        this.clusterManager = clusterManager;
    }

    // Returns the item closest to the given point within the clustering radius, or null.
    public static Location2 nearestItem(ClusterRenderer renderer, ArrayList clusterItems, Location2 latlng) {
        // A null or empty list yields null.
        if (clusterItems == null || clusterItems.isEmpty()) {
            return null;
        } else {
            int clusteringRadius = renderer.clusterManager.clusterIndex.index.getMaxDistance();
            // Compares squared distances with the squared radius, so no square roots are needed.
            // For example, radius 100 gives 10000, and an item 60 and 70 away scores 3600 + 4900 =
            // 8500, which is inside.
            double current_min = clusteringRadius * clusteringRadius;
            Location2 nearest = null;
            for (Location2 item : (ArrayList<Location2>) clusterItems) {
                double dx = item.x - latlng.x;
                double dy = item.y - latlng.y;
                double distance = dx * dx + dy * dy;
                // The strict comparison keeps the first of equally near items and excludes items
                // exactly at the radius.
                if (distance < current_min) {
                    nearest = item;
                    current_min = distance;
                }
            }
            return nearest;
        }
    }

    public void updateMarker(ListItem item, ClusterMarker marker) {
        MarkerDelegate markerDelegate = marker.delegate;

        // Title of the marker, read through the binder.
        String title;
        try {
            MarkerStub stub = (MarkerStub) markerDelegate;
            Parcel parcel = stub.obtainData();
            parcel = stub.transact(parcel, 6);
            title = parcel.readString();
            parcel.recycle();
        } catch (RemoteException e) {
            // A failed binder call surfaces as the unchecked RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }

        boolean changed = false;
        // Any non-empty title, null included, shows the title and counts as a change.
        if (!"".equals(title)) {
            marker.showTitle();
            changed = true;
        }

        // Snippet of the marker, read through the binder.
        String snippet;
        try {
            MarkerStub stub = (MarkerStub) markerDelegate;
            Parcel parcel = stub.obtainData();
            parcel = stub.transact(parcel, 8);
            snippet = parcel.readString();
            parcel.recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        if (!"".equals(snippet)) {
            marker.showSnippet();
            changed = true;
        }

        LatLng position = marker.getPosition();
        // The item must be a StoreUiModel; its store's position is where the marker should be.
        Store store = ((StoreUiModel) item).store;
        // Moves the marker when the store has moved; otherwise stops here unless the title or
        // snippet already called for an update.
        if (!position.equals(store.position)) {
            marker.setPosition(store.position);
        } else if (!changed) {
            return;
        }

        boolean visible;
        try {
            MarkerStub stub = (MarkerStub) markerDelegate;
            Parcel parcel = stub.obtainData();
            parcel = stub.transact(parcel, 13);
            int token = MarkerTransactions.TOKEN;
            // The flag arrives as an int; any nonzero value means true.
            visible = parcel.readInt() != 0;
            parcel.recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // A one-way transaction, which does not wait for a reply, is sent only when that flag is
        // set.
        if (visible) {
            try {
                MarkerStub stub = (MarkerStub) markerDelegate;
                Parcel parcel = stub.obtainData();
                stub.transactOneway(parcel, 11);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }



    // Rounds the count down to a bucket so that icons can be cached per bucket.
    public final IconDescriptor getClusterIcon(MapSnapshot cluster) {
        // Traced: 7 stays 7, 15 becomes 10, 35 becomes 20, and anything from 1000 up becomes 1000.
        int count = cluster.getCount();
        int bucket;
        if (count <= BUCKETS[0]) {
            bucket = count;
        } else {
            int index = 0;

            while (true) {
                // All upper thresholds have been passed, so the largest bucket applies.
                if (index >= 6) {
                    bucket = BUCKETS[6];
                    break;
                }

                if (count < BUCKETS[index + 1]) {
                    bucket = BUCKETS[index];
                    break;
                }

                ++index;
            }
        }

        IconDescriptor cached = (IconDescriptor) this.iconCache.get(bucket);
        IconDescriptor icon = cached;
        if (cached == null) {
            Paint backgroundPaint = this.background.getPaint();
            // Hue falls from 220 at bucket 0 to 0 at 300 and above; for example, bucket 10 gives
            // 290 × 290 / 90000 × 220 ≈ 205.6, and bucket 100 gives about 97.8.
            int limited = Math.min(bucket, 300);
            int colorRange = 300 - limited;
            backgroundPaint.setColor(Color.HSVToColor(new float[]{(float) colorRange * (float) colorRange / 90000.0F * 220.0F, 1.0F, 0.6F}));
            BubbleView generator = this.iconGenerator;
            TextView label = generator.textView;
            if (label != null) {
                label.setTextAppearance(generator.context, R.style.amu_ClusterIcon_TextAppearance);
            }

            String text;
            // Buckets below 10 show the exact count; from 10 up the label reads as a minimum, so a
            // count of 35 shows "20+".
            if (bucket < BUCKETS[0]) {
                text = String.valueOf(bucket);
            } else {
                text = bucket + "+";
            }

            Bitmap bitmap = generator.renderText(text);
            IconDescriptor created = IconFactory.fromBitmap(bitmap);
            // Cached as a finished icon, so later recolouring of the shared background does not
            // change it.
            this.iconCache.put(bucket, created);
            icon = created;
        }

        return icon;
    }


    public boolean setsDiffer(Set set1, Set set2) {
        // True when the two sets are not equal by their equals method.
        return !set2.equals(set1);
    }

    /**
     * Installs three listeners on each of the controller's two indices, replacing any set earlier.
     */
    public final void setClusterManagerListeners() {
        MapController clusterManager = this.clusterManager;
        clusterManager.rightIndex.longClickListener = new ClickHandler(this, 29);
        clusterManager.rightIndex.infoWindowListener = new InfoWindowHandler(this, 28);
        clusterManager.rightIndex.dragListener = new MarkerListener(this, 0);
        clusterManager.leftIndex.longClickListener = new MarkerListener(this, 1);
        clusterManager.leftIndex.infoWindowListener = new MarkerListener(this, 2);
        clusterManager.leftIndex.dragListener = new MarkerListener(this, 3);
    }

    public void clearMarkerInfo(ListItem item, ClusterMarkerOptions options) {
        // Empty strings are what updateMarker treats as no title and no snippet.
        options.title = "";
        options.snippet = "";
    }

    /**
     * New and existing cluster markers both take their icon from getClusterIcon, so they share the
     * bucket cache.
     */
    public void setClusterOptions(MapSnapshot mapSnapshot, ClusterMarkerOptions markerOptions) {
        markerOptions.icon = getClusterIcon(mapSnapshot);
    }

    public void setClusterIcon(MapSnapshot mapSnapshot, ClusterMarker clusterMarker) {
        clusterMarker.setIcon(getClusterIcon(mapSnapshot));
    }
}
