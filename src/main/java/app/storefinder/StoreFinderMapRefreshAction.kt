/*
 * Invoking this action hides the fragment's store details panel.
 */
package app.storefinder

class StoreFinderMapRefreshAction(val f: StoreFinderFragment) : () -> Unit {
    override fun invoke() {
        f.hideStoreDetails()
    }
}
