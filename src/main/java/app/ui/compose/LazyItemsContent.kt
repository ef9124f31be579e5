/*
 * Draws one list row per call: it merges the caller's change flags with the composer's own checks
 * on scope and index, may bypass the row, and otherwise passes the item, its selection and two
 * callbacks cached in composer slots to ShoppingListComponents.CategoryItemRow.
 */
package app.ui.compose

import app.content3.LineAlignmentAction
import kotlin.jvm.internal.Lambda
import l1.g1_2
import l1.i_2
import l1.j_2
import l1.w2_2
import l1.z_2
import shoppinglist.components.ShoppingListComponents
import search.CategoryItem

/**
 * Item content of a lazy list of [items]. Each row gets the key `keyPrefix * 10000 + index`,
 * is shown as selected when [listState] holds that key, and stores the key there when clicked.
 */
class LazyItemsContent(
    private val items: List<CategoryItem>,
    private val keyPrefix: Int,
    private val listState: g1_2,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {


    fun itemContent(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: j_2, changed: Int) {
        // Bits 0xe describe scope; when the caller left them zero they become 4 or 2, depending on
        // the composer's f check of scope.
        var dirty = if ((changed and 0xe) == 0) {
            (if ((composer as z_2).f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x70 get the same treatment for index, as 32 or 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as z_2).d(index)) 32 else 16)
        }
        // 146 is 0x92: scope marked 2 and index marked 16 rather than 4 and 32; only then, and
        // only if B returns true, is the row bypassed through U.
        if ((dirty and 0x2db) == 146 && (composer as z_2).B()) {
            (composer as z_2).U()
        } else {
            val counter = items[index]
            val itemDirty = (dirty and 0x70) or (dirty and 0xe)
            // Example: keyPrefix 3 and index 7 give 30007.
            val key = keyPrefix * 10000 + index
            val selected = key == (listState as w2_2).d()
            val composerImpl = composer as z_2
            composerImpl.a0(132023501)
            val keyChanged = composerImpl.d(key)
            var scrollToIndex = composerImpl.E()
            val empty = i_2.q
            // The callback is rebuilt when the key changed or the slot still holds i_2.q, so the
            // cached ScrollLambda writes this row's key.
            if (keyChanged || scrollToIndex == empty) {
                scrollToIndex = ScrollLambda(key, listState, 0)
                composerImpl.m0(scrollToIndex)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelect = scrollToIndex as () -> Unit
            // The edit callback depends only on listState, so it is built once, when its slot is
            // empty.
            var editAction = n3.a_2.i(composerImpl, false, 132023582)
            if (editAction == empty) {
                editAction = LineAlignmentAction(listState, 2)
                composerImpl.m0(editAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onEdit = editAction as () -> Unit
            composerImpl.t(false)
            ShoppingListComponents.CategoryItemRow(
                counter,
                selected,
                onSelect,
                onEdit,
                composer,
                (itemDirty shr 6) and 0xe or 0xc00,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) =
        itemContent(p1 as androidx.compose.foundation.lazy.a_2, (p2 as Number).toInt(), p3 as j_2, (p4 as Number).toInt())

}
