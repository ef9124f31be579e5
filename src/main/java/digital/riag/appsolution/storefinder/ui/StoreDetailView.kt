package digital.riag.appsolution.storefinder.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cz.penny.app.R
import openingtimes.OpeningTimesAdapter
import storedetail.OnCloseButtonClickListener
import storedetailbinding.ViewStoreDetailBinding
import storefinder.StoreDetailDependencies
import storefinder.StoreDetailInitializer
import app.storefinder.StoreFeatureAdapter
import storestatus.TemporaryClosedStoreUseCase

/**
 * Needs a non-null AttributeSet, so it is meant to be inflated from XML.
 */
class StoreDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding =
        ViewStoreDetailBinding.inflate(LayoutInflater.from(context), this)

    private val openingTimesAdapter = OpeningTimesAdapter()

    private val featuresAdapter = StoreFeatureAdapter(features = emptyList())

    lateinit var temporaryClosedStoreUseCase: TemporaryClosedStoreUseCase

    init {
        // Assigned during construction, so the lateinit is always set once the view exists.
        temporaryClosedStoreUseCase =
            (StoreDetailInitializer.createComponent(context) as StoreDetailDependencies).temporaryClosedStoreUseCaseProvider.get()
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.android_default_gap)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.android_default_gap_half)
        // The horizontal padding is the full default gap and the vertical padding is half of it.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        binding.storeOpeningTimes.layoutManager = LinearLayoutManager(context)
        binding.storeOpeningTimes.adapter = openingTimesAdapter

        // Features scroll horizontally, while opening times are listed vertically.
        binding.storeFeatures.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.storeFeatures.adapter = featuresAdapter
    }

    fun setOnCloseButtonClickListener(listener: OnCloseButtonClickListener) {
        // Replaces any earlier listener; only one is active at a time.
        binding.storeDetailCloseButton.setOnClickListener { listener.onClosePressed() }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
