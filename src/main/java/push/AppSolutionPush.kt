package push

/**
 * The app's push service as the account code sees it: a logged-in customer is opted in to push,
 * and opted out again on logout.
 */
interface AppSolutionPush {
    fun optIn(email: String?, username: String, installationId: Any?, profilingAllowed: Boolean)

    fun optOut()
}
