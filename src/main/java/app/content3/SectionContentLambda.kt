/*
 * Renders product UI from one class whose two constructors choose the layout. The first (_kind 0)
 * builds a horizontally scrolled row that passes each product of a ProductRowState to c6.j0_2.q.
 * The second (_kind 1) builds one card with an image, a title, an optional action button, a
 * subtitle and an optional quantity. Both constructors fill the same untyped fields, which render
 * casts back according to _kind, so what a field holds depends on which constructor ran. invoke
 * only casts its two arguments and calls render.
 */
package app.content3

import common.CommonComposables
import h1.a7_2
import h1.d3_2
import kotlin.jvm.internal.Lambda
import l1.f1_2
import l1.l1_2
import l1.n2_2
import l1.u2_2
import model.Product
import app.actions.s2_2
import state.ProductRowState
import app.billing.UiText
import app.theme.AppTheme
import theme.Spacing
import w0.b1_2
import w0.c1_2
import w0.d1_2

class SectionContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Row constructor, and the only one that sets _kind to 0; onItemClick is later wrapped once
     * per product, together with that product's index.
     */
    constructor(
        scrollState: s2_2,
        rowState: ProductRowState,
        onItemClick: (Int) -> Unit,
        onAction: Function2<*, *, *>,
        flag: Boolean
    ) : super(2) {
        _kind = 0
        _content = scrollState
        _data = rowState
        _target = onItemClick
        _contentSuspend = onAction
        _flag = flag
    }

    /**
     * Every cast in render depends on _kind: 0 means the row constructor ran, and render and
     * invoke treat any other value as the card.
     */
    val _kind: Int
    /**
     * _content holds the scroll state or the card's onClick; _data holds the ProductRowState or
     * the Product; _target holds the index callback or the nullable UiText subtitle;
     * _contentSuspend holds onAction in both layouts.
     */
    val _content: Any?
    val _data: Any?
    val _target: Any?
    val _contentSuspend: Function2<*, *, *>
    /**
     * In the row, _flag goes unchanged to every item; in the card, the action button needs both
     * _flag and product.actionEnabled to be true.
     */
    val _flag: Boolean

    /**
     * Card constructor, and the only one that sets _kind to 1; subtitle may be null, in which case
     * an empty string is passed to the subtitle text call.
     */
    constructor(
        onClick: Function0<*>,
        product: Product,
        subtitle: UiText?,
        flag: Boolean,
        onAction: Function2<*, *, *>
    ) : super(2) {
        _kind = 1
        _content = onClick
        _data = product
        _target = subtitle
        _flag = flag
        _contentSuspend = onAction
    }

    fun render(composer: l1.j_2, changed: Int) {
        val topAlignment = x1.a_2.z
        // Each cache below builds its value and stores it with m0 when the value read by E() is
        // this empty marker.
        val empty = l1.i_2.q
        val zero: Int = 0
        val modifier = x1.m_2.c
        when (_kind) {
            0 -> {
                // Each branch returns early, calling only U(), when changed masked with 0xb equals
                // 2 and B() is true; for example 2 or 6 match, while 3 or 10 do not.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as l1.z_2
                    if (composerImpl.B()) {
                        composerImpl.U()
                        return
                    }
                }
                // Horizontally scrolling row of product cards
                val scrollModifier = androidx.compose.foundation.a_2.k(modifier, _content as s2_2)
                // edgePadding fills the first and third padding arguments and itemSpacing fills
                // the fourth; itemSpacing is also the gap passed to w0.l_2.g.
                val edgePadding = 16f
                val itemSpacing = 8f
                val paddedModifier =
                    androidx.compose.foundation.layout.a_2.r(scrollModifier, edgePadding, 0f, edgePadding, itemSpacing)
                val arrangement = w0.l_2.g(itemSpacing)
                val rowState = _data as ProductRowState
                @Suppress("UNCHECKED_CAST")
                val onItemClick = _target as (Int) -> Unit
                val onAction = _contentSuspend
                val flag = _flag
                val composerImpl = composer as l1.z_2
                composerImpl.a0(693286680)
                val measurePolicy = b1_2.a(arrangement, topAlignment, composerImpl)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeConstructor = r2.l_2.b
                val rowContent = androidx.compose.ui.layout.a_2.m(paddedModifier)
                // Building stops with V0 and a NullPointerException when the composer's a is not
                // an l1.c_2; the card branch repeats this check for its column and for its inner
                // row.
                if (composerImpl.a !is l1.c_2) {
                    c6.j0_2.V0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                // M decides between creating the node from nodeConstructor through n and calling
                // o0; the measure policy and the local map are then set through J in either case.
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                ca.a_2.J(composerImpl, measurePolicy, r2.l_2.f)
                ca.a_2.J(composerImpl, localMap, r2.l_2.e)
                val setCompositeKeyHash = r2.l_2.i
                // The key hash is written through n3.a_2.r when M is true or when E() returns a
                // value other than N; in every other case that step is skipped.
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    n3.a_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                n3.a_2.u(composerImpl, rowContent, composerImpl, zero, 2058660585)
                composerImpl.a0(-2131364189)
                // Products are handled in list order and each one is cast to Product, so an
                // element of any other type throws ClassCastException.
                rowState.products.forEachIndexed { index, item ->
                    val product = item as Product
                    val firstOption = rowState.firstCardOption
                    val secondOption = rowState.secondCardOption
                    composerImpl.a0(-301535485)
                    // The callback for an index is rebuilt when h(onItemClick) or d(index) is
                    // true, or when the slot is empty; or evaluates both checks every time. For
                    // example, the item at index 2 calls onItemClick(2).
                    val invalid = composerImpl.h(onItemClick) or composerImpl.d(index)
                    var cachedClick = composerImpl.E()
                    if (invalid || cachedClick === empty) {
                        cachedClick = { onItemClick.invoke(index) }
                        composerImpl.m0(cachedClick)
                    }
                    val itemClick = cachedClick as Function0<*>
                    // Pairs with the a0 call at the start of this item, so each iteration makes
                    // exactly one a0 call and one t(false) call.
                    composerImpl.t(false)
                    // Every item receives the same onAction, flag and both card options; only
                    // product and itemClick differ from one item to the next.
                    c6.j0_2.q(product, itemClick, onAction, flag, firstOption, secondOption, composerImpl, 8, 0)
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
                // Product card: image, title row with optional action, subtitle and quantity
                val background = d3_2.b(composer).h()
                val shape = c2.j0_2.a
                val cardModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.a_2.d(modifier, background, shape),
                    1.0f
                )
                val composerImpl = composer as l1.z_2
                composerImpl.a0(211755292)
                val onClick = _content as Function0<*>
                // onClick is wrapped in a new lambda, rebuilt only when h(onClick) is true or the
                // slot is empty; the wrapper is passed with cardModifier to
                // androidx.compose.foundation.a_2.j.
                val invalid = composerImpl.h(onClick)
                var cachedClick = composerImpl.E()
                if (invalid || cachedClick === empty) {
                    cachedClick = { onClick.invoke() }
                    composerImpl.m0(cachedClick)
                }
                val clickAction = cachedClick as Function0<*>
                composerImpl.t(false)
                val product = _data as Product
                // Padding is added in two layers, card padding first and then content padding,
                // both from AppTheme.dimensions, before v2.l_2.a adds a part that w_2 builds from
                // the product.
                val contentModifier = v2.l_2.a(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.a_2.j(cardModifier, clickAction),
                            AppTheme.dimensions(composer).cardPaddingHorizontal,
                            AppTheme.dimensions(composer).cardPaddingVertical
                        ),
                        AppTheme.dimensions(composer).contentPaddingHorizontal,
                        AppTheme.dimensions(composer).contentPaddingVertical
                    ),
                    false,
                    w_2(product, 1)
                )
                val subtitleSource = _target as UiText?
                val onAction = _contentSuspend
                composerImpl.a0(-483455358)
                val columnPolicy = w0.a0_2.a(w0.l_2.c, x1.a_2.C, composer)
                composerImpl.a0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeConstructor = r2.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.m(contentModifier)
                // hasApplier is computed once here and reused for the inner row's check further
                // down.
                val hasApplier = composerImpl.a is l1.c_2
                if (!hasApplier) {
                    c6.j0_2.V0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = r2.l_2.f
                ca.a_2.J(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = r2.l_2.e
                ca.a_2.J(composer, localMap, setLocalMap)
                val setCompositeKeyHash = r2.l_2.i
                if (composerImpl.M || composerImpl.E() != compositeKeyHash) {
                    n3.a_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                columnContent.I(n2_2(composer), composer, zero)
                composerImpl.a0(2058660585)
                val width = product.image.width
                val widthValue: Float? = width?.toFloat()
                val height = product.image.height
                val heightValue: Float? = height?.toFloat()
                composerImpl.a0(-888894638)
                // This slot has no change check: once a ratio is stored, later calls reuse it as
                // it is. For example, a width of 1200 and a height of 800 give 1.5, and a null
                // width or height gives 2.0.
                var ratioState = composerImpl.E()
                if (ratioState === empty) {
                    // Falls back to a 2:1 ratio when the image size is unknown
                    val ratio = if (widthValue != null && heightValue != null)
                        widthValue / heightValue else 2.0f
                    ratioState = l1_2(ratio)
                    composerImpl.m0(ratioState)
                }
                // The same wrapped ratio object feeds both the image modifier, through u2_2.d(),
                // and the callback built by j0_2, which is stored only when its slot is empty.
                val aspectRatio = ratioState as f1_2
                composerImpl.t(false)
                val image = product.image
                val contentScale = p2.k_2.c
                val imageModifier = androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                        (aspectRatio as u2_2).d(),
                        false
                    ),
                    d3_2.b(composer).h(),
                    shape
                )
                composerImpl.a0(-888894422)
                var cachedOnState = composerImpl.E()
                if (cachedOnState === empty) {
                    cachedOnState = androidx.compose.ui.platform.j0_2(aspectRatio, 25)
                    composerImpl.m0(cachedOnState)
                }
                val onImageState = cachedOnState as Function1<*, *>
                composerImpl.t(false)
                CommonComposables.NetworkImage(
                    image, imageModifier, false, contentScale, null, null, onImageState, null, null,
                    composer, 1575936, 436
                )
                // The title row gets two padding steps: imageSpacing from AppTheme.dimensions,
                // then Spacing.small.
                val rowTopModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                    0.0f, AppTheme.dimensions(composer).imageSpacing, 0.0f, 0.0f, 13
                )
                val smallSpacing = Spacing.small
                val rowModifier = androidx.compose.foundation.layout.a_2.s(rowTopModifier, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
                val rowArrangement = w0.l_2.g
                composerImpl.a0(693286680)
                val rowPolicy = b1_2.a(rowArrangement, topAlignment, composer)
                composerImpl.a0(-1323940314)
                val rowKeyHash = composerImpl.N
                val rowLocalMap = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a_2.m(rowModifier)
                if (!hasApplier) {
                    c6.j0_2.V0()
                    throw NullPointerException()
                }
                composerImpl.d0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                ca.a_2.J(composer, rowPolicy, setMeasurePolicy)
                ca.a_2.J(composer, rowLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.E() != rowKeyHash) {
                    n3.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                rowContent.I(n2_2(composer), composer, zero)
                composerImpl.a0(2058660585)
                val rowScope = d1_2.a
                val title = product.title
                val titleModifier = androidx.compose.foundation.layout.a_2.s(
                    c1_2.a(rowScope, modifier, 1.0f),
                    0.0f, AppTheme.dimensions(composer).titleSpacing, 0.0f, 0.0f, 13
                )
                // The line height is titleTextSize plus 5, so a titleTextSize of 16 gives a font
                // size of 16 and a line height of 21; boldTitles picks c3.d0_2.w over c3.d0_2.v.
                val fontSize = nm.a0_2.A(AppTheme.dimensions(composer).titleTextSize)
                val textColor = d3_2.b(composer).e()
                val lineHeight = nm.a0_2.A(AppTheme.dimensions(composer).titleTextSize + 5)
                a7_2.b(
                    title, titleModifier, textColor, fontSize, null,
                    if (AppTheme.dimensions(composer).boldTitles) c3.d0_2.w else c3.d0_2.v,
                    null, 0L, null, null, lineHeight, 2, false, 2, 0, null, null, composer, 0, 3120, 119760
                )
                composerImpl.a0(-888892929)
                // The button gets product.actionState, product.id and the same onAction the
                // constructor received.
                if (this._flag && product.actionEnabled) {
                    val productId = product.id
                    ProductComposables.ProductActionButton(null, 0.0f, product.actionState, productId, onAction, composer, 0, 3)
                }
                n3.a_2.v(composerImpl, false, false, true, false)
                composerImpl.t(false)
                // A null subtitleSource leaves resolved null, and a null resolved becomes an empty
                // string, so the subtitle text call runs in every case.
                var resolved: String? = null
                if (subtitleSource != null) {
                    resolved = c6.j0_2.C0(subtitleSource, composer)
                }
                val subtitle = resolved ?: ""
                val subtitleColor = AppTheme.colors(composer).secondaryText
                val subtitleSize = nm.a0_2.A(14)
                a7_2.b(
                    subtitle,
                    androidx.compose.foundation.layout.a_2.s(modifier, 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 3072, 3120, 120816
                )
                composerImpl.a0(211758519)
                val quantity = product.quantity
                // Nothing is drawn for a null quantity; otherwise the value of toInt() is passed
                // to c6.j0_2.m.
                if (quantity != null) {
                    c6.j0_2.m(quantity.toInt(), composer, 0)
                }
                n3.a_2.v(composerImpl, false, false, true, false)
                composerImpl.t(false)
                return
            }
        }
    }

    /**
     * Both branches cast composer to l1.j_2 and changed to Number before calling render, so
     * arguments of any other type throw ClassCastException; the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val unit = Unit
        when (_kind) {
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
