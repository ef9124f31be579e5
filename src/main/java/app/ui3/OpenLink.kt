/*
 * Opens a link in the web link screen with its optional title.
 */
package app.ui3

import android.content.Context
import navigation.startScreen
import weblink.WebLinkScreen

fun Context.openLink(link: String, title: String?) {
    startScreen(this, WebLinkScreen) { WebLinkScreen.Arguments(link, title) }
}
