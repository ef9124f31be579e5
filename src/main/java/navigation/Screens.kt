package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

/** A screen of the app, started with arguments of type A. */
interface Screen<A> {
    fun intent(context: Context, arguments: A): Intent
}

/** Starts the screen with the arguments; from a context that is no activity, in a new task. */
fun <A> startScreen(context: Context, screen: Screen<A>, arguments: () -> A) {
    val intent = screen.intent(context, arguments())
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
