package digital.riag.appsolution.devsettings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.ui2.EditTextDialogFragment
import backend.BackendServer
import backend.StandInApplication
import di.AppGraph
import digital.riag.appsolution.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ApiSuccess

/**
 * Six quick taps on the main toolbar open the hidden dialog, whose OK opens the developer settings;
 * there the API mode is switched to custom with another stand-in's address and saved, and after a
 * restart (a new app graph) the app's calls reach that stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class DeveloperSettingsActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

    @Test
    fun hiddenTapsOpenTheSettingsAndASavedCustomUrlTakesTheCallsAfterRestart() {
        val app = ApplicationProvider.getApplicationContext<StandInApplication>()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(6) { main.binding.toolbar.performClick() }
        idle()
        val dialog = (main.supportFragmentManager.findFragmentByTag(EditTextDialogFragment::class.java.name) as DialogFragment).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val opened = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == DeveloperSettingsActivity::class.java.name }

        // The app is on production when the settings open.
        app.getSharedPreferences("DEVELOPER_SETTINGS", 0).edit().putString("KEY_API_MODE", "prod").commit()
        val settings = Robolectric.buildActivity(DeveloperSettingsActivity::class.java, opened).setup().get()
        idle()
        val other = BackendServer.start()
        try {
            // The first radio row is the custom mode; its field takes the other stand-in's address.
            val radios = nodes(settings).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }
            assertEquals(4, radios.size)
            radios.first().config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            nodes(settings).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == StandInApplication.backend.baseUrl() }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(other.baseUrl()))
            idle()
            nodes(settings).first { SemanticsActions.OnClick in it.config && it.texts() == listOf("Save") }
                .config[SemanticsActions.OnClick].action!!.invoke()
            idle()

            val saved = app.getSharedPreferences("DEVELOPER_SETTINGS", 0)
            assertEquals("custom", saved.getString("KEY_API_MODE", null))
            assertEquals(other.baseUrl(), saved.getString("KEY_CUSTOM_URL", null))
            // After a restart the graph is made anew; with the first stand-in gone, only the other answers.
            StandInApplication.backend.stop()
            assertTrue(runBlocking { AppGraph(app).network.configApi.getConfig(null) } is ApiSuccess)
        } finally {
            other.stop()
        }
    }
}
