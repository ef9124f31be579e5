package app.storefinder.config

/** The clock the web view's SSO token is stamped with (wall-clock milliseconds). */
class Settings
