package webviewinjection

import android.content.Context
import app.di2.AppComponentOwner

/** Hands the web view screen its component over the graph of the application that owns it. */
object WebViewComponentHolder {
    @JvmStatic
    fun get(context: Context): Any = WebViewComponent((context.applicationContext as AppComponentOwner).appGraph)
}
