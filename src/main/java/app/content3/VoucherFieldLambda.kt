/*
 * Builds one of two UIs, chosen by which constructor ran. The voucher constructor (kind 0) draws a
 * column with a title, a code text field whose value is read from the i1 held in field, an error
 * line, and a redeem button that is added when lm.p_2.e0 returns false for the code. The slider
 * constructor (kind 1) packs a SliderState and its content callbacks into SliderItems and a
 * SliderConfig for SectionComposables.SliderSection. The untyped fields change meaning with kind
 * and are cast back in render, which invoke calls after casting its arguments.
 */
package app.content3

import androidx.compose.ui.platform.l1_2
import buttons.ButtonSpec
import cz.penny.app.R
import h1.d3_2
import h1.f6_2
import h1.l3_2
import kotlin.jvm.internal.Lambda
import l1.i1
import l1.i3_2
import l1.n2_2
import app.actions.r1_2
import sections.SectionComposables
import slider.SliderConfig
import slider.SliderItems
import state.SliderState
import text.ResourceText
import app.theme.AppTheme
import theme.Spacing
import types.ComponentType
import voucher.VoucherError
import voucher.VoucherLoading
import voucher.VoucherStatus

class VoucherFieldLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * kind is 0 only for the voucher constructor and 1 only for the slider constructor; render
     * treats any non-zero kind as the slider, so its casts hold for every instance.
     */
    val kind: Int
    /**
     * value holds the title or the SliderState; status holds the VoucherStatus or the leading
     * content; field holds the i1 code or the trailing content; onSubmit holds the redeem callback
     * or the footer content.
     */
    val value: Any?
    val status: Any?
    val field: Any?
    val onChange: Function1<*, *>
    val onSubmit: Function<*>

    constructor(
        sliderState: SliderState,
        leadingContent: Function2<*, *, *>,
        trailingContent: Function2<*, *, *>,
        onChange: Function1<*, *>,
        footerContent: Function2<*, *, *>
    ) : super(2) {
        kind = 1
        value = sliderState
        status = leadingContent
        field = trailingContent
        this.onChange = onChange
        onSubmit = footerContent
    }

    /**
     * status may be null, which counts as neither loading nor error: the field stays enabled and
     * the error text is empty.
     */
    constructor(
        title: String,
        status: VoucherStatus?,
        onChange: Function1<*, *>,
        field: i1,
        onSubmit: Function0<*>
    ) : super(2) {
        kind = 0
        value = title
        this.status = status
        this.onChange = onChange
        this.field = field
        this.onSubmit = onSubmit
    }

    fun render(composer: l1.j_2, changed: Int) {
        val modifier = x1.m_2.c
        val kind = this.kind
        val submit = onSubmit
        val fieldObj = field
        val statusObj = status
        val valueObj = value
        when (kind) {
            0 -> {
                // Returns early, calling only U(), when changed masked with 0xb equals 2 and B()
                // is true; for example 6 matches and 3 does not.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as l1.z_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // large pads the container before its background is applied, and then fills three
                // of the inner padding values, with 0 as the fourth.
                val large = Spacing.large
                val containerModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.layout.a_2.o(modifier, large),
                        c2.r_2.e,
                        c2.j0_2.a
                    ),
                    large, large, large, 0.0f, 8
                )
                val title = valueObj as String
                val voucherStatus = statusObj as VoucherStatus?
                val codeState: i3_2 = fieldObj as i1
                val onRedeem = submit as Function0<*>
                val composerImpl = composer as l1.z_2
                composerImpl.a0(-483455358)
                val columnPolicy = w0.a0_2.a(w0.l_2.c, x1.a_2.C, composerImpl)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeConstructor = r2.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.m(containerModifier)
                if (composerImpl.a !is l1.c_2) {
                    c6.j0_2.V0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                ca.a_2.J(composerImpl, columnPolicy, r2.l_2.f)
                ca.a_2.J(composerImpl, localMap, r2.l_2.e)
                val setCompositeKeyHash = r2.l_2.i
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    n3.a_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                n3.a_2.s(0, columnContent, n2_2(composerImpl), composerImpl, 2058660585)
                val medium = Spacing.medium
                n3.b_2.r(
                    title,
                    androidx.compose.foundation.layout.a_2.s(modifier, 0f, medium, 0f, 0f, 13),
                    0L, null, 0, 0, null, composerImpl, 0, 124
                )
                val code = codeState.getValue() as String
                val fieldModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                    0.0f, 20f, 0.0f, 0.0f, 13
                )
                // A VoucherLoading status disables the field and reaches the button as both
                // enabled and isLoading; a VoucherError status sets isError on the field and
                // selects the message below it.
                val isLoading = voucherStatus is VoucherLoading
                val isError = voucherStatus is VoucherError
                val accent = AppTheme.colors(composerImpl).accent
                val onSurface = d3_2.b(composerImpl).e()
                val outline = AppTheme.colors(composerImpl).outline
                val cursorAccent = AppTheme.colors(composerImpl).accent
                val enabled = !isLoading
                val containerColor = c2.r_2.b(c2.r_2.b, 0.06f)
                val errorColor = d3_2.b(composerImpl).f()
                val textColor = d3_2.b(composerImpl).e()
                val colors = f6_2.e(
                    d3_2.b(composerImpl).g(), accent, outline, containerColor, 0L, errorColor, 0L,
                    onSurface, cursorAccent, textColor, composerImpl, 1470231
                )
                val textStyle = d3_2.c(composerImpl).i
                composerImpl.a0(-159811258)
                val onChange = this.onChange
                // The keyboard action is rebuilt when h(onChange) or f(codeState) is true, or when
                // the slot is empty; or runs both checks every time. The same callback fills all
                // six arguments of e1.x0_2.
                val keyboardInvalid = composerImpl.h(onChange) or composerImpl.f(codeState)
                var cachedKeyboardAction = composerImpl.E()
                val empty = l1.i_2.q
                if (keyboardInvalid || cachedKeyboardAction === empty) {
                    cachedKeyboardAction = androidx.room.i_2(11, onChange, codeState)
                    composerImpl.m0(cachedKeyboardAction)
                }
                val keyboardAction = cachedKeyboardAction as Function1<*, *>
                composerImpl.t(false)
                val keyboardActions = e1.x0_2(
                    keyboardAction, keyboardAction, keyboardAction,
                    keyboardAction, keyboardAction, keyboardAction
                )
                composerImpl.a0(-159812918)
                // This callback is built from onRedeem and codeState, while the keyboard action
                // above is built from onChange; it is passed to l3_2.a right after code.
                val valueInvalid = composerImpl.h(onRedeem) or composerImpl.f(codeState)
                var cachedValueChange = composerImpl.E()
                if (valueInvalid || cachedValueChange === empty) {
                    cachedValueChange = androidx.room.i_2(12, onRedeem, codeState)
                    composerImpl.m0(cachedValueChange)
                }
                val onValueChange = cachedValueChange as Function1<*, *>
                composerImpl.t(false)
                // The leading content built by c6.j0_2.h0 is derived from voucherStatus, so it can
                // change with loading or error.
                l3_2.a(
                    code, onValueChange, fieldModifier, enabled, false, textStyle,
                    c6.j0_2.h0(composerImpl, -519592185, shared.w_2(voucherStatus, 19)), null, null,
                    null, isError, null, null, keyboardActions, true, 0, 0, null, null, colors, composerImpl,
                    1573248, 24576, 498576
                )
                composerImpl.a0(-159811177)
                val errorText: String
                // A VoucherError shows its message, or the R.string.error_short_unknown text when
                // the message is null; every other status gives an empty string, and the text call
                // still runs.
                if (isError) {
                    errorText = (voucherStatus as VoucherError).message
                        ?: nm.a0_2.O(R.string.error_short_unknown, composerImpl)
                } else {
                    errorText = ""
                }
                composerImpl.t(false)
                val errorTextColor = d3_2.b(composerImpl).b()
                n3.b_2.f(
                    errorText,
                    androidx.compose.foundation.layout.a_2.s(modifier, large, 2f, 0f, 0f, 12),
                    errorTextColor, null, 0, 0, null, composerImpl, 0, 120
                )
                composerImpl.a0(239723734)
                // Redeem button is shown only once a code has been entered
                if (!lm.p_2.e0(codeState.getValue() as String)) {
                    // focusManager is read with l(l1_2.f) and cast to a2.d_2. r1_2 builds the
                    // click callback from it, onChange and codeState. The button gets the same
                    // enabled and isLoading values as the field.
                    val focusManager = composerImpl.l(l1_2.f) as a2.d_2
                    val buttonText = ResourceText(R.string.CodeVoucher_Redeem_ButtonText)
                    val button = ButtonSpec(
                        buttonText, r1_2(focusManager, onChange, codeState, 11),
                        enabled, isLoading, null, 16
                    )
                    c6.j0_2.s(
                        8, 4, composerImpl,
                        androidx.compose.foundation.layout.a_2.s(modifier, 0.0f, medium, 0.0f, large, 5),
                        button, null
                    )
                }
                n3.a_2.v(composerImpl, false, false, true, false)
                composerImpl.t(false)
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as l1.z_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // The items of sliderState go through mapping.b_2 into SliderItems. SliderConfig
                // receives the heading, the leading and trailing callbacks from status and field,
                // this.onChange and the footer callback from onSubmit, together with a
                // ComponentType.SLIDER value.
                val sliderState = valueObj as SliderState
                val items = SliderItems(mapping.b_2(sliderState.items, 29), mj.v_2.q)
                val config = SliderConfig(
                    0,
                    types.c_2(ComponentType.SLIDER, 11),
                    sliderState.heading,
                    statusObj as Function2<*, *, *>,
                    fieldObj as Function2<*, *, *>,
                    a_2.w,
                    this.onChange,
                    o_2.v,
                    null,
                    submit as Function2<*, *, *>,
                    257
                )

                SectionComposables.SliderSection(v2.l_2.a(modifier, false, a_2.v), items, config, composer, 576, 0)
                return
            }
        }
    }

    /**
     * Both branches cast composer to l1.j_2 and changed to Number and call render, so arguments of
     * any other type throw ClassCastException; the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                render(composer as l1.j_2, (changed as Number).toInt())
                return unit
            }

            else -> {
                render(composer as l1.j_2, (changed as Number).toInt())
                return unit
            }
        }
    }

}
