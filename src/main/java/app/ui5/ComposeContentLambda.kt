/*
 * Builds Compose content for one of six cases chosen by caseIndex, holding up to four captured
 * values plus the caller's changed flags. invoke casts its two arguments to a ComposeContext and
 * an Int and hands them to content, which branches on caseIndex. Case 0 animates a float between 0
 * and 1 according to whether the transition's current and target states equal callback. It
 * remembers a layer block keyed on that animation and emits a box-measured node whose children
 * come from action. Cases 1 to 5 each forward the captured values to one composable, with bit 0 of
 * the changed flags set.
 */
package app.ui5

import textfield.FlagUtils

import material.SheetState

import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeDefaults
import runtime.NodeApplier
import runtime.NodeUpdateScope

import transition.Converters
import transition.FiniteSpec
import transition.StateTransition

import animations.SharedComposables
import composable.ComposableContent
import errors.ComposeErrors
import kotlin.jvm.internal.Lambda
import layoutbox.BoxLayouts
import misc.ValueRetention
import models.EntryValue
import modifier.Alignments
import modifier.ModifierRoot
import node.NodeOps
import records.EntryRecord
import screens.ScreenParts
import updater.NodeUpdater
import util.ComposeHelpers
import util.SharedFunctions

/**
 * The primary constructor is private, so instances come from the three constructors below. The
 * constructor used fixes caseIndex and so decides how content casts the captured values.
 */
class ComposeContentLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val callback: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val action: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes caseIndex explicitly and reorders its arguments into the primary slots: payload and
     * extra first, then callback and action.
     */
    constructor(
        payload: Any?,
        extra: Any?,
        callback: Function<*>,
        action: Function<*>,
        changedFlags: Int,
        caseIndex: Int,
    ) : this(caseIndex, callback, changedFlags, payload, extra, action)

    /**
     * Fixes caseIndex to 0, storing the transition as payload and the spec as extra, which content
     * reads back with matching casts.
     */
    constructor(
        transition: StateTransition,
        changedFlags: Int,
        spec: FiniteSpec,
        callback: Any?,
        action: Function3<*, *, *, *>,
    ) : this(0, callback, changedFlags, transition, spec, action)

    /**
     * Fixes caseIndex to 1, storing content as payload so that content can call it with callback,
     * extra and action.
     */
    constructor(
        content: ComposableContent,
        callback: Any?,
        extra: Any?,
        action: Any?,
        changedFlags: Int,
    ) : this(1, callback, changedFlags, content, extra, action)

    /**
     * Every caseIndex ends in the same call. p1 must be a ComposeContext and p2 a Number,
     * otherwise the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {

        if (caseIndex == 0) {
            content(p1 as ComposeContext, (p2 as Number).toInt())
            return Unit
        }

        if (caseIndex == 1) {
            content(p1 as ComposeContext, (p2 as Number).toInt())
            return Unit
        }

        if (caseIndex == 2) {
            content(p1 as ComposeContext, (p2 as Number).toInt())
            return Unit
        }

       if (caseIndex == 3) {
            content(p1 as ComposeContext, (p2 as Number).toInt())
            return Unit
        }

        if (caseIndex == 4) {
            content(p1 as ComposeContext, (p2 as Number).toInt())
            return Unit
        }

        content(p1 as ComposeContext, (p2 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun content(
        j: ComposeContext,
        i: Int,
    ) {

        if (caseIndex == 0) {
            // nothing changed and the composer may skip this group
            if ((i and 11) == 2) {
                // Worked mask: (i and 11) == 2 holds for i = 2 or 6 but not for i = 3 (bit 0 set)
                // or 10 (bit 3 set). Even then the group is skipped only when the composer reports
                // isSkipping.
                val z = j as ComposeContextImpl
                if (z.isSkipping()) {
                    z.skipToEnd()
                    return
                }
            }

            val transition = payload as StateTransition
            // A case-0 ComposeSwitchLambda returns its captured FiniteSpec whatever the segment,
            // so the spec handed to the animation below is always extra.
            val t = ComposeSwitchLambda(extra as FiniteSpec, 0)
            val transitionFlags = changedFlags and 14

            val z = j as ComposeContextImpl
            z.startGroup(-1338768149)
            val converter = Converters.floatConverter

            val shiftedFlags = transitionFlags shl 3
            // transitionFlags is at most 14, so shiftedFlags only has bits 4 to 6 and the 896,
            // 7168 and 57344 masks all yield 0. For example, with changedFlags = 6, specFlags is 6
            // and the flags passed below, 6 shr 3 and 112, are 0.
            val specFlags = transitionFlags or (shiftedFlags and 896) or (shiftedFlags and 7168) or (shiftedFlags and 57344)

            z.startGroup(-142660079)

            val o = transition.currentState()

            z.startGroup(-438678252)
            // The float is 1.0 when the state equals callback and 0.0 otherwise. With callback
            // "A", current state "A" and target "B", the animation runs from 1.0 to 0.0.
            val f = if (o == callback) 1.0f else 0.0f
            z.endGroup(false)
            val f1: Float = f
            val value = transition.targetState.value

            z.startGroup(-438678252)
            val f2 = if (value == callback) 1.0f else 0.0f
            z.endGroup(false)

            val animation = SharedComposables.animateTransitionFloat(
                transition, f1, f2,
                t.invoke(transition.segment(), j, specFlags shr 3 and 112) as FiniteSpec, converter, "FloatAnimation", j,
            )
            z.endGroup(false)
            z.endGroup(false)

            val modifierRoot = ModifierRoot.instance
            z.startGroup(1157296644)
            val animationChanged = z.changed(animation)
            // nextSlot returns ComposeDefaults.empty on first composition. The block is rebuilt
            // and stored with updateSlot only then or when animation changed, so later
            // recompositions reuse the same lambda instance.
            var layerBlock = z.nextSlot()
            if (animationChanged || layerBlock === ComposeDefaults.empty) {
                layerBlock = AlphaLayerLambda(animation, 0)
                z.updateSlot(layerBlock)
            }
            z.endGroup(false)
            val animationScaleModifier = androidx.compose.ui.graphics.a_2.k(modifierRoot, layerBlock as Function1<*, *>)

            val o_ = action as Function3<Any?, Any?, Any?, Any?>
            z.startGroup(733328855)
            val measurePolicy = BoxLayouts.rememberMeasurePolicy(Alignments.topStart, false, j)
            z.startGroup(-1323940314)

            val compoundKey = z.compoundKey
            val t1 = z.localMap()
            val b = NodeOps.nodeFactory

            val a_ = androidx.compose.ui.layout.a_2.m(animationScaleModifier)
            // Node creation requires the composer's applier to be a NodeApplier. Any other applier
            // reports the error and aborts composition with an exception.
            if (z.applier !is NodeApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }

            z.startNode()
            // While inserting, a fresh node is created from the factory; on recomposition the
            // existing node is reused. The updates that follow apply to whichever node is current.
            if (z.inserting) {
                z.createNode(
                    b,
                )
            } else {
                z.useNode()
            }

            NodeUpdater.update(
                j,
                measurePolicy,
                NodeOps.setMeasurePolicy,
            )
            NodeUpdater.update(
                j,
                t1,
                NodeOps.setLocalMap,
            )

            val i5 = NodeOps.setCompositeKeyHash
            // The composite key hash is written on insertion or when the stored slot differs from
            // compoundKey, so an unchanged key costs no node update.
            if (z.inserting || z.nextSlot() != compoundKey) {
                ComposeHelpers.applyCompositeKey(compoundKey, z, compoundKey, i5)
            }

            a_.invoke(NodeUpdateScope(j), j, 0)

            z.startGroup(2058660585)

            // The children receive callback plus bits 13 to 15 of changedFlags moved down to bits
            // 4 to 6. For changedFlags = 8192 that gives 16.
            o_.invoke(callback, j, changedFlags shr 9 and 112)

            ComposeHelpers.endNodeGroups(z, false, true, false, false)
            return
        }

        // Case 1 passes the flags through updateChanged before setting bit 0, whereas cases 2 to 5
        // set bit 0 before calling updateChanged.
        if (caseIndex == 1) {
            val content = payload as ComposableContent
            content.call(callback, extra, action, j, FlagUtils.updateChanged(changedFlags) or 1)
            return
        }

        if (caseIndex == 2) {

            ScreenParts.inputDialog(payload as String, extra as String, callback as Function1<*, *>, action as Function0<*>, j, FlagUtils.updateChanged(changedFlags or 1))

        return
        }

        if (caseIndex == 3) {

            SharedFunctions.detailEntry(
                payload as String, extra as EntryValue,

                callback as Function0<*>,
                action as Function1<*, *>,
                j,
                FlagUtils.updateChanged(changedFlags or 1),
            )

            return

        }
        if (caseIndex == 4) {

            // payload and extra go to ValueRetention.keep; confirmDialog itself receives only
            // callback and action.
            ValueRetention.keep(payload)
            ValueRetention.keep(extra)

            ScreenParts.confirmDialog(
                callback as Function0<*>,
                action as Function0<*>,
                j,
                FlagUtils.updateChanged(changedFlags or 1),
            )

            return

        }

        // Any caseIndex outside 0 to 4 reaches this entry sheet, with payload cast to EntryRecord
        // and extra to SheetState.
        SharedComposables.entrySheet(
            payload as EntryRecord, extra as SheetState,

            callback as Function0<*>,
            action as Function0<*>,
            j,
            FlagUtils.updateChanged(changedFlags or 1),
        )

    }

}
