package app.voucher

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.m_2
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.i1

import app.voucher.di.VoucherComponent
import app.voucher.di.VoucherInjector

import info.body.VoucherArgs

class VoucherFragment : Fragment() {

    lateinit var viewModelFactory: i1
    private val viewModel by viewModels<JsonMapper> { viewModelFactory }

    /**
     * viewModelFactory is set here because the viewModels delegate reads it on first access, which
     * happens later in onCreateView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory =
            (VoucherInjector.holder.getInstance(requireActivity()) as VoucherComponent).viewModelFactoryProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing bundle or missing voucher fails with IllegalArgumentException and the message
        // below. On older SDKs a parcel that is not VoucherArgs also becomes null and fails.
        val voucherArgs = requireNotNull(
            arguments?.run {
                if (Build.VERSION.SDK_INT >= 33) {
                    m_2.m(this) as Parcelable?
                } else {
                    getParcelable<Parcelable>("ARG_VOUCHER") as? VoucherArgs
                }
            }
        ) { "Extra ARG_VOUCHER must not be null" } as VoucherArgs

        // The same voucher list is the collectAsState start value, so the first frame already
        // shows it.
        viewModel.state.h(VoucherListHolder(voucherArgs.vouchers))

        // Sets full window brightness (1f, the top of the 0..1 range).
        requireActivity().window.attributes.screenBrightness = 1f

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val cardInfos = viewModel.state.collectAsState(VoucherListHolder(voucherArgs.vouchers)).value as VoucherListHolder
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

    companion object
}
