package bottomsheet

import android.view.View
import app.storefinder.StoreFinderFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Watches the store list's bottom sheet: when it is dragged down to its peek height, the list
 * goes back to its first store, the nearest one. kind tells which sheet of the fragment it
 * watches; 2 is the store list.
 */
class StoreListSheetCallback(
    private val fragment: StoreFinderFragment,
    private val kind: Int,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (kind == 2 && newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.binding.storeList.scrollToPosition(0)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun equals(other: Any?): Boolean =
        other is StoreListSheetCallback && other.fragment === fragment && other.kind == kind

    override fun hashCode(): Int = System.identityHashCode(fragment) * 31 + kind
}
