/*
 * Runs one of many small actions chosen by the integer kind, using the two untyped fields as that
 * action's inputs, which each branch casts to the types it needs. invoke handles the kinds that
 * return a value: 1, 2, 3, 4, 6, 7 and 16. Every other kind goes through performAction, and invoke
 * then returns Unit. The secondary constructor is the only constructor that fixes the kind,
 * setting it to 11. Each branch assumes first and second were built with the types it casts to,
 * and throws ClassCastException otherwise.
 */
package app.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import cz.penny.app.R
import digital.riag.appsolution.devsettings.DeveloperSettingsActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import l1.i3_2

/** Several small actions sharing one class; [kind] selects which one runs. */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Sets kind to 11 and stores the shared reference as first and the node as second, the order
     * branch 11 of performAction casts them in.
     */
    constructor(node: androidx.compose.ui.node.a_2, ref: Ref.ObjectRef<Any?>) : this(11, ref, node)

    /**
     * Returns a value only for the kinds listed here; any other kind runs performAction for its
     * side effect and returns Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                // Reads the current value from first, builds a mapping from the owner's range and
                // that value, and passes owner, value and mapping to y0.r_2.
                val value = (first as i3_2).getValue() as y0.o_2
                val owner = second as y0.o0_2
                val source = owner.a
                val range = source.f.getValue() as dk.g_2
                val mapping = z0.a1_2(range, value)
                y0.r_2(owner, value, mapping)
            }
            2 -> {
                val current = (first as Function0<*>).invoke() as z0.a0_2
                val target = second as z0.q0_2
                // When target.a() is true the result is current.a() plus one (for example 3.0
                // gives 4.0); otherwise it is target.e().
                if (target.a()) current.a() + 1.0f else target.e()
            }
            3 -> {
                val value = (first as i3_2).getValue() as a1.s_2
                val owner = second as a1.i0_2
                // Same steps as kind 1, except the range is read through owner.d.f.
                val range = owner.d.f.getValue() as dk.g_2
                val mapping = z0.a1_2(range, value)
                a1.t_2(owner, value, mapping)
            }
            4 -> {
                // Uses the rect in first when it is present; only when it is null is one built
                // from second's coordinates, and a null coordinates result makes the whole result
                // null.
                var rect = first as b2.d_2?
                if (rect == null) {
                    val coordinates = (second as b1.g_2).L0()
                    rect = if (coordinates != null) {
                        val size = ek.h0_2.N0(coordinates.E())
                        kotlin.jvm.internal.j_2.c(b2.c_2.b, size)
                    } else {
                        null
                    }
                }
                rect
            }
            6 -> {
                val callback = (first as e1.e2_2).s
                val action = (second as d3.m_2).e
                // Wraps the action in d3.l_2, hands it to the callback, and always reports true.
                callback.invoke(d3.l_2(action))
                true
            }
            7 -> {
                // Computes the position for the dragged handle, or the unspecified value when there is none
                val manager = first as g1.a0_2
                // Only the upper 32 bits of this packed value are used below, halved to give the
                // distance threshold.
                val containerSize = ((second as l1.i1).getValue() as j3.i_2).a
                // This starts as the unspecified value and is returned unchanged whenever any
                // check below fails.
                var center: Long = b2.c_2.d
                // Empty text leaves nothing to position, so the result stays unspecified.
                if (manager.j().a.q.length != 0) {
                    val handle = manager.o.getValue() as e1.l0_2?
                    val handleIndex = if (handle == null) -1 else g1.d0_2.`$SwitchMap$e1$l0_2`[handle.ordinal]
                    if (handleIndex != -1) {
                        // Indices 1 and 2 read the upper 32 bits of the packed value and index 3
                        // reads the lower 32 bits, so b = 0x0000000500000009 gives 5 or 9. Any
                        // other index throws.
                        val rawOffset = if (handleIndex == 1 || handleIndex == 2) {
                            manager.j().b shr 32
                        } else {
                            if (handleIndex != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            manager.j().b and 0xffffffffL
                        }
                        var offset = manager.b.c(rawOffset.toInt())
                        val layout = manager.d?.c()?.a
                        val text = if (layout != null) manager.d?.a?.a else null
                        if (layout != null && text != null) {
                            // Clamps the offset into the text's range. A dk.d_2 range goes through
                            // n3.b_2.G; any other range throws when empty and is otherwise limited
                            // to 0..range.r, so with r = 10 an offset of 12 becomes 10 and -3
                            // becomes 0.
                            val range = lm.p_2.X(text)
                            if ((range as Any) is dk.d_2) {
                                offset = (n3.b_2.G(offset, range as dk.d_2) as Number).toInt()
                            } else {
                                if (range.isEmpty()) {
                                    throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
                                }
                                if (offset < 0) {
                                    offset = 0
                                } else if (offset > range.r) {
                                    offset = range.r
                                }
                            }
                            // Only the coordinate read later by b2.c_2.e is taken from this
                            // position, as the vertical part of the result.
                            val offsetPosition = layout.b(offset).a()
                            val state = manager.d
                            val innerCoordinates = if (state != null) state.g else null
                            if (state != null && innerCoordinates != null) {
                                val layoutCoordinates = state.c()?.b
                                if (layoutCoordinates != null) {
                                    val dragPosition = manager.p.getValue() as b2.c_2?
                                    if (dragPosition != null) {
                                        // Converts the drag position from the inner coordinates
                                        // into the layout's coordinates and keeps the part read by
                                        // b2.c_2.d as the drag x.
                                        val dragX = b2.c_2.d(layoutCoordinates.B(innerCoordinates, dragPosition.a))
                                        val line = layout.f(offset)
                                        val lineStart = layout.j(line)
                                        val lineEnd = layout.e(line, true)
                                        // The selection counts as reversed when its upper half,
                                        // the start, is greater than its lower half, the end.
                                        val reversed = (manager.j().b shr 32).toInt() > (manager.j().b and 0xffffffffL).toInt()
                                        val startX = ca.a_2.A(layout, lineStart, true, reversed)
                                        val endX = ca.a_2.A(layout, lineEnd, false, reversed)
                                        // Taking min and max first lets the line edges come in
                                        // either order before dragX is clamped between them.
                                        val centerX = n3.b_2.D(dragX, Math.min(startX, endX), Math.max(startX, endX))
                                        // When the drag is farther from the clamped x than half
                                        // the upper 32 bits of the container size, the handle
                                        // position becomes unspecified. For example, with a width
                                        // of 200 the threshold is 100, so dragX 350 clamped to 230
                                        // is 120 away and unspecified is returned.
                                        center = if (Math.abs(dragX - centerX) > (containerSize shr 32).toInt() / 2) {
                                            b2.c_2.d
                                        } else {
                                            // Otherwise the point (centerX, line position) is
                                            // converted from the layout's coordinates back into
                                            // the inner coordinates.
                                            innerCoordinates.B(layoutCoordinates, ec.b_2.h(centerX, b2.c_2.e(offsetPosition)))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Wraps the raw packed Long in its value type as the return value.
                b2.c_2(center)
            }
            16 -> {
                val context = first as Context
                // Returns whatever k6.g_2.a0 yields for the context and second's field a.
                k6.g_2.a0(context, (second as v4.b_2).a)
            }
            else -> {
                performAction()
                Unit
            }
        }
    }

    /**
     * Runs the side-effect kinds and can also be called directly. Any kind with no branch here,
     * including 10 and the kinds that only invoke handles, reaches the else branch, which treats
     * first as a one-argument function.
     */
    fun performAction() {
        when (kind) {
            // Writes the result of r2.h_2.p for the given node into the shared reference.
            0 -> {
                (first as Ref.ObjectRef<Any?>).element = r2.h_2.p(second as LocalReaderNode, p2.x0_2.a)
            }
            5 -> {
                val newValue = first as d3.f0_2
                val selection = newValue.b
                val state = second as l1.i1
                // Writes to the state only when the selection differs according to x2.a0_2.a, or
                // when field c differs, so an equal value causes no write.
                if (!x2.a0_2.a(selection, (state.getValue() as d3.f0_2).b) || newValue.c != (state.getValue() as d3.f0_2).c) {
                    state.setValue(newValue)
                }
            }
            8 -> {
                (first as z1.c_2).F.invoke(second as z1.d_2)
            }
            // Stores second's L0() result in the shared reference for the caller to read
            // afterwards.
            9 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as a2.p_2).L0()
            }
            11 -> {
                // Collects the configuration of all matching nodes into the shared reference
                val nodes = (second as androidx.compose.ui.node.a_2).M
                val ref = first as Ref.ObjectRef<Any?>
                // Bit 8 in nodes.e.t is checked first, and when it is clear the whole walk is
                // skipped.
                if ((nodes.e.t and 8) != 0) {
                    // Walks the head chain through u, and descends only into heads whose own s has
                    // bit 8 set.
                    var head: x1.o_2? = nodes.d
                    while (head != null) {
                        if ((head.s and 8) != 0) {
                            var node: x1.o_2? = head
                            var stack: m1.g_2? = null
                            // Visits nodes depth first, following a single matching child directly
                            // and using an explicit stack only when there are more.
                            while (node != null) {
                                // A node that reports i0 starts a fresh configuration, which
                                // replaces the shared reference and gets s = true. Any k0 node
                                // sets r on the current configuration, and E then fills it.
                                if (node is r2.q1_2) {
                                    if (node.i0()) {
                                        val configuration = v2.j_2()
                                        ref.element = configuration
                                        configuration.s = true
                                    }
                                    if (node.k0()) {
                                        (ref.element as v2.j_2).r = true
                                    }
                                    node.E(ref.element as v2.j_2)
                                } else if ((node.s and 8) != 0 && node is r2.p_2) {
                                    var child: x1.o_2? = node.E
                                    var count = 0
                                    while (child != null) {
                                        if ((child.s and 8) != 0) {
                                            if (++count == 1) {
                                                node = child
                                            } else {
                                                if (stack == null) {
                                                    val items = arrayOfNulls<x1.o_2>(16)
                                                    stack = m1.g_2()
                                                    stack.q = items
                                                    stack.s = 0
                                                }
                                                if (node != null) {
                                                    stack.b(node)
                                                    node = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.v
                                    }
                                    // With exactly one matching child, the walk continues into it
                                    // without touching the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // In every other case the next node comes from r2.h_2.f applied to
                                // the stack, and a null result ends this head.
                                node = r2.h_2.f(stack)
                            }
                        }
                        head = head.u
                    }
                }
            }
            // Brackets a layout run. Each child's previous position w is saved and x is reset to
            // Int.MAX_VALUE. After the run, a child whose x is still MAX_VALUE but whose w was
            // different, for example 4, gets o0().
            12 -> {
                val delegate = first as r2.l0_2
                val layoutState = delegate.K
                layoutState.i = 0
                val children = layoutState.a.v()
                val count = children.s
                if (count > 0) {
                    val items = children.q
                    var index = 0
                    do {
                        // The !! throws NullPointerException if a child has no delegate in N.o.
                        val childDelegate = (items[index] as androidx.compose.ui.node.a_2).N.o!!
                        childDelegate.w = childDelegate.x
                        childDelegate.x = Int.MAX_VALUE
                        if (childDelegate.y == 2) {
                            childDelegate.y = 3
                        }
                    } while (++index < count)
                }
                // u is called with r2.g_2.s before the run and with r2.g_2.t after it.
                delegate.u(r2.g_2.s)
                (second as r2.q0_2).A0().k()
                val updatedChildren = delegate.K.a.v()
                val updatedCount = updatedChildren.s
                if (updatedCount > 0) {
                    val items = updatedChildren.q
                    var index = 0
                    do {
                        val childDelegate = (items[index] as androidx.compose.ui.node.a_2).N.o!!
                        val previous = childDelegate.w
                        val current = childDelegate.x
                        if (previous != current && current == Int.MAX_VALUE) {
                            childDelegate.o0()
                        }
                    } while (++index < updatedCount)
                }
                delegate.u(r2.g_2.t)
            }
            // Same bracketing as kind 12, using N.n and field A. Any child whose saved w differs
            // from its new t() triggers J() and y() on the parent, and o0() is called only when
            // t() is Int.MAX_VALUE.
            13 -> {
                val delegate = first as r2.n0_2
                val layoutState = delegate.N
                layoutState.j = 0
                val children = layoutState.a.v()
                val count = children.s
                if (count > 0) {
                    val items = children.q
                    var index = 0
                    do {
                        val childDelegate = (items[index] as androidx.compose.ui.node.a_2).N.n
                        childDelegate.w = childDelegate.x
                        childDelegate.x = Int.MAX_VALUE
                        if (childDelegate.A == 2) {
                            childDelegate.A = 3
                        }
                    } while (++index < count)
                }
                delegate.u(r2.g_2.v)
                (second as androidx.compose.ui.node.a_2).M.b.A0().k()
                val parent = delegate.N.a
                val updatedChildren = parent.v()
                val updatedCount = updatedChildren.s
                if (updatedCount > 0) {
                    val items = updatedChildren.q
                    var index = 0
                    do {
                        val child = items[index] as androidx.compose.ui.node.a_2
                        if (child.N.n.w != child.t()) {
                            parent.J()
                            parent.y()
                            if (child.t() == Int.MAX_VALUE) {
                                child.N.n.o0()
                            }
                        }
                    } while (++index < updatedCount)
                }
                delegate.u(r2.g_2.w)
            }
            14 -> {
                (first as r2.b1_2).L0(second as c2.p_2)
            }
            15 -> {
                val state = first as l1.i1
                // Flips the boolean state, then sets t on second to true.
                state.setValue(!(state.getValue() as Boolean))
                (second as o3.r_2).t = true
            }
            17 -> {
                val tracker = (first as h6.d_2).a
                val listener = second as h6.b_2
                // Removal and the empty check happen under tracker.c. tracker.d() runs only when
                // this call actually removed the listener and left the set empty, so a repeated
                // removal calls nothing.
                synchronized(tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
            }
            18 -> {
                (first as (pg.o_2) -> Any?).invoke(second as pg.o_2)
            }
            19 -> {
                val scope = first as nm.z_2
                val state = second as y0.o0_2
                // Passes the scope and a block built by ff.q_2 from the state to nh.x_2.s1,
                // together with the fixed arguments null, 0 and 3.
                nh.x_2.s1(scope, null, 0, ff.q_2(state, null), 3)
            }
            20 -> {
                val scope = first as nm.z_2
                val state = second as x0.e0_2
                // Same call as kind 19, with the block built by ff.u_2 instead.
                nh.x_2.s1(scope, null, 0, ff.u_2(state, null), 3)
            }
            21 -> {
                (first as (String) -> Any?).invoke(second as String)
            }
            // Builds an explicit VIEW intent aimed at a class in this app's own package, and lets
            // ff.w_2 configure it for the article. Configuring has to come before startActivity,
            // because changes made to the intent afterwards do not reach the launch.
            22 -> {
                val context = first as Context
                val article = (second as ih.e_2).a
                val configure = ff.w_2(article, 1)
                val intent = Intent("android.intent.action.VIEW")
                    .setClassName(
                        context.packageName,
                        "digital.riag.appsolution.articledetail.presentation.ArticleDetailActivity"
                    )
                configure.invoke(intent)
                context.startActivity(intent)
            }
            23 -> {
                val link = (first as ih.b_2).a
                // A null link does nothing; otherwise n3.b_2.W opens it with the context in
                // second.
                if (link != null) {
                    n3.b_2.W(second as Context, link)
                }
            }
            24 -> {
                val context = first as Context
                val voucher = second as pg.j0_2
                // Same explicit-intent pattern as kind 22, configured by nh.w_2 with the voucher.
                val configure = nh.w_2(voucher, 0)
                val intent = Intent("android.intent.action.VIEW")
                    .setClassName(
                        context.packageName,
                        "digital.riag.appsolution.voucherdetail.presentation.VoucherDetailActivity"
                    )
                configure.invoke(intent)
                context.startActivity(intent)
            }
            25 -> {
                val context = first as Context
                val image = second as pg.p_2
                // Same explicit-intent pattern, configured with the image by
                // androidx.compose.ui.platform.j0_2.
                val configure = androidx.compose.ui.platform.j0_2(image, 24)
                val intent = Intent("android.intent.action.VIEW")
                    .setClassName(
                        context.packageName,
                        "digital.riag.appsolution.common.view.FullscreenImageViewerActivity"
                    )
                configure.invoke(intent)
                context.startActivity(intent)
            }
            26 -> {
                val link = (first as ih.i0_2).a
                // Same null check as kind 23, with the link read from ih.i0_2.
                if (link != null) {
                    n3.b_2.W(second as Context, link)
                }
            }
            27 -> {
                val activity: Context = first as DeveloperSettingsActivity
                val text = second as String
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The clip is labelled with
                // the app's visible label.
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        activity.applicationInfo.loadLabel(activity.packageManager).toString(),
                        text
                    )
                )
                // Newer Android versions show their own confirmation
                if (Build.VERSION.SDK_INT <= 32) {
                    Toast.makeText(activity, R.string.developer_settings_clipboard_message, Toast.LENGTH_SHORT).show()
                }
            }
            28 -> {
                val activity = first as DeveloperSettingsActivity
                // The state is read as a String and passed to hb.k_2.n0 along with the activity
                // and the fixed arguments true, null and 12.
                val state: i3_2 = second as l1.i1
                val value = state.getValue() as String
                hb.k_2.n0(activity, value, true, null, 12)
            }
            else -> {
                (first as (zf.e_2) -> Any?).invoke(second as zf.e_2)
            }
        }
    }
}
