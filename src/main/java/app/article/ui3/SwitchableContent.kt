/*
 * Renders items as a bullet list for key 0, a savings list for key 1 and an item list for any
 * other key.
 */
package app.article.ui3

import androidx.compose.runtime.Composable
import app.ui3.BulletList

@Composable
fun SwitchableContent(contentTypeKey: Int, items: List<Any>) {
    when (contentTypeKey) {
        0 -> BulletList(items)
        1 -> SavingsList(precomputedItems = items)
        else -> ItemList(items)
    }
}
