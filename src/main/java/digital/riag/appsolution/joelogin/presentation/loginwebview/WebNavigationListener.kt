package digital.riag.appsolution.joelogin.presentation.loginwebview

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cz.penny.app.R
import digital.riag.appsolution.joelogin.presentation.JoeLoginConnectViewModel

/**
 * Watches the Joe login page's navigation: an address carrying the login's code ends the page; the
 * code goes to the activity's view model and the connect screen follows. Returns whether it took
 * the address.
 */
class WebNavigationListener(private val fragment: JoeLoginWebFragment) : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        val code = Uri.parse(url).getQueryParameter("code") ?: return false
        ViewModelProvider(fragment.requireActivity(), fragment.viewModelFactory)[JoeLoginConnectViewModel::class.java].code = code
        fragment.findNavController().navigate(R.id.action_web_to_connect)
        return true
    }
}
