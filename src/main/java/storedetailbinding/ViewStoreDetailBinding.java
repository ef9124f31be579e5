/*
 * Inflates the store detail layout straight into a given parent and keeps references to its close
 * button, address, phone, opening and closed texts, its two lists and its navigate button. The
 * parent itself serves as the binding's root.
 */
package storedetailbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.penny.app.R;

/**
 * The views of the store detail (layout view_store_detail), inflated into their parent.
 */
public final class ViewStoreDetailBinding implements ViewBinding {
    public final ViewGroup root;
    public final ImageButton storeDetailCloseButton;
    public final TextView storeDetailStreet;
    public final TextView storeDetailCity;
    public final TextView storeDetailPhone;
    public final TextView storeDetailOpening;
    public final TextView storeDetailTemporaryClosed;
    public final RecyclerView storeOpeningTimes;
    public final RecyclerView storeFeatures;
    public final Button storeNavigateButton;

    /**
     * Each id is looked up anywhere under root. An id missing there leaves its field null, and an
     * id that appears more than once yields its first match.
     */
    private ViewStoreDetailBinding(ViewGroup root) {
        this.root = root;
        this.storeDetailCloseButton = root.findViewById(R.id.storeDetailCloseButton);
        this.storeDetailStreet = root.findViewById(R.id.storeDetailStreet);
        this.storeDetailCity = root.findViewById(R.id.storeDetailCity);
        this.storeDetailPhone = root.findViewById(R.id.storeDetailPhone);
        this.storeDetailOpening = root.findViewById(R.id.storeDetailOpening);
        this.storeDetailTemporaryClosed = root.findViewById(R.id.storeDetailTemporaryClosed);
        this.storeOpeningTimes = root.findViewById(R.id.storeOpeningTimes);
        this.storeFeatures = root.findViewById(R.id.storeFeatures);
        this.storeNavigateButton = root.findViewById(R.id.storeNavigateButton);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    public static ViewStoreDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing a parent attaches the inflated views to it, so the binding wraps the parent
        // rather than the layout's own top view.
        inflater.inflate(R.layout.view_store_detail, parent);
        return new ViewStoreDetailBinding(parent);
    }
}
