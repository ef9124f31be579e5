/*
 * Renders one store's details inside a ConstraintLayout. The inflated binding holds the views, two
 * RecyclerViews list opening times vertically and feature icons horizontally, and a Notifier taken
 * from the storefinder component supplies the temporary-closure text. Callers wire the close
 * button once and call setContent whenever the shown store or the current time changes. setContent
 * overwrites each bound view, so the previous store's data is replaced.
 */
package digital.riag.appsolution.storefinder.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cz.penny.app.R
import app.store2.Store
import app.store2.StoreOpeningTime
import app.storefinder.StoreDetailActionListener
import app.storefinder.StoreTimeUtils
import digital.riag.appsolution.models.response.PhoneNumberDisplayOptions
import info.body.StorefinderConfig
import java.time.LocalDateTime
import views.visibleIf
import openingtimes.OpeningTimesAdapter
import storedetail.OnCloseButtonClickListener
import storedetailbinding.ViewStoreDetailBinding
import di.StorefinderComponent
import app.storefinder.StoreFeatureAdapter
import usecase.Notifier

class StoreDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflating with this view as the parent attaches the layout's views directly to it.
     */
    val binding =
        ViewStoreDetailBinding.inflate(LayoutInflater.from(context), this)

    private val openingTimesAdapter = OpeningTimesAdapter()

    private val featuresAdapter = StoreFeatureAdapter(features = emptyList())

    /**
     * Called with a store, it returns the temporary-closure text, or null; setContent hides the
     * closure row on null.
     */
    lateinit var temporaryClosedStoreUseCase: Notifier

    init {
        temporaryClosedStoreUseCase =
            StorefinderComponent.Holder.createComponent(context).temporaryClosedStoreUseCaseProvider.get()
        // Uses the full default gap on the left and right and half that gap on the top and bottom.
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.android_default_gap)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.android_default_gap_half)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        binding.storeOpeningTimes.layoutManager = LinearLayoutManager(context)
        binding.storeOpeningTimes.adapter = openingTimesAdapter

        // Feature icons scroll sideways in a single row.
        binding.storeFeatures.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.storeFeatures.adapter = featuresAdapter
    }

    fun setOnCloseButtonClickListener(listener: OnCloseButtonClickListener) {
        binding.storeDetailCloseButton.setOnClickListener { listener.onClosePressed() }
    }

    /**
     * Shows the store: address, phone as the config allows, whether it is open now, a temporary
     * closure, its opening times and features, and the navigate action.
     */
    fun setContent(store: Store, now: LocalDateTime, config: StorefinderConfig) {
        binding.storeDetailStreet.text = store.street
        binding.storeDetailCity.text = "${store.zip} ${store.city}"
        // The phone is shown unless the config is NO_PHONE_NUMBER or the store has no number. For
        // example, CLICKABLE_PHONE_NUMBER with an empty number still stays hidden.
        val showPhone = config.displayPhoneNumber != PhoneNumberDisplayOptions.NO_PHONE_NUMBER && store.phoneNumber.isNotEmpty()
        binding.storeDetailPhone.visibleIf(showPhone)
        binding.storeDetailPhone.text = store.phoneNumber
        // Only CLICKABLE_PHONE_NUMBER makes the number's links clickable; any other visible option
        // shows plain text.
        binding.storeDetailPhone.linksClickable = config.displayPhoneNumber == PhoneNumberDisplayOptions.CLICKABLE_PHONE_NUMBER
        // isOpenAt yields true, false or null. Null hides the open/closed label instead of showing
        // either text.
        val open = StoreTimeUtils.isOpenAt(store, now)
        binding.storeDetailOpening.visibleIf(open != null)
        if (open != null) {
            binding.storeDetailOpening.setText(if (open) R.string.storefinder_open_now else R.string.storefinder_closed_now)
        }
        val closedText = temporaryClosedStoreUseCase(store)
        binding.storeDetailTemporaryClosed.visibleIf(closedText != null)
        binding.storeDetailTemporaryClosed.text = closedText
        @Suppress("UNCHECKED_CAST")
        openingTimesAdapter.openingTimes = store.openingTimes as List<StoreOpeningTime>
        featuresAdapter.features = featureIcons(store)
        // The adapter isn't told which items changed, so the whole feature row is rebound.
        featuresAdapter.notifyDataSetChanged()
        // Each call sets a fresh listener bound to the current store and config.
        binding.storeNavigateButton.setOnClickListener(StoreDetailActionListener(binding.storeNavigateButton, store, config, 0))
    }

    /** One icon per feature the store offers, in the filter menu's order. */
    private fun featureIcons(store: Store): List<Int> = with(store.filterOptions) {
        // Each pair holds a feature flag and its icon. filter keeps the pairs whose flag is true
        // and map drops the flag, so a store with only parking and fish yields those two icons, in
        // that order.
        listOf(
            parking to R.drawable.ic_store_feature_parking,
            wlan to R.drawable.ic_store_feature_wlan,
            bakedGoods to R.drawable.ic_store_feature_baked_goods,
            meat to R.drawable.ic_store_feature_meat,
            fish to R.drawable.ic_store_feature_fish,
            nonFood to R.drawable.ic_store_feature_non_food,
            restaurant to R.drawable.ic_store_feature_restaurant,
            deposit to R.drawable.ic_store_feature_deposit,
            depositWithCrates to R.drawable.ic_store_feature_deposit_crates,
            couponsAccepted to R.drawable.ic_store_feature_coupons,
            euroAccepted to R.drawable.ic_store_feature_euro,
            creditCardAccepted to R.drawable.ic_store_feature_credit_card,
            gasRefill to R.drawable.ic_store_feature_gas_refill,
            eFuel to R.drawable.ic_store_feature_efuel,
            amazonLocker to R.drawable.ic_store_feature_amazon_locker,
        ).filter { it.first }.map { it.second }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
