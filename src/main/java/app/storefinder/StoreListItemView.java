/*
 * Shows one store as a list row. The constructor inflates the row layout into this view, binds its
 * seven child views, and fails with the resource name of the first one missing; it then takes the
 * closure text source and time source from the storefinder component, and sets full-width layout,
 * padding and the theme's touch feedback background. bind fills the views from a store and needs
 * the closure source set in the constructor. The getters throw if a dependency field was never
 * set.
 */
package app.storefinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.storefinder.config.Settings;
import dagger.internal.Preconditions;
import binding.StoreListViewBinding;
import cz.penny.app.R;
import app.store2.Store;
import info.body.StorefinderConfig;
import java.time.LocalDateTime;
import views.ViewExtensionsKt;
import di.StorefinderComponent;
import usecase.Notifier;
import androidx.viewbinding.ViewBindings;

public final class StoreListItemView extends ConstraintLayout {
    public static final int INITIAL_VALUE = 0;
    public final StoreListViewBinding binding;
    /**
     * Maps a store to temporary-closure text or null; in bind, null hides the closure label.
     */
    public Notifier temporaryClosedStoreUseCase;
    public Settings timeProvider;

    public StoreListItemView(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        inflater.inflate(R.layout.view_store_list_item, this);
        // i always holds the id being looked up, so the exception below names the first view
        // missing from the layout.
        int i = R.id.storeCity;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.storeCity);
        if (textView != null) {
            i = R.id.storeDistance;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.storeDistance);
            if (textView2 != null) {
                i = R.id.storeLogo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.storeLogo);
                if (imageView != null) {
                    i = R.id.storeNavigateButton;
                    Button button = (Button) ViewBindings.findChildViewById(this, R.id.storeNavigateButton);
                    if (button != null) {
                        i = R.id.storeOpening;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(this, R.id.storeOpening);
                        if (textView3 != null) {
                            i = R.id.storeStreet;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(this, R.id.storeStreet);
                            if (textView4 != null) {
                                i = R.id.storeTemporaryClosed;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(this, R.id.storeTemporaryClosed);
                                if (textView5 != null) {
                                    // Reached only when all seven views were found.
                                    this.binding = new StoreListViewBinding(textView, textView2, imageView, button, textView3, textView4, textView5);
                                    // The component is looked up from the context passed in, which
                                    // also supplies the styled attributes below.
                                    StorefinderComponent component = StorefinderComponent.holder.get(context);
                                    this.temporaryClosedStoreUseCase = component.temporaryClosedStoreUseCaseProvider.get();
                                    Settings systemClockTimeProvider = component.timeProvider.get();
                                    // Throws if the provider yielded null, so timeProvider is not
                                    // left null here.
                                    Preconditions.checkNotNullFromProvides(systemClockTimeProvider);
                                    this.timeProvider = systemClockTimeProvider;
                                    // Width fills the parent; height wraps the content.
                                    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.android_default_gap);
                                    int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.android_default_gap_half);
                                    // Full default gap left and right, half gap top and bottom.
                                    setPadding(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2);
                                    TypedArray attributes = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
                                    Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
                                    // Resolves the theme's selectable background; if the attribute
                                    // is missing the id is 0, and setBackgroundResource(0) leaves
                                    // no background.
                                    setBackgroundResource(attributes.getResourceId(0, 0));
                                    // The TypedArray must be recycled once read.
                                    attributes.recycle();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(i);
        // For example, a layout lacking storeLogo fails with that view's full resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the store in this row: street, zip and city, distance when known, whether it is open
     * at the given time, a temporary closure, and the navigate button when navigation is offered.
     */
    public final void bind(Store store, LocalDateTime now, StorefinderConfig config, boolean showNavigateButton) {
        binding.storeStreet.setText(store.street);
        // Zip and city share one line, separated by a space: zip 12345 and city Town give 12345
        // Town.
        binding.storeCity.setText(store.zip + " " + store.city);
        Double distance = store.distanceInMeters;
        ViewExtensionsKt.visibleIf(binding.storeDistance, distance != null);
        if (distance != null) {
            // Distance is held in metres and shown in kilometres: 1530 m is passed to the string
            // as 1.53.
            binding.storeDistance.setText(getContext().getString(R.string.storefinder_distance_km, distance / 1000.0));
        }
        // isOpenAt can return null, and then no open or closed text is set.
        Boolean open = StoreTimeUtils.isOpenAt(store, now);
        ViewExtensionsKt.visibleIf(binding.storeOpening, open != null);
        if (open != null) {
            binding.storeOpening.setText(open ? R.string.storefinder_open_now : R.string.storefinder_closed_now);
        }
        String closedText = getTemporaryClosedStoreUseCase().invoke(store);
        ViewExtensionsKt.visibleIf(binding.storeTemporaryClosed, closedText != null);
        // Set even when null, which clears any text left from an earlier store.
        binding.storeTemporaryClosed.setText(closedText);
        Button navigateButton = binding.storeNavigateButton;
        ViewExtensionsKt.visibleIf(navigateButton, showNavigateButton);
        // A new listener is attached on each bind, replacing the previous one, whether or not the
        // button is shown.
        navigateButton.setOnClickListener(new StoreDetailActionListener(navigateButton, store, config, 1));
    }

    public final Notifier getTemporaryClosedStoreUseCase() {
        Notifier temporaryClosedStoreUseCase = this.temporaryClosedStoreUseCase;
        if (temporaryClosedStoreUseCase != null) {
            return temporaryClosedStoreUseCase;
        }
        // Throws when the field was never set; the following throw null only satisfies the
        // compiler.
        Intrinsics.throwUninitializedPropertyAccessException("temporaryClosedStoreUseCase");
        throw null;
    }

    public final Settings getTimeProvider() {
        Settings settings = this.timeProvider;
        if (settings != null) {
            return settings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timeProvider");
        throw null;
    }

    public final void setTemporaryClosedStoreUseCase(Notifier notifier) {
        // Null is rejected, so a set field stays non-null.
        Intrinsics.checkNotNullParameter(notifier, "<set-?>");
        this.temporaryClosedStoreUseCase = notifier;
    }

    public final void setTimeProvider(Settings settings) {
        Intrinsics.checkNotNullParameter(settings, "<set-?>");
        this.timeProvider = settings;
    }
}
