/*
 * Keeps the seven views of one store row as final fields, so each row's views are found once and
 * then read directly when the row is filled. Nothing is looked up here: the caller passes every
 * view in.
 */
package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one store row (layout view_store_list_item), looked up by StoreListItemView.
 */
public final class StoreListViewBinding {
    public final TextView storeCity;
    public final TextView storeDistance;
    public final ImageView storeLogo;
    public final Button storeNavigateButton;
    public final TextView storeOpening;
    public final TextView storeStreet;
    public final TextView storeTemporaryClosed;

    /**
     * Arguments follow the field order, which is alphabetical by name. Passing two TextViews in
     * swapped order still compiles but fills the wrong text.
     */
    public StoreListViewBinding(TextView storeCity, TextView storeDistance, ImageView storeLogo, Button storeNavigateButton, TextView storeOpening, TextView storeStreet, TextView storeTemporaryClosed) {
        this.storeCity = storeCity;
        this.storeDistance = storeDistance;
        this.storeLogo = storeLogo;
        this.storeNavigateButton = storeNavigateButton;
        this.storeOpening = storeOpening;
        this.storeStreet = storeStreet;
        this.storeTemporaryClosed = storeTemporaryClosed;
    }
}
