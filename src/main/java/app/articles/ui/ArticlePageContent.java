/*
 * Renders an article list page through an explicit composer. ArticleListContent picks what to draw
 * from the screen state. On success it hands the data to ArticleListControls, which stacks an
 * optional filter and sorting bar above either ArticleListView, a lazy column used for the slider
 * display type, or AppHelpers.ConfigurableContent. EmptyStateMessage and ErrorStateMessage draw
 * centred placeholders, and ArticleCategoryItem draws one titled subcategory with its own list and
 * a header link. Each composable opens a restart group, keeps its start and end group calls
 * balanced in the order shown, and, when endRestartGroup returns a record, stores an update scope
 * that replays the same call with the same arguments and flag masks.
 */
package app.articles.ui;

import android.content.Context;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.platform.s0_2;

import app.article.ui.ArticleListConfig;
import app.article.ui.ArticleListState;

import app.articles.ArticleListScreenState;
import app.articles.EmptyProductsState;
import app.articles.ErrorUiState;
import app.articles.LoadingUiState;
import app.articles.LoggedOutState;
import app.articles.NoArticlesState;
import app.articles.NoFilteredArticles;
import app.articles.Success;

import app.cart.Status2;

import app.consent3.LazyColumnKt;

import app.content3.Intrinsics;

import app.error.AppException;

import app.theme.AppTheme;
import app.theme.SpacingValues;

import app.ui.AppHelpers;

import app.ui.helpers.ComposeUtils;

import app.ui4.ComposeUtil;
import app.ui4.UiHelpers;

import app.actions.ComposeLambda;

import app.billing.StaticText;
import app.billing.UiText;

import app.compose.lazy.LazyListState;

import app.fixtures.SampleData;

import catalog.ArticleDisplayOptions;
import catalog.ArticleDisplayType;
import catalog.ArticleSubcategory;

import collections.EmptyListValue;
import collections.ListBuildersKt;

import com.squareup.moshi.JsonAdapter;

import composition.Applier;
import composition.ComposableLambda;
import composition.Composer;
import composition.ComposerEmpty;
import composition.ComposerImpl;
import composition.CompositionContext;
import composition.ScopeUpdateRecord;

import consent.sdk.HashUtils;

import containers.ContainerKt;

import cz.penny.app.R;

import diagnostics.CollectionUtilsKt;

import functions.ErrorHandler;
import functions.Function1;
import functions.SuspendFunction;

import info.body.Article;
import info.body.Link;
import info.body.LinkOpeningOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import layouts.Arrangements;
import layouts.BoxLayout;
import layouts.ColumnLayout;
import layouts.HorizontalArrangement;
import layouts.RowLayout;

import materializer.LayoutNodeFactory;

import measure.MeasurePolicy;

import node.ComposeNodeDefs;
import node.NodeConstructor;
import node.NodeSetter;

import paging.ArticlePagingState;

import resources.StringResources;

import runtime.ComposerHelpers;

import shapes.ShapeDefaults;

import ui.Alignment;
import ui.AlignmentCompanion;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import widgets.ColorPalette;
import widgets.DividerRenderer;
import widgets.LocalDimens;
import widgets.Surfaces;

/**
 * Declared abstract and holds only static members, so it is never instantiated and serves purely
 * as a namespace for the composable functions and the preview data.
 */
public abstract class ArticlePageContent {

    /**
     * Preview fixture of two named subcategories, each listing the same sample article three
     * times; the duplicate entries give a list with several rows without needing more sample data.
     */
    public static final List previewCategories;

    static {
        Article article;
        // The first array element assigns SampleData.article to the local, and the remaining five
        // slots reuse that one reference.
        previewCategories = CollectionUtilsKt.listOf(new ArticleSubcategory[]{
                new ArticleSubcategory("first category", "", CollectionUtilsKt.listOf(new Article[]{article = SampleData.article, article, article})),
                new ArticleSubcategory("second category", "", CollectionUtilsKt.listOf(new Article[]{article, article, article}))});
    }

    // Main content for ArticleListScreen: renders list by display type and screen state
    public static final void ArticleListContent(
            Modifier modifier,
            ArticleListScreenState screenState,
            ArticleListState articleListState,
            String selectedSorting,
            ErrorHandler onFilterClick,
            ErrorHandler onSortingClick,
            ErrorHandler onErrorRetryButtonClick,
            ErrorHandler onEmptyRetryButtonClick,
            SuspendFunction updateShoppingListQuantity,
            SuspendFunction updateCartQuantity,
            Function1 openSubcategoryDTO,
            Function1 showSnackBar,
            ErrorHandler loadNextArticlePage,
            SuspendFunction onFavoriteClicked,
            Function1 canScrollUp,
            boolean hasFilters,
            ErrorHandler onLoginButtonClicked,
            Composer composer,
            int $changed,
            int $changed1,
            int $default) {
        // Every parameter except modifier must be non-null and fails fast here; modifier is left
        // unchecked because bit 1 of $default replaces it with ModifierCompanion.INSTANCE.
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        Intrinsics.checkNotNullParameter(articleListState, "articleListState");
        Intrinsics.checkNotNullParameter(selectedSorting, "selectedSorting");
        Intrinsics.checkNotNullParameter(onFilterClick, "onFilterClick");
        Intrinsics.checkNotNullParameter(onSortingClick, "onSortingClick");
        Intrinsics.checkNotNullParameter(onErrorRetryButtonClick, "onErrorRetryButtonClick");
        Intrinsics.checkNotNullParameter(onEmptyRetryButtonClick, "onEmptyRetryButtonClick");
        Intrinsics.checkNotNullParameter(updateShoppingListQuantity, "updateShoppingListQuantity");
        Intrinsics.checkNotNullParameter(updateCartQuantity, "updateCartQuantity");
        Intrinsics.checkNotNullParameter(openSubcategoryDTO, "openSubcategoryDTO");
        Intrinsics.checkNotNullParameter(showSnackBar, "showSnackBar");
        Intrinsics.checkNotNullParameter(loadNextArticlePage, "loadNextArticlePage");
        Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
        Intrinsics.checkNotNullParameter(canScrollUp, "canScrollUp");
        Intrinsics.checkNotNullParameter(onLoginButtonClicked, "onLoginButtonClicked");
        ComposerImpl $composer = (ComposerImpl) composer;
        // This restart group is closed by endRestartGroup at the end of the method, after all
        // inner groups have been closed.
        $composer.startRestartGroup(-2018507124);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier modifier2;
        // Bit 1 of $default marks the modifier as not supplied; the resolved value is also what
        // the update scope captures, together with the original $default.
        if (($default & 1) != 0) {
            modifier2 = companion;
        } else {
            modifier2 = modifier;
        }
        Modifier modifier3 = androidx.compose.foundation.layout.c_2.d(modifier2);
        // A Box-style node measured with TopStart alignment wraps every screen state, so all
        // branches below are emitted as children of this one node.
        $composer.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.TopStart, false, $composer);
        $composer.startReplaceableGroup(-1323940314);
        int compoundKeyHash = $composer.compoundKeyHash;
        CompositionContext locals = $composer.currentLocals();
        NodeConstructor constructor = ComposeNodeDefs.Constructor;
        LayoutNodeFactory content = androidx.compose.ui.layout.a_2.m(modifier3);
        // The applier check is computed once and reused by the column node in the
        // EmptyProductsState branch; without a matching applier the node cannot be emitted and the
        // helper call is expected to throw.
        boolean hasApplier = $composer.applier instanceof Applier;
        if (!hasApplier) {
            ComposerHelpers.invalidApplier();
            throw null;
        }
        $composer.startReusableNode();
        // While inserting, a new node is created; on recomposition the existing node at this
        // position is reused and only its setters below are reapplied.
        if ($composer.inserting) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        NodeSetter setMeasurePolicy = ComposeNodeDefs.SetMeasurePolicy;
        ComposeUtils.set($composer, measurePolicy, setMeasurePolicy);
        NodeSetter setLocals = ComposeNodeDefs.SetLocals;
        ComposeUtils.set($composer, locals, setLocals);
        NodeSetter setCompositeKeyHash = ComposeNodeDefs.SetCompositeKeyHash;
        // The composite key hash is written only for a new node or when the remembered value
        // differs from the current hash, which avoids a redundant update on every recomposition.
        if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
            ComposeUtil.updateCompositeKeyHash(compoundKeyHash, $composer, compoundKeyHash, setCompositeKeyHash);
        }
        ComposeUtil.materialize(0, content, new ComposableLambda($composer), $composer, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        // Each state branch opens its own replaceable group with a distinct key, so switching from
        // one state to another replaces the old subtree instead of trying to reuse it.
        if (screenState instanceof Success) {
            $composer.startReplaceableGroup(1834162069);
            Success success = (Success) screenState;
            ArticleDisplayOptions displayOptions = success.displayOptions;
            Map filters = success.filters;
            // Counts selected filter values across all groups. For example, {brand: [a, b], color:
            // [c]} yields sizes [2, 1] and a total of 3, while an empty map gives 0.
            int size = filters.size();
            ArrayList list = new ArrayList<>(size);
            for (Map.Entry entry : (Set<Map.Entry>) filters.entrySet()) {
                list.add(Integer.valueOf(((List) entry.getValue()).size()));
            }
            // total number of selected values over all filter groups
            int totalFiltersCount = 0;
            for (Number number : (ArrayList<Number>) list) {
                totalFiltersCount += number.intValue();
            }
            // Builds the filter summary text from the map values, each formatted through
            // ListTextMapper.itemLabel, and passes it to the control bar.
            String filterTitle = ListBuildersKt.joinToString((Iterable) filters.values(), null, null, null, ListTextMapper.itemLabel, 31);
            // These expressions move each forwarded parameter's three change bits to that
            // parameter's position in ArticleListControls. For example, selectedSorting sits at
            // 0x1c00 here, and shifting left by 6 gives 0x70000, its slot there.
            int shiftedChanged = $changed << 6;
            int shiftedChanged1 = $changed1 >> 3;
            ArticleListControls(null, articleListState, displayOptions, totalFiltersCount, filterTitle, selectedSorting, onFilterClick,
                    onSortingClick, updateShoppingListQuantity, updateCartQuantity, openSubcategoryDTO, showSnackBar,
                    loadNextArticlePage, canScrollUp, hasFilters, onFavoriteClicked, $composer,
                    shiftedChanged & 0x1c00000 | (shiftedChanged & 0x70000 | 0x240 | 0x380000 & shiftedChanged) | 0xe000000 & $changed
                            | 0x70000000 & $changed,
                    $changed1 & 0xe | $changed1 & 0x70 | $changed1 & 0x380 | shiftedChanged1 & 0x1c00 | shiftedChanged1 & 0xe000
                            | $changed1 << 6 & 0x70000,
                    1);
            $composer.endGroup(false);
        } else {
            boolean isLoading = screenState instanceof LoadingUiState;
            Alignment center = AlignmentCompanion.Center;
            if (isLoading) {
                $composer.startReplaceableGroup(1834163144);
                // Each non-success state reports its own MapUtil value through canScrollUp before
                // it draws anything.
                canScrollUp.invoke(MapUtil.loading);
                // The loading state shows only a divider-coloured indicator centred in the box.
                DividerRenderer.render(boxScope.a(companion, center), AppTheme.colors($composer).divider, 0.0F, 0L, 0, $composer, 0, 28);
                $composer.endGroup(false);
            } else if (screenState instanceof ErrorUiState) {
                $composer.startReplaceableGroup(1834163451);
                canScrollUp.invoke(MapUtil.error);
                Modifier modifierAlign = boxScope.a(androidx.compose.foundation.layout.c_2.d(companion), center);
                AppException error = ((ErrorUiState) screenState).error;
                JsonAdapter adapter = AppException.ADAPTER;
                // ($changed >> 12) & 0x380 moves the onErrorRetryButtonClick bits from 0x380000 to
                // 0x380, the onButtonClick slot of ErrorStateMessage; $default of 0 means the
                // computed modifier is used.
                ErrorStateMessage(modifierAlign, error, onErrorRetryButtonClick, $composer, $changed >> 12 & 0x380, 0);
                $composer.endGroup(false);
            } else if (screenState instanceof NoArticlesState) {
                $composer.startReplaceableGroup(1834163839);
                canScrollUp.invoke(MapUtil.noArticles);
                Modifier modifierAlign = boxScope.a(androidx.compose.foundation.layout.c_2.d(companion), center);
                Object[] args = Arrays.copyOf(new Object[0], 0);
                StaticText title = new StaticText(R.string.ArticlePage_NoArticlesTitle, args);
                Object[] args1 = Arrays.copyOf(new Object[0], 0);
                // $default 40 is 0x8 | 0x20, so buttonText falls back to null and onAction to the
                // no-op action, giving a message with no button.
                EmptyStateMessage(modifierAlign, title, new StaticText(R.string.ArticlePage_NoArticlesSubtitle, args1), null,
                        R.drawable.no_articles, null, $composer, 0, 40);
                $composer.endGroup(false);
            } else if (screenState instanceof NoFilteredArticles) {
                $composer.startReplaceableGroup(1834164338);
                canScrollUp.invoke(MapUtil.noFilteredArticles);
                Modifier modifierAlign = boxScope.a(androidx.compose.foundation.layout.c_2.d(companion), center);
                Object[] args = Arrays.copyOf(new Object[0], 0);
                StaticText headline = new StaticText(R.string.ArticleList_Filter_NoArticlesHeadline, args);
                Object[] args1 = Arrays.copyOf(new Object[0], 0);
                // Here all arguments are supplied ($default 0), and ($changed >> 6) & 0x70000
                // moves the onEmptyRetryButtonClick bits from 0x1c00000 into the onAction slot of
                // EmptyStateMessage.
                EmptyStateMessage(modifierAlign, headline, new StaticText(R.string.ArticleList_Filter_NoArticlesDescription, args1),
                        R.string.ArticleList_Filter_NoArticlesButton, R.drawable.articlepage_filter_noarticlesfound,
                        onEmptyRetryButtonClick, $composer, $changed >> 6 & 0x70000, 0);
                $composer.endGroup(false);
            } else if (Intrinsics.areEqual(screenState, LoggedOutState.INSTANCE)) {
                $composer.startReplaceableGroup(1834165016);
                Object[] args = Arrays.copyOf(new Object[0], 0);
                StaticText title = new StaticText(R.string.LoginFavouritesPage_Title, args);
                Object[] args1 = Arrays.copyOf(new Object[0], 0);
                StaticText body = new StaticText(R.string.LoginFavouritesPage_Description, args1);
                Integer icon = R.drawable.empty_and_login_page_icon;
                Object[] args2 = Arrays.copyOf(new Object[0], 0);
                StaticText loginTitle = new StaticText(R.string.login_title, args2);
                // The logged-out state shows a status view whose action button is wired to
                // onLoginButtonClicked.
                UiHelpers.renderStatus(new Status2(title, body, icon, loginTitle, onLoginButtonClicked, 208), $composer, 0);
                $composer.endGroup(false);
            } else if (screenState instanceof EmptyProductsState) {
                $composer.startReplaceableGroup(1834165597);
                // The empty-products state keeps the filter and sorting header visible above the
                // empty message, so it emits its own column node inside the box.
                canScrollUp.invoke(MapUtil.emptyFavourites);
                $composer.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.Top, AlignmentCompanion.Start, $composer);
                $composer.startReplaceableGroup(-1323940314);
                int columnKeyHash = $composer.compoundKeyHash;
                CompositionContext columnLocals = $composer.currentLocals();
                LayoutNodeFactory columnContent = androidx.compose.ui.layout.a_2.m(companion);
                // The applier check computed for the outer box is reused here; the reuse holds
                // because both nodes are emitted by the same composer.
                if (!hasApplier) {
                    ComposerHelpers.invalidApplier();
                    throw null;
                }
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                ComposeUtils.set($composer, columnPolicy, setMeasurePolicy);
                ComposeUtils.set($composer, columnLocals, setLocals);
                if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), columnKeyHash)) {
                    ComposeUtil.updateCompositeKeyHash(columnKeyHash, $composer, columnKeyHash, setCompositeKeyHash);
                }
                ComposeUtil.materialize(0, columnContent, new ComposableLambda($composer), $composer, 2058660585);
                // This is the same filter-count and summary derivation as in the success branch,
                // but the summary is mapped with ListTextMapper.sectionLabel instead.
                Map filters = ((EmptyProductsState) screenState).filters;
                int size = filters.size();
                ArrayList list = new ArrayList<>(size);
                for (Map.Entry entry : (Set<Map.Entry>) filters.entrySet()) {
                    list.add(Integer.valueOf(((List) entry.getValue()).size()));
                }
                int totalFiltersCount = 0;
                for (Number number : (ArrayList<Number>) list) {
                    totalFiltersCount += number.intValue();
                }
                // The mask keeps the selectedSorting, onFilterClick and onSortingClick change bits
                // in their existing positions for the header call.
                UiHelpers.renderFilterHeader(null, totalFiltersCount,
                        ListBuildersKt.joinToString((Iterable) filters.values(), null, null, null, ListTextMapper.sectionLabel, 31),
                        selectedSorting, onFilterClick, onSortingClick, false, false, false, $composer,
                        0x6000000 | $changed & 0x1c00 | $changed & 0xe000 | $changed & 0x70000, 193);
                Object[] args = Arrays.copyOf(new Object[0], 0);
                StaticText title = new StaticText(R.string.EmptyFavouritesPage_Title, args);
                Object[] args1 = Arrays.copyOf(new Object[0], 0);
                StaticText description = new StaticText(R.string.EmptyFavouritesPage_Description, args1);
                Integer icon = R.drawable.empty_and_login_page_icon;
                // The status view for empty favourites passes null for both the button text and
                // the action, so it shows no button.
                UiHelpers.renderStatus(new Status2(title, description, icon, null, null, 248), $composer, 0);
                // Five closes in reverse opening order: the content group, the node (true), the
                // -1323940314 group, the column group and the branch group 1834165597. Removing
                // one would unbalance every group that follows.
                $composer.endGroup(false);
                $composer.endGroup(true);
                $composer.endGroup(false);
                $composer.endGroup(false);
                $composer.endGroup(false);
            } else {
                // An unrecognised state draws nothing but still opens and closes a keyed group, so
                // the group structure stays consistent across recompositions.
                $composer.startReplaceableGroup(1834166567);
                $composer.endGroup(false);
            }
        }
        // These four closes match the box's content group, its reusable node (true), the
        // -1323940314 group and the 733328855 group, in that order.
        $composer.endGroup(false);
        $composer.endGroup(true);
        $composer.endGroup(false);
        $composer.endGroup(false);
        // The update scope captures the resolved modifier together with the original flag masks,
        // so a replay follows the same default handling.
        ScopeUpdateRecord scopeUpdateRecordV = $composer.endRestartGroup();
        if (scopeUpdateRecordV != null) {
            scopeUpdateRecordV.updateScope = new ArticleListContentUpdate(modifier2, screenState, articleListState, selectedSorting,
                    onFilterClick, onSortingClick, onErrorRetryButtonClick, onEmptyRetryButtonClick, updateShoppingListQuantity,
                    updateCartQuantity, openSubcategoryDTO, showSnackBar, loadNextArticlePage, onFavoriteClicked, canScrollUp,
                    hasFilters, onLoginButtonClicked, $changed, $changed1, $default);
        }
    }

    /**
     * Draws a column whose background is taken from the ColorPalette local, with an optional
     * filter and sorting bar on top and the article list below. The list is ArticleListView for
     * the SLIDER display type and ConfigurableContent for any other type.
     */
    public static final void ArticleListControls(
            Modifier modifier,
            ArticleListState articleListState,
            ArticleDisplayOptions displayOptions,
            int totalFiltersCount,
            String activeFilters,
            String selectedSorting,
            ErrorHandler onFilterClick,
            ErrorHandler onSortingClick,
            SuspendFunction updateShoppingListQuantity,
            SuspendFunction updateCartQuantity,
            Function1 openSubcategoryDTO,
            Function1 showSnackBar,
            ErrorHandler loadNextArticlePage,
            Function1 canScrollUp,
            boolean hasFilters,
            SuspendFunction onFavoriteClicked,
            Composer composer,
            int $changedModifier,
            int $dirty1,
            int $default1b) {
        // Modifier may be null because bit 1 of $default1b replaces it; every other reference
        // parameter is checked here.
        Intrinsics.checkNotNullParameter(articleListState, "articleListState");
        Intrinsics.checkNotNullParameter(displayOptions, "displayOptions");
        Intrinsics.checkNotNullParameter(activeFilters, "activeFilters");
        Intrinsics.checkNotNullParameter(selectedSorting, "selectedSorting");
        Intrinsics.checkNotNullParameter(onFilterClick, "onFilterClick");
        Intrinsics.checkNotNullParameter(onSortingClick, "onSortingClick");
        Intrinsics.checkNotNullParameter(updateShoppingListQuantity, "updateShoppingListQuantity");
        Intrinsics.checkNotNullParameter(updateCartQuantity, "updateCartQuantity");
        Intrinsics.checkNotNullParameter(openSubcategoryDTO, "openSubcategoryDTO");
        Intrinsics.checkNotNullParameter(showSnackBar, "showSnackBar");
        Intrinsics.checkNotNullParameter(loadNextArticlePage, "loadNextArticlePage");
        Intrinsics.checkNotNullParameter(canScrollUp, "canScrollUp");
        Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer;
        composerStartRestartGroup.startRestartGroup(344217955);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier modifier2;
        if (($default1b & 1) != 0) {
            modifier2 = companion;
        } else {
            modifier2 = modifier;
        }
        // The background colour comes from the ColorPalette provided through LocalDimens.local and
        // is drawn with a rectangle shape behind the whole column.
        Modifier background = androidx.compose.foundation.a_2.d(modifier2,
                ((ColorPalette) composerStartRestartGroup.consume(LocalDimens.local)).background(), ShapeDefaults.rectangle);
        // This column node is set up the same way as the box in ArticleListContent: the same
        // applier check, create-or-reuse branch and key hash update.
        composerStartRestartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicyA = ColumnLayout.columnMeasurePolicy(Arrangements.Top, AlignmentCompanion.Start, composerStartRestartGroup);
        composerStartRestartGroup.startReplaceableGroup(-1323940314);
        int changed3 = composerStartRestartGroup.compoundKeyHash;
        CompositionContext locals = composerStartRestartGroup.currentLocals();
        NodeConstructor constructor = ComposeNodeDefs.Constructor;
        LayoutNodeFactory layoutNodeFactoryM = androidx.compose.ui.layout.a_2.m(background);
        if (!(composerStartRestartGroup.applier instanceof Applier)) {
            ComposerHelpers.invalidApplier();
            throw null;
        }
        composerStartRestartGroup.startReusableNode();
        if (composerStartRestartGroup.inserting) {
            composerStartRestartGroup.createNode(constructor);
        } else {
            composerStartRestartGroup.useNode();
        }
        ComposeUtils.set(composerStartRestartGroup, measurePolicyA, ComposeNodeDefs.SetMeasurePolicy);
        ComposeUtils.set(composerStartRestartGroup, locals, ComposeNodeDefs.SetLocals);
        NodeSetter nodeSetter = ComposeNodeDefs.SetCompositeKeyHash;
        if (composerStartRestartGroup.inserting || !Intrinsics.areEqual(composerStartRestartGroup.rememberedValue(), changed3)) {
            ComposeUtil.updateCompositeKeyHash(changed3, composerStartRestartGroup, changed3, nodeSetter);
        }
        ComposeUtil.materialize(0, layoutNodeFactoryM, new ComposableLambda(composerStartRestartGroup), composerStartRestartGroup, 2058660585);
        // Filters appear whenever displayOptions enables them, but sorting appears only with at
        // least two options. For example, a list with one sorting option gives false, because
        // there is nothing to choose between.
        boolean showFilterOptions = displayOptions.showFilters;
        boolean showSortingOptions = displayOptions.sortingOptions.size() > 1;
        // The group is opened even when neither control is shown, so the following groups keep the
        // same position whether or not the bar is drawn.
        composerStartRestartGroup.startReplaceableGroup(1144840489);
        if (showFilterOptions || showSortingOptions) {
            Modifier modifierA = androidx.compose.foundation.layout.c_2.e(companion, 1.0F);
            Intrinsics.checkNotNullParameter(modifierA, "<this>");
            // The bar is a full-width surface with a ZIndexElement appended, and its content is a
            // FilterBarContent lambda that receives the counts, texts, click handlers and
            // visibility flags.
            Surfaces.surface(modifierA.then(new ZIndexElement()), null, 0L, 0L, null, 4,
                    ComposerHelpers.composableLambda(composerStartRestartGroup, -2038563722,
                            new FilterBarContent(totalFiltersCount, activeFilters, selectedSorting, onFilterClick, onSortingClick,
                                    showFilterOptions, showSortingOptions, hasFilters)),
                    composerStartRestartGroup, 1769478, 30);
        }
        composerStartRestartGroup.endGroup(false);
        ArticleDisplayType slider = ArticleDisplayType.SLIDER;
        // A slider layout goes to ArticleListView, a lazy column; every other display type goes to
        // ConfigurableContent. Both receive a config with column count 2 and no link.
        if (displayOptions.displayType == slider) {
            composerStartRestartGroup.startReplaceableGroup(1144841279);
            ArticleListView(articleListState, new ArticleListConfig(2, displayOptions, null, updateShoppingListQuantity, updateCartQuantity,
                    openSubcategoryDTO, showSnackBar, loadNextArticlePage, canScrollUp, onFavoriteClicked, 4), composerStartRestartGroup, 72);
            composerStartRestartGroup.endGroup(false);
        } else {
            composerStartRestartGroup.startReplaceableGroup(1144841950);
            AppHelpers.ConfigurableContent(null, articleListState, new ArticleListConfig(2, displayOptions, null,
                    updateShoppingListQuantity, updateCartQuantity, openSubcategoryDTO, showSnackBar, loadNextArticlePage,
                    canScrollUp, onFavoriteClicked, 4), composerStartRestartGroup, 576, 1);
            composerStartRestartGroup.endGroup(false);
        }
        // These closes pair with the content group, the reusable node (true), the -1323940314
        // group and the -483455358 column group.
        composerStartRestartGroup.endGroup(false);
        composerStartRestartGroup.endGroup(true);
        composerStartRestartGroup.endGroup(false);
        composerStartRestartGroup.endGroup(false);
        // The update scope replays the call with the resolved modifier and the original flag
        // masks.
        ScopeUpdateRecord scopeUpdateRecordV = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateRecordV != null) {
            scopeUpdateRecordV.updateScope = new ArticleListControlsUpdate(modifier2, articleListState, displayOptions, totalFiltersCount,
                    activeFilters, selectedSorting, onFilterClick, onSortingClick, updateShoppingListQuantity, updateCartQuantity,
                    openSubcategoryDTO, showSnackBar, loadNextArticlePage, canScrollUp, hasFilters, onFavoriteClicked,
                    $changedModifier, $dirty1, $default1b);
        }
    }


    /**
     * Draws one subcategory as a full-width column: a header row with the name and a link button,
     * then the subcategory's own article list. The header and the list share a link built from a
     * deep link to the category.
     */
    public static final void ArticleCategoryItem(
            ArticleSubcategory subcategory,
            ArticleListConfig config,
            Composer composer,
            int $dirty) {
        Intrinsics.checkNotNullParameter(subcategory, "subcategory");
        Intrinsics.checkNotNullParameter(config, "config");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1486429853);
        final String deepLink = HashUtils.buildDeeplink(StringResources.stringResource(R.string.deeplink_scheme, $composer), "://articleCategories/")
                .append(subcategory.id).toString();
        // The same Link object is used by the header button and placed in the list config, so both
        // point to the same category target.
        final Link appLink = new Link(deepLink, LinkOpeningOption.WEBVIEW, null);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier modifierFillMaxWidth = androidx.compose.foundation.layout.c_2.e(companion, 1.0F);
        $composer.startReplaceableGroup(-483455358);
        MeasurePolicy measurePolicyA = ColumnLayout.columnMeasurePolicy(Arrangements.Top, AlignmentCompanion.Start, $composer);
        $composer.startReplaceableGroup(-1323940314);
        int compoundKeyHash = $composer.compoundKeyHash;
        CompositionContext locals = $composer.currentLocals();
        NodeConstructor constructor = ComposeNodeDefs.Constructor;
        LayoutNodeFactory layoutNodeFactoryM = androidx.compose.ui.layout.a_2.m(modifierFillMaxWidth);
        boolean hasApplier = $composer.applier instanceof Applier;
        if (!hasApplier) {
            ComposerHelpers.invalidApplier();
            throw null;
        }
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        NodeSetter setMeasurePolicy = ComposeNodeDefs.SetMeasurePolicy;
        ComposeUtils.set($composer, measurePolicyA, setMeasurePolicy);
        NodeSetter setLocals = ComposeNodeDefs.SetLocals;
        ComposeUtils.set($composer, locals, setLocals);
        NodeSetter nodeSetter = ComposeNodeDefs.SetCompositeKeyHash;
        if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
            ComposeUtil.updateCompositeKeyHash(compoundKeyHash, $composer, compoundKeyHash, nodeSetter);
        }
        ComposeUtil.materialize(0, layoutNodeFactoryM, new ComposableLambda($composer), $composer, 2058660585);
        // The Context is read from the composition locals and passed to the header button's action
        // block along with appLink.
        Context context = (Context) $composer.consume(s0_2.b);
        Modifier rowModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(companion, 1.0F), 32);
        float startPadding;
        // Start and end padding share SpacingValues.padding, and no vertical padding is applied.
        float endPadding = startPadding = SpacingValues.padding;
        Modifier modifierPadding = androidx.compose.foundation.layout.a_2.s(rowModifier, startPadding, 0.0F, endPadding, 0.0F, 10);
        // SpaceBetween with centred vertical alignment places the title at the start of the row
        // and the button at the end.
        HorizontalArrangement arrangement = Arrangements.SpaceBetween;
        VerticalAlignment verticalAlignment = AlignmentCompanion.CenterVertically;
        $composer.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicyA2 = RowLayout.rowMeasurePolicy(arrangement, verticalAlignment, $composer);
        $composer.startReplaceableGroup(-1323940314);
        int rowKeyHash = $composer.compoundKeyHash;
        CompositionContext rowLocals = $composer.currentLocals();
        LayoutNodeFactory layoutNodeFactoryM2 = androidx.compose.ui.layout.a_2.m(modifierPadding);
        if (!hasApplier) {
            ComposerHelpers.invalidApplier();
            throw null;
        }
        $composer.startReusableNode();
        if ($composer.inserting) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        ComposeUtils.set($composer, measurePolicyA2, setMeasurePolicy);
        ComposeUtils.set($composer, rowLocals, setLocals);
        if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), rowKeyHash)) {
            ComposeUtil.updateCompositeKeyHash(rowKeyHash, $composer, rowKeyHash, nodeSetter);
        }
        ComposeUtil.materialize(0, layoutNodeFactoryM2, new ComposableLambda($composer), $composer, 2058660585);
        UiHelpers.renderTitle(subcategory.name, null, 0L, null, 0, 0, null, $composer, 0, 126);
        // The button's action is a ContextActionBlock built from the context and appLink, and
        // CategoryLinkContent supplies what the button shows.
        Surfaces.button(new ContextActionBlock(context, appLink, 0), new VerticalAlignElement(), false, null, null,
                CategoryLinkContent.INSTANCE, $composer, 508);
        // These closes pair with the row's content group, its node (true), the -1323940314 group
        // and the 693286680 row group, which returns control to the outer column.
        $composer.endGroup(false);
        $composer.endGroup(true);
        $composer.endGroup(false);
        $composer.endGroup(false);

        // Each subcategory builds a fresh list state from its own article list, so its paging is
        // independent of the page-level ArticleListState.
        final ArticleListState articleListState = new ArticleListState(new ArticlePagingState(subcategory.articles, 29), EmptyListValue.INSTANCE);
        // Each field copied from the incoming config is checked for null before reuse, so a config
        // with a missing callback fails here and not inside the list.
        int columnCount = config.columnCount;
        ArticleDisplayOptions options = config.options;
        Intrinsics.checkNotNullParameter(options, "options");
        SuspendFunction updateShoppingListQuantity = config.updateShoppingListQuantity;
        Intrinsics.checkNotNullParameter(updateShoppingListQuantity, "updateShoppingListQuantity");
        SuspendFunction updateCartQuantity = config.updateCartQuantity;
        Intrinsics.checkNotNullParameter(updateCartQuantity, "updateCartQuantity");
        Function1 openSubcategoryDTO = config.openSubcategoryDTO;
        Intrinsics.checkNotNullParameter(openSubcategoryDTO, "openSubcategoryDTO");
        Function1 showSnackBar = config.showSnackBar;
        Intrinsics.checkNotNullParameter(showSnackBar, "showSnackBar");
        ErrorHandler loadNextPage = config.loadNextPage;
        Intrinsics.checkNotNullParameter(loadNextPage, "loadNextPage");
        Function1 canScrollUp = config.canScrollUp;
        Intrinsics.checkNotNullParameter(canScrollUp, "canScrollUp");
        SuspendFunction onFavoriteClicked = config.onFavoriteClicked;
        Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
        // The rebuilt config matches the incoming one except that its link is appLink, which ties
        // the list to this subcategory's deep link.
        AppHelpers.ConfigurableContent(null, articleListState, new ArticleListConfig(columnCount, options, appLink, updateShoppingListQuantity,
                updateCartQuantity, openSubcategoryDTO, showSnackBar, loadNextPage, canScrollUp, onFavoriteClicked), $composer, 576, 1);

        // These closes pair with the outer column's content group, its node (true), the
        // -1323940314 group and the -483455358 group.
        $composer.endGroup(false);
        $composer.endGroup(true);
        $composer.endGroup(false);
        $composer.endGroup(false);

        ScopeUpdateRecord scopeUpdateRecordV = $composer.endRestartGroup();
        if (scopeUpdateRecordV != null) {
            scopeUpdateRecordV.updateScope = new ComposeLambda(subcategory, config, $dirty, 17);
        }
    }

    /**
     * Draws a centred placeholder from an image, a title, a message and an optional button. It
     * computes its own change mask, so it can skip recomposition when none of its inputs changed.
     */
    public static final void EmptyStateMessage(
            Modifier modifier,
            UiText title,
            UiText message,
            Integer buttonText,
            int imageRes,
            ErrorHandler onAction,
            Composer composer,
            int $changed,
            int $default) {
        // Title and message are required; the other reference parameters may be null here because
        // $default can replace them.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer;
        composerStartRestartGroup.startRestartGroup(-451096009);
        // Each parameter has three change bits (modifier 0xe, title 0x70, message 0x380,
        // buttonText 0x1c00, imageRes 0xe000, onAction 0x70000). A defaulted parameter is marked
        // 0b110, and otherwise the composer is asked and the slot records 4 (changed) or 2 (same).
        int defaultModifier = $default & 1;
        int $dirty;
        Modifier modifier2;
        if (defaultModifier != 0) {
            // The caller-supplied modifier is kept for now; the default is substituted only
            // further down, once it is known that the body will run.
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 0xe) == 0) {
            modifier2 = modifier;
            $dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= composerStartRestartGroup.changed(title) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            $dirty |= composerStartRestartGroup.changed(message) ? 256 : 128;
        }
        int defaultButtonText = $default & 8;
        Integer buttonText2;
        if (defaultButtonText != 0) {
            $dirty |= 0xc00;
            buttonText2 = buttonText;
        } else if (($changed & 0x1c00) == 0) {
            buttonText2 = buttonText;
            $dirty |= composerStartRestartGroup.changed(buttonText) ? 2048 : 1024;
        } else {
            buttonText2 = buttonText;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if ((0xe000 & $changed) == 0) {
            // imageRes is an int, so it is compared with changedInt; onAction is a function
            // reference, so it is compared with changedInstance.
            $dirty |= composerStartRestartGroup.changedInt(imageRes) ? 16384 : 8192;
        }
        int defaultAction = $default & 0x20;
        ErrorHandler onAction2;
        if (defaultAction != 0) {
            $dirty |= 0x30000;
            onAction2 = onAction;
        } else if ((0x70000 & $changed) == 0) {
            onAction2 = onAction;
            $dirty |= composerStartRestartGroup.changedInstance(onAction) ? 131072 : 65536;
        } else {
            onAction2 = onAction;
        }
        // The mask 0x5b6db keeps the low two bits of each slot, and 74898 is 0b10 in all six
        // slots. The body is skipped only when every parameter is either the same or defaulted;
        // one changed title (slot value 4) forces a redraw.
        if ((0x5b6db & $dirty) == 74898 && composerStartRestartGroup.isSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are applied only on the redraw path: an empty modifier, a null buttonText
            // (no button) and the no-op action.
            if (defaultModifier != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            if (defaultButtonText != 0) {
                buttonText2 = null;
            }
            if (defaultAction != 0) {
                onAction2 = NoOpAction.INSTANCE;
            }
            // ($dirty << 3) & 0x70 moves the modifier bits from slot 0 to slot 1, because modifier
            // is the second argument of Container.
            ContainerKt.Container(new androidx.room.b_2(imageRes, message, title, buttonText2, onAction2), modifier2, null,
                    composerStartRestartGroup, $dirty << 3 & 0x70, 4);
        }
        ScopeUpdateRecord scopeUpdateRecordV = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateRecordV != null) {
            // The replayed call receives the values as resolved here, together with the original
            // $changed and $default.
            scopeUpdateRecordV.updateScope = new EmptyStateMessageUpdate(modifier2, title, message, buttonText2, imageRes, onAction2,
                    $changed, $default);
        }
    }


    /**
     * Shows an error placeholder for a throwable, with a retry button wired to onButtonClick.
     * Unlike EmptyStateMessage, it keeps no change mask of its own, so it never skips its body.
     */
    public static final void ErrorStateMessage(
            Modifier modifier,
            Throwable throwable,
            ErrorHandler onButtonClick,
            Composer composer,
            int $changed,
            int $default) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1167268052);
        // Bit 1 of $default replaces a missing modifier with the empty ModifierCompanion.
        if (($default & 1) != 0) {
            modifier = ModifierCompanion.INSTANCE;
        }
        // The StatusViewFactory content is built from the throwable and the click handler;
        // ($changed << 3) & 0x70 moves the modifier bits into Container's second slot.
        ContainerKt.Container(new StatusViewFactory(throwable, onButtonClick, 0), modifier, null, $composer, $changed << 3 & 0x70, 4);
        ScopeUpdateRecord scopeUpdateRecordV = $composer.endRestartGroup();
        if (scopeUpdateRecordV != null) {
            scopeUpdateRecordV.updateScope = new ErrorStateMessageUpdate(modifier, throwable, onButtonClick, $changed, $default, 0);
        }
    }

    /**
     * Shows the articles in a lazy column and hands the parent a scroll check tied to that list's
     * scroll state.
     */
    public static final void ArticleListView(
            ArticleListState state,
            ArticleListConfig config,
            Composer composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(config, "config");
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer;
        composerStartRestartGroup.startRestartGroup(327558924);
        // The scroll state is remembered across recompositions, so the scroll position survives
        // redraws of this list.
        LazyListState lazyListState = LazyColumnKt.rememberLazyListState(0, composerStartRestartGroup, 3);
        composerStartRestartGroup.startReplaceableGroup(-1986217648);
        // The ViewEnabledCheck is cached and rebuilt only when the lazy list state instance
        // changes or nothing has been remembered yet, so canScrollUp receives a stable object on
        // ordinary recompositions.
        boolean changed = composerStartRestartGroup.changed(lazyListState);
        Object objE = composerStartRestartGroup.rememberedValue();
        if (changed || objE == ComposerEmpty.INSTANCE) {
            objE = new ViewEnabledCheck(lazyListState, 0);
            composerStartRestartGroup.updateRememberedValue(objE);
        }
        ErrorHandler scrollCheck = (ErrorHandler) objE;
        composerStartRestartGroup.endGroup(false);
        // The parent receives a callback bound to this list's scroll state, which replaces any
        // value passed earlier for another screen state.
        config.canScrollUp.invoke(scrollCheck);
        // The lazy column's items are built from the list state and config together.
        LazyColumnKt.LazyColumn(null, lazyListState, null, false, null, null, null, false, new androidx.room.i_2(4, state, config),
                composerStartRestartGroup, 0, 253);
        ScopeUpdateRecord scopeUpdateRecordV = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateRecordV != null) {
            scopeUpdateRecordV.updateScope = new ComposeLambda(state, config, $changed, 18);
        }
    }

}
