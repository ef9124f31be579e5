package callbacks

/**
 * Where a quantity change came from (screen name and type), handed along with a cart update.
 */
open class UpdateCallback(val name: String, val type: String)
