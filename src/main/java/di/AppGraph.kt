package di

import android.app.Application

/**
 * The app's dependency graph, created once by the application. Each dependency is made on first
 * use and then kept for the life of the process.
 */
class AppGraph(val application: Application)
