package voucherinjection

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponentOwner
import app.voucher.JsonMapper
import di.AppGraph
import javax.inject.Provider
import tabpageinjection.ScreenAppComponent

/**
 * Written for this build (the tree names it only, also as app.voucher.di.VoucherComponent): the
 * voucher detail screen's part of the application's graph, the members its activity keeps and
 * the factory of its fragment's view model.
 */
object VoucherDetailComponentHolder {
    @JvmStatic
    fun get(activity: Activity) = VoucherDetailComponent((activity.applicationContext as AppComponentOwner).appGraph)
}

class VoucherDetailComponent(graph: AppGraph) {
    val appComponent = ScreenAppComponent(graph)
    val viewModelFactoryProvider = Provider<ViewModelProvider.Factory> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = JsonMapper() as T
        }
    }
}
