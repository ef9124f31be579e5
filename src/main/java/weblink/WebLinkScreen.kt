package weblink

import android.content.Context
import android.content.Intent
import navigation.Screen

/** The in-app web view (WebViewActivity) showing a link under a title. */
object WebLinkScreen : Screen<WebLinkScreen.Arguments> {

    data class Arguments(val link: String, val title: String?)

    override fun intent(context: Context, arguments: Arguments): Intent =
        Intent().setClassName(context.packageName, "digital.riag.appsolution.webview.WebViewActivity")
            .putExtra("URL", arguments.link)
            .putExtra("TITLE", arguments.title)
}
