package start

import android.content.Context
import app.account.SaveUserDataUseCase
import app.di2.AppComponentOwner
import app.errors.LoginUseCase
import kotlinx.coroutines.runBlocking

/**
 * Part of the start command: -Dstart.login=<email>:<password> logs in through the app's own login
 * (the use case the login screen runs, against the stand-in) before the launch, as a user who
 * logged in earlier starts the app. Returns what the login gave.
 */
object StartLogin {
    @JvmStatic
    fun logIn(context: Context, email: String, password: String): String = runBlocking {
        val graph = (context.applicationContext as AppComponentOwner).appGraph
        val saveUserData = SaveUserDataUseCase(graph.accountStore, graph.appSolutionPush, graph.network.installIdProvider)
        LoginUseCase(graph.network.loginApi, saveUserData, graph.appSolutionPush).login(email, password).toString()
    }
}
