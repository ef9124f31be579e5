/*
 * Renders the cart control for one article as Compose UI and applies the rules for its quantity
 * clicks. addToCartSection reads the article through a state object. It picks a quantity stepper
 * only when the quantity is positive and the article is available, and a single add button
 * otherwise. The stepper is built from quantityStepper and iconButton, and its handlers share one
 * coroutine scope, one job state and one shake offset created in addToCartSection.
 * onIncrementClicked and onRemoveClicked hold the limit rules: a snackbar and a shake when the
 * next step would hit a limit, and clearing the stored job once no further change is possible.
 */
package app.cart;

import cz.penny.app.R;

import app.theme.AppSpacing;
import app.theme.AppTheme;
import info.body.Article;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;

import l1.i1;
import l1.i3_2;
import l1.l3_2;
import l1.n2_2;
import l1.t1_2;
import l1.y1_2;

import r2.a1_2;

import app.actions.h1_2;
import app.actions.k1_2;
import app.actions.r1_2;

import w0.b1_2;
import w0.c1_2;
import w0.d1_2;

public abstract class AddToCartKt {
    public static final void addToCartSection(x1.p_2 modifier, xj.a_2 onIncrease, xj.a_2 onDecrease, xj.k_2 showSnackBar,
            Article article, int width, boolean fillWidth, l1.j_2 composer, int changed, int defaults) {
        nh.i0_2.l(onIncrease, "onIncrease");
        nh.i0_2.l(onDecrease, "onDecrease");
        nh.i0_2.l(showSnackBar, "showSnackBar");
        nh.i0_2.l(article, "article");
        l1.z_2 composerImpl = (l1.z_2) composer;
        composerImpl.b0(100418689);
        // Bit 0 of defaults means no modifier was given, so the empty modifier is used. Bits 0x20
        // and 0x40 do the same for width (parameter six, default 150) and fillWidth (parameter
        // seven, default false).
        x1.p_2 resolvedModifier = (defaults & 1) != 0 ? x1.m_2.c : modifier;
        if ((defaults & 0x20) != 0) {
            width = 150;
        }
        if ((defaults & 0x40) != 0) {
            fillWidth = false;
        }
        // Coroutine scope bound to this composition
        Object rememberedScope = n3.a_2.h(composerImpl, 773894976, -492369756);
        d.k_2 empty = l1.i_2.q;
        // The scope holder is built only when the value read back equals the empty marker
        // l1.i_2.q. Whenever a non-empty value comes back, the stored l1.k0_2 and its q scope are
        // reused instead of a new one.
        if (rememberedScope == empty) {
            sm.d_2 scopeContext = l1.a0_2.h(composerImpl);
            l1.k0_2 scopeHolder = new l1.k0_2(scopeContext);
            composerImpl.m0(scopeHolder);
            rememberedScope = scopeHolder;
        }
        composerImpl.t(false);
        nm.z_2 coroutineScope = ((l1.k0_2) rememberedScope).q;
        composerImpl.t(false);
        // All later checks call articleState.getValue() instead of using the article parameter.
        // The same articleState is handed to the action objects, so they read the value the state
        // holds when they run, not a copy taken here.
        i1 articleState = ek.h0_2.z0(article, composerImpl);
        composerImpl.a0(948217682);
        Object rememberedJob = composerImpl.E();
        // jobState starts out holding null. onRemoveClicked and onIncrementClicked later call
        // d(null) on any nm.c1_2 it holds and then set it back to null.
        if (rememberedJob == empty) {
            rememberedJob = ek.h0_2.p0(null, l3_2.a);
            composerImpl.m0(rememberedJob);
        }
        i1 jobState = (i1) rememberedJob;
        Object rememberedOffset = n3.a_2.i(composerImpl, false, 948217756);
        // The shake offset starts at 0.0F. Its current c() value is read as a float and passed to
        // a_2.m, so the ShakeAnimation launched on a limit warning reaches the stepper or button
        // through shakeModifier.
        if (rememberedOffset == empty) {
            rememberedOffset = ea.f_2.a(0.0F);
            composerImpl.m0(rememberedOffset);
        }
        r0.d_2 shakeOffset = (r0.d_2) rememberedOffset;
        composerImpl.t(false);
        x1.p_2 shakeModifier = androidx.compose.foundation.layout.a_2.m(((Number) shakeOffset.c()).floatValue());
        String maxAmountMessage = nm.a0_2.O(R.string.Article_MaxAmoutReached, composerImpl);
        String availabilityMessage = nm.a0_2.O(R.string.Article_MaxProductAvailabilityReached, composerImpl);
        // Both conditions must hold for the stepper. For example, quantity 2 with available false
        // falls to the else branch and shows the add button, disabled because its enabled flag is
        // available.
        if (((Article) articleState.getValue()).quantity > 0 && ((Article) articleState.getValue()).available) {
            composerImpl.a0(948219660);
            // fillWidth passes 1.0F to c_2.e; otherwise width, 150 by default, is passed to c_2.o.
            x1.p_2 stepperModifier = fillWidth ? androidx.compose.foundation.layout.c_2.e(shakeModifier, 1.0F)
                    : androidx.compose.foundation.layout.c_2.o(shakeModifier, width);
            Article current = (Article) articleState.getValue();
            String unitLabel = current.unitLabel;
            nh.i0_2.l(unitLabel, "label");
            // The amount is quantity times unitAmount, rounded to three significant digits,
            // stripped of trailing zeros and printed without an exponent, then followed by a space
            // and unitLabel. 2 × 50.0 gives 100, which strips to 1E+2 and prints as "100". 3 ×
            // 1234.0 gives 3702, which rounds to 3.70E+3 and prints as "3700". 4 × 0.125 prints as
            // "0.5".
            String amountText = d.b_2.j(new BigDecimal((double) current.quantity * current.unitAmount, new MathContext(3)).stripTrailingZeros()
                    .toPlainString(), " ", unitLabel);
            Article availabilityArticle = (Article) articleState.getValue();
            Integer availableQuantity = availabilityArticle.availableQuantity;
            // A null availableQuantity or maxQuantity means no limit and becomes
            // Integer.MAX_VALUE. These flags compare the current quantity using >=, so quantity 5
            // against a limit of 5 already counts as reached. onIncrementClicked warns one step
            // earlier, because it tests quantity plus quantityStep.
            int availableLimit = availableQuantity != null ? availableQuantity.intValue() : Integer.MAX_VALUE;
            boolean availabilityReached = availabilityArticle.quantity >= availableLimit;
            Article maxArticle = (Article) articleState.getValue();
            Integer maxQuantity = maxArticle.maxQuantity;
            int maxLimit = maxQuantity != null ? maxQuantity.intValue() : Integer.MAX_VALUE;
            boolean maxReached = maxArticle.quantity >= maxLimit;
            // increaseAction and repeatStepAction are constructed anew on every pass through this
            // branch. onStepEnd and decreaseAction below are only replaced under their conditions.
            IncreaseAction increaseAction = new IncreaseAction(articleState, coroutineScope, showSnackBar, availabilityMessage,
                    maxAmountMessage, onIncrease, shakeOffset, jobState, 0);
            RepeatStepAction repeatStepAction = new RepeatStepAction(coroutineScope, articleState, showSnackBar, availabilityMessage,
                    maxAmountMessage, onIncrease, shakeOffset, jobState, onDecrease);
            composerImpl.a0(948220579);
            Object rememberedStepEnd = composerImpl.E();
            // onStepEnd wraps only jobState and has no key, so once stored it is kept for as long
            // as the read value is not the empty marker.
            if (rememberedStepEnd == empty) {
                rememberedStepEnd = new e1.k_2(jobState, 7);
                composerImpl.m0(rememberedStepEnd);
            }
            xj.a_2 onStepEnd = (xj.a_2) rememberedStepEnd;
            composerImpl.t(false);
            composerImpl.a0(948220095);
            // The decrease wrapper is rebuilt in three cases: f returns true for articleState; the
            // onDecrease bits of changed (group 0x380) call for a comparison and h returns true;
            // or those bits already read 256 under mask 0x180. In all other cases the stored r1_2
            // is reused.
            boolean decreaseKeysChanged = composerImpl.f(articleState)
                    | ((changed & 0x380 ^ 0x180) > 256 && composerImpl.h(onDecrease) || (changed & 0x180) == 256);
            Object rememberedDecrease = composerImpl.E();
            if (decreaseKeysChanged || rememberedDecrease == empty) {
                rememberedDecrease = new r1_2(articleState, onDecrease, jobState, 8);
                composerImpl.m0(rememberedDecrease);
            }
            xj.a_2 decreaseAction = (xj.a_2) rememberedDecrease;
            composerImpl.t(false);
            quantityStepper(stepperModifier, amountText, availabilityReached, maxReached, increaseAction, repeatStepAction,
                    onStepEnd, decreaseAction, composerImpl, 1572864);
            composerImpl.t(false);
        } else {
            composerImpl.a0(948220673);
            // Without fillWidth the button keeps only the shake modifier, so width has no effect
            // in this branch.
            x1.p_2 buttonModifier = fillWidth ? androidx.compose.foundation.layout.c_2.e(shakeModifier, 1.0F) : shakeModifier;
            // The button is enabled only while the article is available. Its click goes through an
            // IncreaseAction whose last argument is 1, not the 0 used for the stepper.
            addToCartButton(((Article) articleState.getValue()).available, buttonModifier,
                    new IncreaseAction(articleState, coroutineScope, showSnackBar, availabilityMessage, maxAmountMessage,
                            onIncrease, shakeOffset, jobState, 1), composerImpl, 0);
            composerImpl.t(false);
        }
        y1_2 scopeUpdate = composerImpl.v();
        // When v returns an object, its d field receives an AddToCartSectionRestart. It holds this
        // call's arguments: the resolved modifier, width and fillWidth, plus the original changed
        // and defaults masks.
        if (scopeUpdate != null) {
            scopeUpdate.d = new AddToCartSectionRestart(resolvedModifier, onIncrease, onDecrease, showSnackBar, article,
                    width, fillWidth, changed, defaults);
        }
    }

    /**
     * Draws a clickable row with the cart icon; the add label goes to the click modifier and a
     * semantics block. changed carries three bits per parameter: enabled in 0xe, modifier in 0x70,
     * onClick in 0x380. A zero group is compared here and set to 4, 32 or 256 when g, f or h
     * returns true, or else to 2, 16 or 128.
     */
    public static final void addToCartButton(boolean enabled, x1.p_2 modifier, xj.a_2 onClick, l1.j_2 composer, int changed) {
        l1.z_2 composerImpl = (l1.z_2) composer;
        composerImpl.b0(1919789922);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.h(onClick) ? 256 : 128;
        }
        // 0x2db keeps bit 0 plus the lowest and highest bit of each group. Equality with 146 (2 +
        // 16 + 128) needs each group's lowest bit set and highest bit clear, and bit 0 clear, as
        // when g, f and h all returned false. Only then, and only if B() is also true, does U()
        // replace the body.
        if ((dirty & 0x2db) == 146 && composerImpl.B()) {
            composerImpl.U();
        } else {
            f2.b_2 cartIcon = ec.b_2.K(R.drawable.ic_add_to_cart_icon, composerImpl);
            long background;
            // Enabled takes background f() and tint d() from the h1.o0_2.a value. Disabled takes
            // disabledBackground and disabledContent from AppTheme, so the row and its icon switch
            // together.
            if (enabled) {
                composerImpl.a0(-452780885);
                background = ((h1.m0_2) composerImpl.l(h1.o0_2.a)).f();
            } else {
                composerImpl.a0(-452780849);
                background = AppTheme.colors(composerImpl).disabledBackground;
            }
            composerImpl.t(false);
            long iconTint;
            if (enabled) {
                composerImpl.a0(-452780785);
                iconTint = ((h1.m0_2) composerImpl.l(h1.o0_2.a)).d();
            } else {
                composerImpl.a0(-452780747);
                iconTint = AppTheme.colors(composerImpl).disabledContent;
            }
            composerImpl.t(false);
            String label = nm.a0_2.O(R.string.CartOverview_Add, composerImpl);
            w0.g_2 horizontalArrangement = w0.l_2.e;
            x1.f_2 verticalAlignment = x1.a_2.A;
            composerImpl.a0(-452780448);
            Object rememberedSource = composerImpl.E();
            d.k_2 empty = l1.i_2.q;
            v0.m_2 interactionSource = (v0.m_2) (rememberedSource == empty ? n3.a_2.p(composerImpl) : rememberedSource);
            composerImpl.t(false);
            composerImpl.a0(-452780378);
            // No click indication while disabled
            s0.i1 indication = enabled ? (s0.i1) composerImpl.l(k1_2.a) : null;
            composerImpl.t(false);
            composerImpl.a0(-452780269);
            // The click wrapper j1.f_2 captures both onClick and enabled. It is rebuilt when
            // either is marked changed (onClick group 256, enabled group 4), so the stored wrapper
            // never keeps an older enabled flag.
            int clickKeysChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object rememberedClick = composerImpl.E();
            if (clickKeysChanged != 0 || rememberedClick == empty) {
                rememberedClick = new j1.f_2(onClick, 1, enabled);
                composerImpl.m0(rememberedClick);
            }
            xj.a_2 clickAction = (xj.a_2) rememberedClick;
            composerImpl.t(false);
            // Modifiers are applied in this order: the clickable call with interactionSource, the
            // possibly null indication, label and clickAction; then 48; then the background with
            // shape c2.j0_2.a; then 42 and 0.0F. The row and icon are placed inside the result.
            x1.p_2 clickableModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.i(modifier,
                    interactionSource, indication, false, label, null, clickAction, 20), 48), background, c2.j0_2.a), 42, 0.0F, 2);
            composerImpl.a0(-452780037);
            // The semantics block h1_2 captures label and is rebuilt only when f reports a changed
            // label string.
            boolean labelChanged = composerImpl.f(label);
            Object rememberedSemantics = composerImpl.E();
            if (labelChanged || rememberedSemantics == empty) {
                rememberedSemantics = new h1_2(label, 10);
                composerImpl.m0(rememberedSemantics);
            }
            xj.k_2 semanticsBlock = (xj.k_2) rememberedSemantics;
            composerImpl.t(false);
            x1.p_2 rowModifier = v2.l_2.a(clickableModifier, false, semanticsBlock);
            composerImpl.a0(693286680);
            p2.l0_2 measurePolicy = b1_2.a(horizontalArrangement, verticalAlignment, composerImpl);
            composerImpl.a0(-1323940314);
            int compositeKey = composerImpl.N;
            t1_2 localMap = composerImpl.o();
            r2.m_2.l.getClass();
            r2.k_2 nodeFactory = r2.l_2.b;
            s1.a_2 skippableContent = androidx.compose.ui.layout.a_2.m(rowModifier);
            // If composerImpl.a is not an l1.c_2, V0 is called, and should it return, throw null
            // raises a NullPointerException.
            if (!(composerImpl.a instanceof l1.c_2)) {
                c6.j0_2.V0();
                throw null;
            }
            composerImpl.d0();
            // Flag M selects between n with nodeFactory and o0. The measure policy and local map
            // are then written through J in both cases, but the composite key only when M is set
            // or the stored key differs.
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ca.a_2.J(composerImpl, measurePolicy, r2.l_2.f);
            ca.a_2.J(composerImpl, localMap, r2.l_2.e);
            r2.j_2 setCompositeKey = r2.l_2.i;
            if (composerImpl.M || !nh.i0_2.c(composerImpl.E(), compositeKey)) {
                n3.a_2.r(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            n3.a_2.s(0, skippableContent, new n2_2(composerImpl), composerImpl, 2058660585);
            int blendMode = c2.s_2.b;
            // Mode 5 with iconTint builds the colour filter for the icon, which itself gets null
            // as content description.
            c2.s_2 tintFilter = ob.e_2.h0(5, iconTint);
            androidx.compose.foundation.a_2.b(cartIcon, null, androidx.compose.foundation.layout.c_2.k(x1.m_2.c, 24), null,
                    null, 0.0F, tintFilter, composerImpl, 440, 56);
            n3.a_2.v(composerImpl, false, true, false, false);
        }
        y1_2 scopeUpdate = composerImpl.v();
        if (scopeUpdate != null) {
            scopeUpdate.d = new g1.c0_2(enabled, modifier, onClick, changed, 1);
        }
    }

    /**
     * Lays out the decrease button, then an inner row holding the quantity text and the add icon.
     * The increase modifier from ca.a_2.v is placed on that inner row. With eight parameters,
     * changed carries eight three-bit groups, from 0xe up to 0x1c00000.
     */
    public static final void quantityStepper(x1.p_2 modifier, String quantityText, boolean availabilityReached, boolean maxReached,
            xj.a_2 onIncrease, xj.k_2 onStep, xj.a_2 onStepEnd, xj.a_2 onDecrease, l1.j_2 composer, int changed) {
        l1.z_2 composerImpl = (l1.z_2) composer;
        composerImpl.b0(1537594235);
        int partialDirty;
        if ((changed & 0xe) == 0) {
            partialDirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            partialDirty = changed;
        }
        if ((changed & 0x70) == 0) {
            partialDirty |= composerImpl.f(quantityText) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            partialDirty |= composerImpl.g(availabilityReached) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            partialDirty |= composerImpl.g(maxReached) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            partialDirty |= composerImpl.h(onIncrease) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            partialDirty |= composerImpl.h(onStep) ? 131072 : 65536;
        }
        if ((0x380000 & changed) == 0) {
            partialDirty |= composerImpl.h(onStepEnd) ? 1048576 : 524288;
        }
        int dirty = (0x1c00000 & changed) == 0 ? partialDirty | (composerImpl.h(onDecrease) ? 8388608 : 4194304) : partialDirty;
        // 0x16db6db and 4793490 (0x492492) apply the same test as in addToCartButton to all eight
        // groups: each group's lowest bit set, its highest bit clear, and bit 0 clear, together
        // with B() being true.
        if ((dirty & 0x16db6db) == 4793490 && composerImpl.B()) {
            composerImpl.U();
        } else {
            long increaseBackground;
            // Either limit flag switches three values together: the increase background from f()
            // to a(), the quantity colour from d() to e(), and the plus tint from d() to AppTheme
            // disabledIcon. With availabilityReached false and maxReached true, all three take
            // their second value.
            if (!availabilityReached && !maxReached) {
                composerImpl.a0(1243568292);
                increaseBackground = ((h1.m0_2) composerImpl.l(h1.o0_2.a)).f();
            } else {
                composerImpl.a0(1243568255);
                increaseBackground = ((h1.m0_2) composerImpl.l(h1.o0_2.a)).a();
            }
            composerImpl.t(false);
            long quantityColor;
            if (!availabilityReached && !maxReached) {
                composerImpl.a0(1243568438);
                quantityColor = ((h1.m0_2) composerImpl.l(h1.o0_2.a)).d();
            } else {
                composerImpl.a0(1243568402);
                quantityColor = ((h1.m0_2) composerImpl.l(h1.o0_2.a)).e();
            }
            composerImpl.t(false);
            long increaseTint;
            if (!availabilityReached && !maxReached) {
                composerImpl.a0(1243568597);
                increaseTint = ((h1.m0_2) composerImpl.l(h1.o0_2.a)).d();
                composerImpl.t(false);
            } else {
                composerImpl.a0(1243568556);
                increaseTint = AppTheme.colors(composerImpl).disabledIcon;
                composerImpl.t(false);
            }
            int modifierDirty = dirty & 0xe;
            composerImpl.a0(693286680);
            w0.e_2 startArrangement = w0.l_2.a;
            p2.l0_2 measurePolicy = b1_2.a(startArrangement, x1.a_2.z, composerImpl);
            composerImpl.a0(-1323940314);
            int compositeKey = composerImpl.N;
            t1_2 localMap = composerImpl.o();
            r2.m_2.l.getClass();
            r2.k_2 nodeFactory = r2.l_2.b;
            s1.a_2 skippableContent = androidx.compose.ui.layout.a_2.m(modifier);
            int contentChanged = (modifierDirty << 3 & 0x70) << 9 & 0x1c00 | 6;
            boolean hasApplier = composerImpl.a instanceof l1.c_2;
            if (!hasApplier) {
                c6.j0_2.V0();
                throw null;
            }
            composerImpl.d0();
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.o0();
            }
            r2.j_2 setMeasurePolicy = r2.l_2.f;
            ca.a_2.J(composerImpl, measurePolicy, setMeasurePolicy);
            r2.j_2 setLocalMap = r2.l_2.e;
            ca.a_2.J(composerImpl, localMap, setLocalMap);
            r2.j_2 setCompositeKey = r2.l_2.i;
            if (composerImpl.M || !nh.i0_2.c(composerImpl.E(), compositeKey)) {
                n3.a_2.r(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            n3.a_2.s(contentChanged >> 3 & 0x70, skippableContent, new n2_2(composerImpl), composerImpl, 2058660585);
            f2.b_2 removeIcon = ec.b_2.K(R.drawable.ic_remove, composerImpl);
            String minusLabel = nm.a0_2.O(R.string.CartOverview_Minus, composerImpl);
            x1.m_2 emptyModifier = x1.m_2.c;
            // The decrease side always uses f() at 0.5F through c2.r_2.b on a rectangle shape,
            // regardless of the limit flags, so only the increase side changes look at a limit.
            long decreaseBackground = c2.r_2.b(((h1.m0_2) composerImpl.l(h1.o0_2.a)).f(), 0.5F);
            c2.i0_2 rectangleShape = c2.j0_2.a;
            x1.p_2 decreaseModifier = androidx.compose.foundation.a_2.d(emptyModifier, decreaseBackground, rectangleShape);
            composerImpl.a0(50022063);
            // Both step wrappers capture onStep, with 1 for the decrease side and 2 for the
            // increase side. Each is rebuilt only when onStep's group (mask 0x70000) reads 131072,
            // the value set when h returned true for it.
            int stepDirty = dirty & 0x70000;
            int decreaseKeysChanged = stepDirty == 131072 ? 1 : 0;
            Object rememberedDecreaseStep = composerImpl.E();
            d.k_2 empty = l1.i_2.q;
            if (decreaseKeysChanged != 0 || rememberedDecreaseStep == empty) {
                rememberedDecreaseStep = new a1_2(1, onStep);
                composerImpl.m0(rememberedDecreaseStep);
            }
            xj.a_2 decreaseStep = (xj.a_2) rememberedDecreaseStep;
            composerImpl.t(false);
            // ca.a_2.v combines the half-alpha background, onDecrease, the decrease step wrapper,
            // onStepEnd and the minus label. iconButton is passed 0L as tint, but defaults bit 4
            // makes it use its theme tint instead.
            iconButton(ca.a_2.v(decreaseModifier, onDecrease, decreaseStep, onStepEnd, nm.a0_2.O(R.string.CartOverview_Minus, composerImpl)),
                    removeIcon, 0L, minusLabel, "addToCartDecreaseButton", composerImpl, 24640, 4);
            x1.f_2 verticalAlignment = x1.a_2.A;
            x1.p_2 increaseBackgroundModifier = androidx.compose.foundation.a_2.d(emptyModifier, increaseBackground, rectangleShape);
            composerImpl.a0(50022595);
            int increaseKeysChanged = stepDirty == 131072 ? 1 : 0;
            Object rememberedIncreaseStep = composerImpl.E();
            if (increaseKeysChanged != 0 || rememberedIncreaseStep == empty) {
                rememberedIncreaseStep = new a1_2(2, onStep);
                composerImpl.m0(rememberedIncreaseStep);
            }
            xj.a_2 increaseStep = (xj.a_2) rememberedIncreaseStep;
            composerImpl.t(false);
            x1.p_2 increaseModifier = ca.a_2.v(increaseBackgroundModifier, onIncrease, increaseStep, onStepEnd,
                    nm.a0_2.O(R.string.CartOverview_Add, composerImpl));
            composerImpl.a0(693286680);
            p2.l0_2 increaseMeasurePolicy = b1_2.a(startArrangement, verticalAlignment, composerImpl);
            composerImpl.a0(-1323940314);
            int increaseCompositeKey = composerImpl.N;
            t1_2 increaseLocalMap = composerImpl.o();
            s1.a_2 increaseContent = androidx.compose.ui.layout.a_2.m(increaseModifier);
            if (!hasApplier) {
                c6.j0_2.V0();
                throw null;
            }
            composerImpl.d0();
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ca.a_2.J(composerImpl, increaseMeasurePolicy, setMeasurePolicy);
            ca.a_2.J(composerImpl, increaseLocalMap, setLocalMap);
            if (composerImpl.M || !nh.i0_2.c(composerImpl.E(), increaseCompositeKey)) {
                n3.a_2.r(increaseCompositeKey, composerImpl, increaseCompositeKey, setCompositeKey);
            }
            n3.a_2.s(0, increaseContent, new n2_2(composerImpl), composerImpl, 2058660585);
            // The quantity text gets 1.0F and AppSpacing.textPadding, plus the test tag
            // "addToCartQuantity". Its changed bits are the text's group in dirty shifted down by
            // 3, with 0x180000 added.
            n3.b_2.m(quantityText, androidx.compose.foundation.layout.a_2.q(c1_2.a(d1_2.a, emptyModifier, 1.0F), AppSpacing.textPadding, 0.0F, 2),
                    quantityColor, new i3.l_2(3), 0, 0, "addToCartQuantity", composerImpl, dirty >> 3 & 0xe | 0x180000, 48);
            f2.b_2 addIcon = ec.b_2.K(R.drawable.ic_add, composerImpl);
            String addLabel = nm.a0_2.O(R.string.CartOverview_Add, composerImpl);
            // The add icon gets no click handler here; clicks rely on the increase modifier placed
            // on the enclosing row.
            iconButton(androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.c_2.o(emptyModifier, 32), 0.0F, 0.0F, 8,
                    0.0F, 11), addIcon, increaseTint, addLabel, "addToCartIncreaseButton", composerImpl, 24646, 0);
            n3.a_2.v(composerImpl, false, true, false, false);
            n3.a_2.v(composerImpl, false, true, false, false);
        }
        y1_2 scopeUpdate = composerImpl.v();
        if (scopeUpdate != null) {
            scopeUpdate.d = new e1.u_2(modifier, quantityText, availabilityReached, maxReached, onIncrease, onStep, onStepEnd,
                    onDecrease, changed);
        }
    }

    /**
     * Draws a tinted icon inside a row and attaches testTag through a semantics block. Bit 0 of
     * defaults selects the empty modifier. Bit value 4 replaces tint with theme value d() and
     * clears the tint group 0x380 from dirty, so a passed tint such as 0L is ignored.
     */
    public static final void iconButton(x1.p_2 modifier, f2.b_2 painter, long tint, String contentDescription, String testTag,
            l1.j_2 composer, int changed, int defaults) {
        l1.z_2 composerImpl = (l1.z_2) composer;
        composerImpl.b0(962078169);
        x1.m_2 emptyModifier = x1.m_2.c;
        x1.p_2 resolvedModifier;
        if ((defaults & 1) != 0) {
            resolvedModifier = emptyModifier;
        } else {
            resolvedModifier = modifier;
        }
        int dirty;
        if ((defaults & 4) != 0) {
            tint = ((h1.m0_2) composerImpl.l(h1.o0_2.a)).d();
            dirty = changed & ~0x380;
        } else {
            dirty = changed;
        }
        x1.f_2 verticalAlignment = x1.a_2.A;
        w0.g_2 horizontalArrangement = w0.l_2.e;
        // resolvedModifier is not applied directly: it is wrapped in p2.z_2 with 2, combined
        // through ec.b_2.u with s_2.I, then given 48 and 40. The caller's background and handlers
        // reach the row only through that wrapper.
        p2.z_2 modifierFactory = new p2.z_2(resolvedModifier, 2);
        x1.p_2 boxModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.g(ec.b_2.u(emptyModifier,
                androidx.compose.ui.platform.s_2.I, modifierFactory), 48), 40);
        composerImpl.a0(693286680);
        p2.l0_2 measurePolicy = b1_2.a(horizontalArrangement, verticalAlignment, composerImpl);
        composerImpl.a0(-1323940314);
        int compositeKey = composerImpl.N;
        t1_2 localMap = composerImpl.o();
        r2.m_2.l.getClass();
        r2.k_2 nodeFactory = r2.l_2.b;
        s1.a_2 skippableContent = androidx.compose.ui.layout.a_2.m(boxModifier);
        if (!(composerImpl.a instanceof l1.c_2)) {
            c6.j0_2.V0();
            throw null;
        }
        composerImpl.d0();
        if (composerImpl.M) {
            composerImpl.n(nodeFactory);
        } else {
            composerImpl.o0();
        }
        ca.a_2.J(composerImpl, measurePolicy, r2.l_2.f);
        ca.a_2.J(composerImpl, localMap, r2.l_2.e);
        r2.j_2 setCompositeKey = r2.l_2.i;
        if (composerImpl.M || !nh.i0_2.c(composerImpl.E(), compositeKey)) {
            n3.a_2.r(compositeKey, composerImpl, compositeKey, setCompositeKey);
        }
        n3.a_2.s(0, skippableContent, new n2_2(composerImpl), composerImpl, 2058660585);
        int blendMode = c2.s_2.b;
        c2.s_2 tintFilter = ob.e_2.h0(5, tint);
        x1.p_2 iconModifier = androidx.compose.foundation.layout.c_2.k(emptyModifier, 24);
        composerImpl.a0(-408078982);
        // The test tag wrapper is rebuilt when testTag's group (mask 0xe000) reads 16384, or when
        // the group leaves the check to f and f returns true.
        int testTagChanged = (0xe000 & changed ^ 0x6000) > 16384 && composerImpl.f(testTag) || (changed & 0x6000) == 16384 ? 1 : 0;
        Object rememberedSemantics = composerImpl.E();
        if (testTagChanged != 0 || rememberedSemantics == l1.i_2.q) {
            rememberedSemantics = new h1_2(testTag, 11);
            composerImpl.m0(rememberedSemantics);
        }
        xj.k_2 semanticsBlock = (xj.k_2) rememberedSemantics;
        composerImpl.t(false);
        // dirty >> 6 & 0x70 moves contentDescription's group (0x1c00) into the second slot, since
        // it is the second argument here, and 8 is set in the first group for painter.
        androidx.compose.foundation.a_2.b(painter, contentDescription, v2.l_2.a(iconModifier, false, semanticsBlock), null, null, 0.0F,
                tintFilter, composerImpl, dirty >> 6 & 0x70 | 8, 56);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        y1_2 scopeUpdate = composerImpl.v();
        if (scopeUpdate != null) {
            scopeUpdate.d = new te.n_2(resolvedModifier, painter, tint, contentDescription, testTag, changed, defaults);
        }
    }

    /**
     * At quantity 0 or below, onDecrease is not called; instead any job in jobState gets d(null)
     * and the state is set to null. At any positive quantity, only onDecrease runs.
     */
    public static final void onRemoveClicked(i3_2 articleState, xj.a_2 onDecrease, i1 jobState) {
        if (((Article) articleState.getValue()).quantity <= 0) {
            nm.c1_2 job = (nm.c1_2) jobState.getValue();
            if (job != null) {
                job.d(null);
            }
            jobState.setValue(null);
        } else {
            onDecrease.invoke();
        }
    }

    /**
     * Warns first and increments afterwards. The next quantity (quantity + quantityStep) is tested
     * against maxQuantity, and against availableQuantity only if that test passes, so at most one
     * snackbar appears per call. Each warning formats its text, shows it and launches
     * ShakeAnimation on coroutineScope. The increment then depends only on the current quantity
     * being below both limits.
     */
    public static final void onIncrementClicked(i3_2 articleState, nm.z_2 coroutineScope, xj.k_2 showSnackBar, String maxQuantityMessage,
            String availabilityMessage, xj.a_2 onIncrease, r0.d_2 shakeOffset, i1 jobState) {
        Article article = (Article) articleState.getValue();
        int nextQuantity = ((Article) articleState.getValue()).quantity + ((Article) articleState.getValue()).quantityStep;
        Integer maxQuantity = article.maxQuantity;
        int noLimit = Integer.MAX_VALUE;
        // Example with quantity 4, step 1 and maxQuantity 5: next is 5 and 5 >= 5, so the max
        // message is shown, yet 4 < 5 lets onIncrease still run below. On the next call at
        // quantity 5 it warns again, and since 5 is not below 5, the job is cleared instead.
        if (nextQuantity >= (maxQuantity != null ? maxQuantity.intValue() : Integer.MAX_VALUE)) {
            c4.g_2.s(coroutineScope.getCoroutineContext());
            // The max message receives two arguments, maxQuantity then name, while the
            // availability message receives only name. A format needing more arguments than given
            // would make String.format throw.
            String message = String.format(maxQuantityMessage,
                    Arrays.copyOf(new Object[]{((Article) articleState.getValue()).maxQuantity, ((Article) articleState.getValue()).name}, 2));
            nh.i0_2.k(message, "format(...)");
            showSnackBar.invoke(message);
            nh.x_2.s1(coroutineScope, null, 0, new ShakeAnimation(shakeOffset, null), 3);
        } else {
            Article availabilityArticle = (Article) articleState.getValue();
            int nextAvailableQuantity = ((Article) articleState.getValue()).quantity + ((Article) articleState.getValue()).quantityStep;
            Integer availableQuantity = availabilityArticle.availableQuantity;
            if (nextAvailableQuantity >= (availableQuantity != null ? availableQuantity.intValue() : Integer.MAX_VALUE)) {
                c4.g_2.s(coroutineScope.getCoroutineContext());
                String message = String.format(availabilityMessage, Arrays.copyOf(new Object[]{((Article) articleState.getValue()).name}, 1));
                nh.i0_2.k(message, "format(...)");
                showSnackBar.invoke(message);
                nh.x_2.s1(coroutineScope, null, 0, new ShakeAnimation(shakeOffset, null), 3);
            }
        }
        Article availabilityArticle = (Article) articleState.getValue();
        Integer availableQuantity = availabilityArticle.availableQuantity;
        int availableLimit = availableQuantity != null ? availableQuantity.intValue() : Integer.MAX_VALUE;
        // Reached after any warning. If the current quantity is below both limits (null limits
        // count as Integer.MAX_VALUE), onIncrease runs and the method returns, so the reset below
        // happens only once a limit is already met.
        if (availabilityArticle.quantity < availableLimit) {
            Article maxArticle = (Article) articleState.getValue();
            Integer maxQuantityLimit = maxArticle.maxQuantity;
            int maxLimit = maxQuantityLimit != null ? maxQuantityLimit.intValue() : noLimit;
            if (maxArticle.quantity < maxLimit) {
                onIncrease.invoke();
                return;
            }
        }
        // Same reset as in onRemoveClicked: d(null) on any stored job, then null in jobState.
        nm.c1_2 job = (nm.c1_2) jobState.getValue();
        if (job != null) {
            job.d(null);
        }
        jobState.setValue(null);
    }
}
