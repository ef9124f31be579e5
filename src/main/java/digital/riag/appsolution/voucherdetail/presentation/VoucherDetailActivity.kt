/*
 * Shows one voucher passed as the Parcelable VOUCHER extra and closes at once when that extra is
 * absent or unreadable. onCreate copies dependencies from the injection component into the base
 * activity and reads the voucher. It then hands the voucher to a VoucherFragment under ARG_VOUCHER
 * and sets up toolbar badges.
 */
package digital.riag.appsolution.voucherdetail.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.navigation.BadgeProvider
import app.base.BaseActivity
import app.voucher.VoucherFragment
import logging.Logger
import menu.setupToolbarBadges
import model.VoucherModel
import voucherinjection.VoucherDetailComponent
import voucherinjection.VoucherDetailComponentHolder

class VoucherDetailActivity : BaseActivity() {

    lateinit var badgeProvider: BadgeProvider

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val component = (VoucherDetailComponentHolder.get(this) as VoucherDetailComponent).appComponent
        settingsStore = component.getSettingsStore()
        analyticsTracker = component.getAnalyticsTracker()
        themeManager = component.getThemeManager()
        applicationScope = component.getApplicationScope()
        badgeProvider = BadgeProvider(component.getAnalyticsTracker(), component.getShoppingListRepository())

        // From Android 13 the typed getParcelableExtra is used; older versions use the untyped
        // call with a safe cast, so a wrong type gives null instead of ClassCastException.
        val voucher: VoucherModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                intent.getParcelableExtra("VOUCHER", VoucherModel::class.java)
            } catch (e: Exception) {
                Logger.error(e)
                null
            }
        } else {
            try {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("VOUCHER") as? VoucherModel
            } catch (e: Exception) {
                Logger.error(e)
                null
            }
        }

        if(voucher == null) {
            finish()
            // finish only schedules closing, so without this return the fragment would be built
            // with a null voucher.
            return
        }

        supportActionBar?.setTitle("")

        // A fragment restored after recreation is reused; only a new instance receives the voucher
        // argument.
        showFragment(supportFragmentManager.findFragmentByTag("VoucherDetailFragment") as VoucherFragment? ?: VoucherFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_VOUCHER", voucher)
            }
        }, "VoucherDetailFragment")

        setupToolbarBadges(this, badgeProvider, null)
    }
}
