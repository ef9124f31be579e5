/*
 * Gives the fragment's activity for index 0 and its view model factory for any other index.
 */
package shoppinglist.fragment

class ActivityOrFactoryProvider(
    private val fragment: ShoppingListFragment,
    private val index: Int
) : Function0<Any> {

    override fun invoke(): Any = if (index == 0) fragment.requireActivity() else fragment.viewModelFactory
}
