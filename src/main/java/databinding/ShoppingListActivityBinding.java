package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cz.penny.app.R;

/**
 * The views of the shopping list screen (layout activity_shopping_list): the toolbar, the search
 * field that opens the search screen, and the container of the list fragment.
 */
public final class ShoppingListActivityBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView search;
    public final LinearLayout searchView;
    public final Toolbar toolbar;

    public ShoppingListActivityBinding(CoordinatorLayout root, TextView search, LinearLayout searchView, Toolbar toolbar) {
        this.root = root;
        this.search = search;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ShoppingListActivityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_shopping_list, null, false);
        return new ShoppingListActivityBinding((CoordinatorLayout) view, view.findViewById(R.id.search),
                view.findViewById(R.id.searchView), view.findViewById(R.id.toolbar));
    }
}
