/*
 * Renders subcategory choices through the composer runtime and holds a fixed four-entry
 * subcategory list. SubcategoryList remembers one Boolean state across recompositions and hands
 * it, with the config and subcategories, to a DevSettingsLambda that fills a full-width FlowRow.
 * CategoryButton draws one labelled CheckboxWithText, skips work when all its arguments are
 * unchanged, and caches the semantics block per text. Each function opens a restart group and
 * closes it on every path. When the composer returns a scope, each stores a RecomposeLambda built
 * from its arguments.
 */
package app.article.ui;

import app.actions.ContentLambda;

import androidx.compose.foundation.layout.SizeKt;

import collections.EmptyListValue;

import compose.ComposerHelpers;

import app.devsettings.DevSettingsLambda;

import flowlayout.SizeMode;

import flowrow.FlowLayouts;

import functions.Function1;

import app.content3.Intrinsics;

import java.util.List;

import diagnostics.CollectionUtilsKt;

import material.AppThemeColors;

import model.ArticleSubcategory;

import restart.RecomposeLambda;

import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.SaverMarker2;
import runtime.ScopeUpdateRecord;

import semantics.SemanticsModifiers;

import app.reflect.StateCollectors;

import app.theme.AppTheme;
import theme.Dimensions;

import ui.Modifier;
import ui.ModifierCompanion;

import app.ui.helpers.ComposeUtils;

public abstract class ArticleCategories {

    /**
     * Built once at class load; each entry has an empty second argument and the shared
     * EmptyListValue.
     */
    public static final List<ArticleSubcategory> categories;

    static {
        final EmptyListValue list = EmptyListValue.INSTANCE;
        final ArticleSubcategory category1 = new ArticleSubcategory("first category", "", list);
        final ArticleSubcategory category2 = new ArticleSubcategory("second category", "", list);
        final ArticleSubcategory category3 = new ArticleSubcategory("third category", "", list);
        final ArticleSubcategory category4 = new ArticleSubcategory("fourth category", "", list);
        categories = CollectionUtilsKt.listOf(new ArticleSubcategory[]{category1, category2, category3, category4});
    }

    /**
     * Computes no change flags, so the body runs on every call; bit 1 of defaultsMask replaces
     * modifier with ModifierCompanion.INSTANCE.
     */
    public static final void SubcategoryList(final Modifier modifier, final List<ArticleSubcategory> subcategories, final ArticleListConfig config, final Composer composer, final int changed, final int defaultsMask) {
        Intrinsics.checkNotNullParameter(subcategories, "subcategories");
        Intrinsics.checkNotNullParameter(config, "config");
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-351726139);
        final Modifier actualModifier = ((defaultsMask & 1) != 0) ? ModifierCompanion.INSTANCE : modifier;
        composerImpl.startReplaceableGroup(-1929469827);
        Object remembered = composerImpl.rememberedValue();
        // ComposerEmpty.VALUE means the slot is still empty, so the false state is created on the
        // first composition only and the same ComposeState is reused afterwards.
        if (remembered == ComposerEmpty.VALUE) {
            remembered = StateCollectors.mutableStateOf(Boolean.FALSE, SaverMarker2.INSTANCE);
            composerImpl.updateRememberedValue(remembered);
        }
        final ComposeState composeState = (ComposeState) remembered;
        composerImpl.end(false);
        final Modifier fillModifier = SizeKt.fillMaxWidth(actualModifier, 1.0f);
        final float spacing = Dimensions.spacing;
        FlowLayouts.FlowRow(fillModifier, SizeMode.Wrap, null, spacing, null, spacing, null, ComposerHelpers.rememberLambda(composerImpl, 913737227, new DevSettingsLambda(config, subcategories, composeState, 2)), composerImpl, 12582960, 84);
        final ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeLambda(actualModifier, subcategories, config, changed, defaultsMask, 8);
        }
    }

    /**
     * Parameters get three-bit slots in changed and dirty, masked by 14, 112 and 896 for modifier,
     * text and onClick. A slot the caller already filled is kept; otherwise the composer is asked,
     * and the slot becomes the changed value 4, 32 or 256 or the unchanged value 2, 16 or 128.
     */
    public static final void CategoryButton(Modifier modifier, final String text, final Function1 onClick, Composer composer, int changed, final int defaultsMask) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1305276489);
        // Defaulted parameters get 6, 48 or 384, whose bits inside 731 read as unchanged.
        final int usesDefaultModifier = defaultsMask & 1;
        int dirty;
        if (usesDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultsMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(text) ? 32 : 16;
        }
        if ((defaultsMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        // With all three slots unchanged, for example 2|16|128, the masked value is 146 and a
        // skipping composer jumps to the group end. Any changed slot, or a set lowest bit in
        // changed, gives another value and runs the body.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (usesDefaultModifier != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            composerImpl.startReplaceableGroup(-1190723602);
            // The semantics block is rebuilt only when text is flagged as changed (32) or nothing
            // is cached yet.
            final boolean textChanged = (dirty & 112) == 32;
            Object remembered = composerImpl.rememberedValue();
            if (textChanged || remembered == ComposerEmpty.VALUE) {
                remembered = new ContentLambda(text, 9);
                composerImpl.updateRememberedValue(remembered);
            }
            final Function1 semanticsBlock = (Function1) remembered;
            composerImpl.end(false);
            // The text slot is shifted into CheckboxWithText's third-parameter slot and the
            // onClick slot into its eighth, while 48 fills the second slot for the fixed false.
            ComposeUtils.CheckboxWithText(SemanticsModifiers.semantics(modifier, false, semanticsBlock), false, text, AppThemeColors.of(composerImpl).primary(), AppTheme.typography(composerImpl).body, AppThemeColors.of(composerImpl).secondary(), AppTheme.typography(composerImpl).body, onClick, composerImpl, ((dirty << 3) & 896) | 48 | ((dirty << 15) & 29360128), 0);
        }
        final ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final Modifier actualModifier = modifier;
            scope.block = new RecomposeLambda(actualModifier, text, onClick, changed, defaultsMask, 9);
        }
    }
}
