package digital.riag.appsolution.joelogin.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import cz.penny.app.R
import digital.riag.appsolution.joelogin.presentation.connectaccounts.JoeLoginConnectFragment
import digital.riag.appsolution.joelogin.presentation.landingpage.JoeLoginLandingFragment
import digital.riag.appsolution.joelogin.presentation.loginwebview.JoeLoginWebFragment

/**
 * Host of the Joe login: its navigation graph leads from the landing page to the Joe login page
 * and on to connecting the accounts (the web page leaves the back stack once it handed over its
 * code); the screens share the activity's JoeLoginConnectViewModel.
 */
class JoeLoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.joeLogin_title)
        setContentView(R.layout.activity_joe_login)
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostJoeLogin) as NavHostFragment).navController
        navController.graph = navController.createGraph(R.id.nav_joe_login, R.id.joeLoginLandingFragment) {
            fragment<JoeLoginLandingFragment>(R.id.joeLoginLandingFragment) {
                action(R.id.action_landing_to_web) { destinationId = R.id.joeLoginWebFragment }
            }
            fragment<JoeLoginWebFragment>(R.id.joeLoginWebFragment) {
                action(R.id.action_web_to_connect) {
                    destinationId = R.id.joeLoginConnectFragment
                    navOptions { popUpTo(R.id.joeLoginWebFragment) { inclusive = true } }
                }
            }
            fragment<JoeLoginConnectFragment>(R.id.joeLoginConnectFragment)
        }
    }
}
