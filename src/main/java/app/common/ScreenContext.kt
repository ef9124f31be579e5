package app.common

import callbacks.UpdateCallback

/**
 * Written for this build (the tree names it only): the screen an action came from, by name and
 * type, as tracking and cart updates take it.
 */
fun screenContext(name: String, type: String): UpdateCallback = UpdateCallback(name, type)
