package dependencies

/**
 * Written for this build (the tree names it only): keeps the dependencies a screen registers
 * from its component before it builds its view model.
 */
object DependencyRegistry {
    @Volatile
    var dependencies: Any? = null
        private set

    @JvmStatic
    fun register(dependencies: Any) {
        this.dependencies = dependencies
    }
}
