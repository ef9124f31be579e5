package app.view

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import cz.penny.app.R

/** Looks up either a view's parent view or the [SavedStateRegistryOwner] stored in its tags. */
class ViewLookup(private val kind: Int) : (View) -> Any? {
    companion object {
        val parentLookup = ViewLookup(0)
        val savedStateOwnerLookup = ViewLookup(1)
    }

    /**
     * Kind 0 gives the parent if it is a View. Other kinds give the tagged owner. Anything else
     * gives null.
     */
    override fun invoke(view: View): Any? {
        return when (kind) {
            0 -> view.parent as? View
            else -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        }
    }
}
