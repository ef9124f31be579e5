/*
 * Shows the vouchers from the arguments as a read-only Compose list at full brightness, and puts
 * the earlier brightness back when the view goes away. onAttach must run first, because the lazily
 * created view model needs the factory it stores. onCreateView reads the voucher argument, seeds
 * the view model state with its list and saves the window brightness before setting content, and
 * onDestroyView restores that value.
 */
package app.voucher

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import app.dsl.ScreenMode
import app.theme.AppTheme
import app.ui.AppHelpers
import voucherinjection.VoucherDetailComponentHolder

import model.VoucherModel

class VoucherFragment : Fragment() {

    /**
     * Set only in onAttach, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The viewModels delegate is lazy, so the factory lambda runs on first access, after onAttach
     * has set the factory.
     */
    private val viewModel by viewModels<JsonMapper> { viewModelFactory }
    /**
     * Null means no brightness was saved, so onDestroyView has nothing to restore.
     */
    private var previousBrightness: Float? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory =
            VoucherDetailComponentHolder.get(requireActivity()).viewModelFactoryProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing bundle or missing voucher fails with IllegalArgumentException and the message
        // below. On older SDKs a parcel that is not VoucherModel also becomes null and fails.
        val voucherArgs = requireNotNull(
            arguments?.run {
                // From API 33 the typed BundleCompat lookup is used, while older versions read an
                // untyped Parcelable and cast it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelable(this, "ARG_VOUCHER", VoucherModel::class.java)
                } else {
                    getParcelable<Parcelable>("ARG_VOUCHER") as? VoucherModel
                }
            }
        ) { "Extra ARG_VOUCHER must not be null" } as VoucherModel

        viewModel.state.value = VoucherListHolder(voucherArgs.vouchers)

        // Sets full window brightness, so the code reads well at the till.
        previousBrightness = requireActivity().window.attributes.screenBrightness
        AppHelpers.setScreenBrightness(requireActivity(), ScreenMode.MAX)

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ProvideTheme {
                    // The cast throws ClassCastException if the state holds anything other than a
                    // VoucherListHolder.
                    val cardInfos = viewModel.state.collectAsState(VoucherListHolder(voucherArgs.vouchers)).value as VoucherListHolder
                    // canEdit false keeps the cards read-only, and a null index starts the list at
                    // position 0.
                    Dispatcher(
                        cardInfos = cardInfos.list,
                        canEdit = false,
                        onCardUpdate = viewModel::voucherUpdate,
                        scrollPosition = voucherArgs.index ?: 0
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // If the fragment is already detached, activity is null and the brightness is not
        // restored. Assigning attributes back through the setter is what makes the window apply
        // the saved level.
        previousBrightness?.let { level ->
            activity?.window?.let { window ->
                window.attributes = window.attributes.apply { screenBrightness = level }
            }
        }
        // Clearing it keeps a later onDestroyView from restoring a stale value.
        previousBrightness = null
        super.onDestroyView()
    }

    companion object
}
