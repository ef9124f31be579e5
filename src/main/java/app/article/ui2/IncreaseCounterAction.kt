/*
 * Builds a click action that reports an increase for one article to handler, then sets the shared
 * enabled state to true and passes sourceTag to onText. The two public constructors take the same
 * values in different parameter orders, and that order alone selects the variant. The private
 * primary constructor leaves those two as the only way to create an instance.
 */
package app.article.ui2

import androidx.compose.runtime.MutableState
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

class IncreaseCounterAction private constructor(
    private val handler: (Article, QuantityUpdate) -> Unit,
    private val item: Article,
    private val isEnabled: MutableState<Boolean>,
    private val onText: (String) -> Unit,
    private val sourceTag: String,
    private val useEnabledBeforeText: Boolean
) : () -> Unit {

    /**
     * Placing isEnabled before onText in this signature selects the ordering where the state is
     * set first.
     */
    constructor(
        handler: (Article, QuantityUpdate) -> Unit,
        item: Article,
        isEnabled: MutableState<Boolean>,
        onText: (String) -> Unit,
        sourceTag: String
    ) : this(handler, item, isEnabled, onText, sourceTag, true)

    /**
     * Placing isEnabled last in this signature selects the ordering where onText runs before the
     * state changes.
     */
    constructor(
        handler: (Article, QuantityUpdate) -> Unit,
        item: Article,
        onText: (String) -> Unit,
        sourceTag: String,
        isEnabled: MutableState<Boolean>
    ) : this(handler, item, isEnabled, onText, sourceTag, false)

    // The constructor used decides whether the state is set before or after the text callback.
    override fun invoke() {
        // The handler runs first in both branches. Only the order of the state write and onText
        // differs, which matters if onText reads isEnabled.
        if (useEnabledBeforeText) {
            handler(item, QuantityUpdate.Increase)
            isEnabled.value = true
            onText(sourceTag)
        } else {
            handler(item, QuantityUpdate.Increase)
            onText(sourceTag)
            isEnabled.value = true
        }
    }
}
