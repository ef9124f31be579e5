package entrypoint

import android.content.Context
import app.di2.AppComponentOwner

/** Hands a screen its entry point into the graph of the application that owns it. */
object EntryPoints {
    @JvmStatic
    fun get(context: Context): Any = AppEntryPoint((context.applicationContext as AppComponentOwner).appGraph)
}
