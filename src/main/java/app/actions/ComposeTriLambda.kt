/*
 * Wraps two three-argument bodies, and the constructor used fixes the kind. The ListEntry
 * constructor sets kind 1 and keeps the entry in callback and a second callback in extra. The
 * other constructor sets kind 0 and keeps an optional label in callback and an optional Role in
 * extra. invoke casts its arguments to a Modifier or RowScope, a Composer and a changed int,
 * depending on kind.
 */
package app.actions

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.entries.ListEntry
import app.list.SwipeBackground
import app.ui.storeNewInteractionSource
import kotlin.jvm.internal.Lambda

/**
 * Shared class for two three-argument lambdas: kind 0 builds a clickable modifier,
 * kind 1 renders the background of a swipeable row.
 */
class ComposeTriLambda : Lambda<Any?>, (Any?, Any?, Any?) -> Any? {

    val kind: Int
    val enabled: Boolean
    val content: () -> Unit
    val callback: Any?
    val extra: Any?

    constructor(value: ListEntry, enabled: Boolean, content: () -> Unit, extra: () -> Unit) : super(3) {
        this.kind = 1
        this.callback = value
        this.enabled = enabled
        this.content = content
        this.extra = extra
    }

    constructor(enabled: Boolean, s1: String?, g: Role?, content: () -> Unit) : super(3) {
        this.kind = 0
        this.enabled = enabled
        this.callback = s1
        this.extra = g
        this.content = content
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val p = o as Modifier
                val j = o1 as Composer
                val intValue = (o2 as Number).toInt()
                val z: Composer = j
                z.startReplaceableGroup(-756081143)
                val c = Modifier
                // Reads the current LocalIndication, which may be null. It reuses the interaction
                // source remembered in the inner group and only gets one from
                // storeNewInteractionSource while that slot still holds Composer.Empty.
                val i = z.consume(LocalIndication) as Indication?
                z.startReplaceableGroup(-492369756)
                val o3 = z.rememberedValue()
                val o4: Any = if (o3 === Composer.Empty) storeNewInteractionSource(z) else o3
                z.endReplaceableGroup()

                // The clickable starts from the Modifier companion and uses content as its click
                // handler.
                val p1 = c.clickable(o4 as MutableInteractionSource, i, enabled, callback as String?, extra as Role?, content)
                z.endReplaceableGroup()
                return p1
            }
            else -> {
                val c1 = o as RowScope
                val j = o1 as Composer
                val intValue = (o2 as Number).toInt()
                // Skips when the composer is skipping and intValue and 81 equals 16: 18 gives 16
                // and may skip, while 17 gives 17 and draws.
                if ((intValue and 81) == 16 && j.skipping) {
                    j.skipToGroupEnd()
                } else {
                    val l = callback as ListEntry
                    SwipeBackground(8, 16, j, null, l, content, extra as () -> Unit, enabled)
                }
                return Unit
            }
        }
    }
}
