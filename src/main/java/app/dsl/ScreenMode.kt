package app.dsl

/** Written for this build (the tree names it only): the window brightness a screen asks for. */
enum class ScreenMode { USER_DEFAULT, MAX }
