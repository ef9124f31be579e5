/*
 * Builds the article information section by driving a ComposerState directly. Each function opens
 * a restart group, uses its flag word to decide whether it may skip, emits row and column nodes,
 * and closes its groups in reverse order. ArticleInfo is the entry point. It lays out
 * ValidityDates, the optional lowest-price line, the article number with the first badge image,
 * and PriceColumn. PriceColumn renders the crossed, promotion, regular and loyalty prices (the
 * last two through PriceText) and ends with AvailabilityDetails. ValidityDates, PriceColumn and
 * AvailabilityDetails are called with flag bit 8 set, so they run in full whenever their parent
 * body runs.
 */
package app.article.ui3;

import android.os.Parcelable;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import callbacks.RestartBlock;

import checks.Checks;

import collections.ListBuildersKt;

import composable.LayoutNodeFactory;

import app.ui.helpers.ComposeUtils;

import cz.penny.app.R;

import util.DateFormats;

import decoration.TextDecorations;

import foundation.Arrangements;
import foundation.ModifierSource;
import foundation.RowColumnLayoutKt;
import foundation.RowPolicies;
import foundation.RowScopeHolder;
import foundation.SpacerModifiers;
import foundation.SpreadArrangement;
import foundation.VerticalArrangement;

import app.ui3.ArticleContentKt;

import java.time.LocalDate;
import java.util.List;

import layout.MeasureRule;

import logging.Logger;

import material.AppThemeColors;
import material.ColorPalette;
import material.LocalDimens;
import material.TextComposables;

import info.body.ArticleBadges;
import info.body.ArticleDetails;
import info.body.ArticlePrice;
import model.AvailabilityInfo;
import info.body.InfoBodyImage;

import node.ComposeNodeDefs;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;

import app.cart.ContentColors;

import resources.StringResources;

import runtime.ComposerApi;
import runtime.ComposerState;
import runtime.LocalsMap;
import runtime.NodeApplier;
import runtime.NodeUpdater;
import runtime.ScopeUpdateRecord;

import semantics.SemanticsModifiers;

import text.StringChecks;

import textstyle.TextStyleSpec;

import app.theme.AppTheme;
import theme.Spacing;

import ui.Alignments;
import ui.HorizontalAlignment;
import ui.ModifierCompanion;
import ui.UiModifier;
import ui.VerticalAlignment;

import uicheck.ComposerHelpers;

import app.ui4.ComposeUtil;
import app.ui4.UiHelpers;

public abstract class ArticleComposables {
  /**
   * Renders the whole section for one article, which must not be null. The low bits of i carry the
   * caller's knowledge of whether the article changed, and the body is skipped only when that
   * state is "same".
   */
  public static final void ArticleInfo(ArticleDetails articleDetails, ComposerApi composer, int i) {
    Checks.checkNotNullParameter(articleDetails, "article");
    ComposerState composerState = (ComposerState) composer;
    composerState.startRestartGroup(1604290703);
    int i2;
    // When the caller has not fixed the article's state (i & 14 is 0), the composer compares the
    // article and ORs in 4 for changed or 2 for same. For example, i = 0 with an unchanged article
    // gives i2 = 2.
    if ((i & 14) == 0) {
      i2 = (composerState.changed(articleDetails) ? 4 : 2) | i;
    } else {
      i2 = i;
    }
    // Skipping needs i2 & 11 to equal 2 and the composer to allow it. i2 = 2 gives 2 and skips,
    // while i2 = 4 gives 0 and recomposes. Any i containing 8 keeps bit 8 in the result, so such a
    // call never skips.
    if ((i2 & 11) == 2 && composerState.getSkipping()) {
      composerState.skipToGroupEnd();
    } else {
      SpreadArrangement spread = Arrangements.spread;
      VerticalAlignment top = Alignments.top;
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      // Only the outer row gets a modifier chain built with Spacing.extraLarge and 1.0f. Every
      // nested layout below starts from the bare companion or, for the inner column, a weight.
      UiModifier rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(
          androidx.compose.foundation.layout.a_2.s(companion, 0.0f, Spacing.extraLarge, 0.0f, 0.0f, 13), 1.0f), 2);
      composerState.startGroup(693286680);
      // The outer row measures with Arrangements.spread and top alignment, while the inner row
      // further down uses Arrangements.start.
      MeasureRule rowPolicy = RowPolicies.rowMeasurePolicy(spread, top, composerState);
      composerState.startGroup(-1323940314);
      // The node index read before the node exists becomes its key hash. It is rewritten only
      // while inserting or when the next slot holds a different value, so repeated passes with the
      // same index write nothing.
      int rowKey = composerState.nodeIndex;
      LocalsMap rowLocals = composerState.compositionContext();
      UiNode.companion.getClass();
      NodeFactory constructor = ComposeNodeDefs.constructor;
      LayoutNodeFactory rowContent = androidx.compose.ui.layout.a_2.m(rowModifier);
      // The applier check runs once and is reused for all four nodes emitted here. Without a
      // NodeApplier, each emission stops at throwComposeError.
      boolean hasApplier = composerState.applier instanceof NodeApplier;
      // Starts null so that the badge image step shows nothing unless a first image is found
      // further down.
      InfoBodyImage infoBodyImage = null;
      if (!hasApplier) {
        ComposerHelpers.throwComposeError();
        // throw null ends the branch for Java's flow analysis. If throwComposeError ever returned,
        // this line would raise a NullPointerException.
        throw null;
      }
      composerState.validateNode();
      // Creates a node from the shared constructor while inserting and reuses the existing node
      // otherwise. For that reason these emissions must happen in the same order on every pass.
      if (composerState.inserting) {
        composerState.createNode(constructor);
      } else {
        composerState.useNode();
      }
      NodeSetter setter = ComposeNodeDefs.setMeasurePolicy;
      // The measure policy and the locals go through updateComposer on every pass. The key hash is
      // handled separately just below.
      ComposeUtils.updateComposer(composerState, rowPolicy, setter);
      NodeSetter setter2 = ComposeNodeDefs.setLocals;
      ComposeUtils.updateComposer(composerState, rowLocals, setter2);
      NodeSetter setter3 = ComposeNodeDefs.setKeyHash;
      if (composerState.inserting || !Checks.areEqual(composerState.nextSlot(), rowKey)) {
        ComposeUtil.updateNodeIfNeeded(rowKey, composerState, rowKey, setter3);
      }
      // Every emission in this file passes the same group key to emitNode, together with a
      // NodeUpdater over the same composer.
      ComposeUtil.emitNode(0, rowContent, new NodeUpdater(composerState), composerState, 2058660585);
      // This column stacks its children top to bottom with start alignment. columnArrangement and
      // start are reused for the weighted inner column.
      composerState.startGroup(-483455358);
      VerticalArrangement columnArrangement = Arrangements.top;
      HorizontalAlignment start = Alignments.start;
      MeasureRule columnPolicy = RowColumnLayoutKt.columnMeasurePolicy(columnArrangement, start, composerState);
      composerState.startGroup(-1323940314);
      int columnKey = composerState.nodeIndex;
      LocalsMap columnLocals = composerState.compositionContext();
      LayoutNodeFactory columnContent = androidx.compose.ui.layout.a_2.m(companion);
      if (!hasApplier) {
        ComposerHelpers.throwComposeError();
        throw null;
      }
      composerState.validateNode();
      if (composerState.inserting) {
        composerState.createNode(constructor);
      } else {
        composerState.useNode();
      }
      ComposeUtils.updateComposer(composerState, columnPolicy, setter);
      ComposeUtils.updateComposer(composerState, columnLocals, setter2);
      if (composerState.inserting || !Checks.areEqual(composerState.nextSlot(), columnKey)) {
        ComposeUtil.updateNodeIfNeeded(columnKey, composerState, columnKey, setter3);
      }
      ComposeUtil.emitNode(0, columnContent, new NodeUpdater(composerState), composerState, 2058660585);
      Parcelable.Creator<ArticlePrice> creator = ArticlePrice.CREATOR;
      ArticlePrice articlePrice = articleDetails.price;
      // Passing 8 means ValidityDates makes no comparison of its own, because 8 & 14 is non-zero.
      // Since 8 & 11 = 8, not 2, it also never skips.
      ValidityDates(articlePrice, composerState, 8);
      String lowestPriceText = articlePrice.lowestPriceText;
      // The lowest-price text has its own group, which is opened and closed whether or not the
      // text exists. This keeps the group sequence the same when lowestPriceText switches between
      // null and a value.
      composerState.startGroup(2040256792);
      if (lowestPriceText != null) {
        UiHelpers.TextBlock(lowestPriceText, androidx.compose.foundation.layout.a_2.s(companion, 0.0f, 0.0f, 0.0f, Spacing.medium, 7), 0L, null, 0,
            0, 0, "lowestPriceText", composerState, 12582912, 124);
      }
      composerState.endBlock(false);
      composerState.startGroup(693286680);
      // The inner row has two children: a column weighted 1.0f, followed by PriceColumn.
      MeasureRule innerRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, top, composerState);
      composerState.startGroup(-1323940314);
      int innerRowKey = composerState.nodeIndex;
      LocalsMap innerRowLocals = composerState.compositionContext();
      LayoutNodeFactory innerRowContent = androidx.compose.ui.layout.a_2.m(companion);
      if (!hasApplier) {
        ComposerHelpers.throwComposeError();
        throw null;
      }
      composerState.validateNode();
      if (composerState.inserting) {
        composerState.createNode(constructor);
      } else {
        composerState.useNode();
      }
      ComposeUtils.updateComposer(composerState, innerRowPolicy, setter);
      ComposeUtils.updateComposer(composerState, innerRowLocals, setter2);
      if (composerState.inserting || !Checks.areEqual(composerState.nextSlot(), innerRowKey)) {
        ComposeUtil.updateNodeIfNeeded(innerRowKey, composerState, innerRowKey, setter3);
      }
      ComposeUtil.emitNode(0, innerRowContent, new NodeUpdater(composerState), composerState, 2058660585);
      // The 1.0f weight is the only weight used in the inner row, and it applies to the column
      // holding the article number and badge.
      UiModifier weighted = ModifierSource.weight(RowScopeHolder.instance, companion, 1.0f);
      composerState.startGroup(-483455358);
      MeasureRule innerColumnPolicy = RowColumnLayoutKt.columnMeasurePolicy(columnArrangement, start, composerState);
      composerState.startGroup(-1323940314);
      int innerColumnKey = composerState.nodeIndex;
      LocalsMap innerColumnLocals = composerState.compositionContext();
      LayoutNodeFactory innerColumnContent = androidx.compose.ui.layout.a_2.m(weighted);
      if (!hasApplier) {
        ComposerHelpers.throwComposeError();
        throw null;
      }
      composerState.validateNode();
      if (composerState.inserting) {
        composerState.createNode(constructor);
      } else {
        composerState.useNode();
      }
      ComposeUtils.updateComposer(composerState, innerColumnPolicy, setter);
      ComposeUtils.updateComposer(composerState, innerColumnLocals, setter2);
      if (composerState.inserting || !Checks.areEqual(composerState.nextSlot(), innerColumnKey)) {
        ComposeUtil.updateNodeIfNeeded(innerColumnKey, composerState, innerColumnKey, setter3);
      }
      ComposeUtil.emitNode(0, innerColumnContent, new NodeUpdater(composerState), composerState, 2058660585);
      // The article number is the only format argument of the
      // ArticleInformation_ArticleNumberLabel string. It is drawn in the theme's subtleText colour
      // with the tag "articleNumber".
      UiHelpers.TextLine(StringResources.stringResource(R.string.ArticleInformation_ArticleNumberLabel, new Object[]{articleDetails.articleNumber}, composerState), null,
          AppTheme.colors(composerState).subtleText, null, 0, 0, "articleNumber", composerState, 1572864, 58);
      // An element built with SpacerModifiers.stretch sits between the article number and the
      // badge image.
      androidx.compose.foundation.layout.a_2.d(SpacerModifiers.stretch(companion), composerState, 0);
      ArticleBadges articleBadges = articleDetails.badges;
      // Only the first image of the badge list can be used. If badges or its image list is null,
      // infoBodyImage stays null.
      if (articleBadges != null) {
        List images = articleBadges.images;
        if (images != null) {
          infoBodyImage = (InfoBodyImage) ListBuildersKt.firstOrNull(images);
        }
      }
      // The badge image group is opened even when no image exists, mirroring the lowest-price
      // group.
      composerState.startGroup(-1425003798);
      if (infoBodyImage != null) {
        UiModifier imageModifier = androidx.compose.foundation.layout.a_2.s(companion, 0.0f, Spacing.medium, 0.0f, 0.0f, 13);
        Parcelable.Creator<InfoBodyImage> imageCreator = InfoBodyImage.CREATOR;
        ArticleContentKt.ImageItem(infoBodyImage, imageModifier, composerState, 0, 0);
      }
      // These two calls close the weighted column, so the next call adds PriceColumn as a child of
      // the inner row.
      ComposeUtil.endLayout(composerState, false, false, true, false);
      composerState.endBlock(false);
      Parcelable.Creator<ArticleDetails> articleCreator = ArticleDetails.CREATOR;
      // PriceColumn receives 8 plus the article bits of i2. For i2 = 2 that is 10, and 10 & 11 =
      // 10, so PriceColumn runs in full whenever this body runs.
      PriceColumn(articleDetails, composerState, 8 | i2 & 14);
      // The remaining end calls close the inner row, the outer column and the outer row. Their
      // number and order must match the start calls above, or later groups will be read from the
      // wrong slots.
      composerState.endBlock(false);
      composerState.endBlock(true);
      ComposeUtil.endLayout(composerState, false, false, false, true);
      ComposeUtil.endLayout(composerState, false, false, false, true);
      composerState.endBlock(false);
      composerState.endBlock(false);
    }
    // When a scope record comes back, its block is set to an EmptyErrorHandler holding the
    // article, the original i and the selector 0. AvailabilityDetails and PriceColumn use the same
    // type with 1 and 2.
    ScopeUpdateRecord endRestartGroup = composerState.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new EmptyErrorHandler(articleDetails, i, 0);
    }
  }

  /**
   * Renders, in order, an optional Spacing.large element, the availability text and the
   * age-restriction caption, all read from the article's fields.
   */
  public static final void AvailabilityDetails(ArticleDetails articleDetails, ComposerApi composer, int i) {
    ComposerState composerState = (ComposerState) composer;
    composerState.startRestartGroup(1193741700);
    // Uses the same skip rule as ArticleInfo, folded into one expression. With i = 0 and an
    // unchanged article the value is 2, and 2 & 11 = 2 allows skipping.
    if ((((i & 14) == 0 ? (composerState.changed(articleDetails) ? 4 : 2) | i : i) & 11) == 2 && composerState.getSkipping()) {
      composerState.skipToGroupEnd();
    } else {
      composerState.startGroup(716673627);
      // str is the availability text, or null when the availability object itself is missing.
      AvailabilityInfo availabilityInfo = articleDetails.availability;
      String str;
      if (availabilityInfo != null) {
        str = availabilityInfo.text;
      } else {
        str = null;
      }
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      String str2 = articleDetails.ageRestriction;
      // The leading element is emitted only if the availability text or the age restriction is
      // non-null and non-blank. For example, availability "  " with a null age restriction emits
      // nothing, because && binds tighter than ||.
      if (str != null && !StringChecks.isBlank(str) || str2 != null && !StringChecks.isBlank(str2)) {
        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.g(companion, Spacing.large), composerState, 0);
      }
      composerState.endBlock(false);
      composerState.startGroup(716673824);
      AvailabilityInfo availabilityInfo2 = articleDetails.availability;
      // The availability line appears whenever the availability object exists, using its text as
      // is with the tag "availabilityInfo". Only the object is tested here, not the text.
      if (availabilityInfo2 != null) {
        UiHelpers.TextLine(availabilityInfo2.text, null, 0L, null, 0, 0, "availabilityInfo", composerState, 1572864, 62);
      }
      composerState.endBlock(false);
      // The age-restriction caption picks Spacing.small when the availability text is non-blank
      // and Spacing.tiny otherwise. For example, a null availability object gives Spacing.tiny.
      if (str2 != null) {
        String availabilityText;
        if (availabilityInfo2 != null) {
          availabilityText = availabilityInfo2.text;
        } else {
          availabilityText = null;
        }
        UiHelpers.TextCaption(str2,
            androidx.compose.foundation.layout.a_2.s(companion, 0.0f,
                availabilityText != null && !StringChecks.isBlank(availabilityText) ? Spacing.small : Spacing.tiny, 0.0f, 0.0f, 13), 0L, null, 0, 0,
            "ageRestriction", composerState, 1572864, 60);
      }
    }
    ScopeUpdateRecord endRestartGroup = composerState.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.block = new EmptyErrorHandler(articleDetails, i, 1);
    }
  }

  /**
   * Draws one price block as a column whose texts all align to the end. The order is the optional
   * info text str3, the price str, then the optional base price str2. str3 and str use color,
   * while str2 takes the palette's secondary text colour.
   */
  public static final void PriceText(String str, String str2, String str3, long color, String testTagStr, ComposerApi composer, int changed, int changed1) {
    ComposerState composerState = (ComposerState) composer;
    composerState.startRestartGroup(157579461);
    int i;
    // Each of the five parameters owns a slot in i. A default bit in changed1 fixes that slot to
    // 6, 48, 384, 3072 or 24576. Otherwise, if the caller left the slot empty, the composer
    // compares the value and sets the high bit for changed or the low bit for same: 4/2, 32/16,
    // 256/128, 2048/1024 or 16384/8192.
    if ((changed1 & 1) != 0) {
      i = changed | 6;
    } else if ((changed & 14) == 0) {
      i = (composerState.changed(str) ? 4 : 2) | changed;
    } else {
      i = changed;
    }
    if ((changed1 & 2) != 0) {
      i |= 48;
    } else if ((changed & 112) == 0) {
      i |= composerState.changed(str2) ? 32 : 16;
    }
    if ((changed1 & 4) != 0) {
      i |= 384;
    } else if ((changed & 896) == 0) {
      i |= composerState.changed(str3) ? 256 : 128;
    }
    if ((changed1 & 8) != 0) {
      i |= 3072;
    } else if ((changed & 7168) == 0) {
      i |= composerState.changed(color) ? 2048 : 1024;
    }
    // defaultTag records whether testTag was left to its default. The default "" is applied only
    // once the body actually runs.
    int defaultTag = changed1 & 16;
    String testTag;
    if (defaultTag != 0) {
      i |= 24576;
      testTag = testTagStr;
    } else if ((57344 & changed) == 0) {
      testTag = testTagStr;
      i |= composerState.changed(testTagStr) ? 16384 : 8192;
    } else {
      testTag = testTagStr;
    }
    // Skips only when every slot reads "same": 2 + 16 + 128 + 1024 + 8192 = 9362 under mask 46811.
    // From PriceColumn the tag slot is fixed by 24576, of which only 8192 falls inside the mask,
    // so skipping then depends on the four compared values.
    if ((i & 46811) == 9362 && composerState.getSkipping()) {
      composerState.skipToGroupEnd();
    } else {
      if (defaultTag != 0) {
        testTag = "";
      }
      composerState.startGroup(-483455358);
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      MeasureRule columnPolicy = RowColumnLayoutKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composerState);
      composerState.startGroup(-1323940314);
      int columnKey = composerState.nodeIndex;
      LocalsMap locals = composerState.compositionContext();
      UiNode.companion.getClass();
      NodeFactory constructor = ComposeNodeDefs.constructor;
      LayoutNodeFactory content = androidx.compose.ui.layout.a_2.m(companion);
      if (!(composerState.applier instanceof NodeApplier)) {
        ComposerHelpers.throwComposeError();
        throw null;
      }
      composerState.validateNode();
      if (composerState.inserting) {
        composerState.createNode(constructor);
      } else {
        composerState.useNode();
      }
      ComposeUtils.updateComposer(composerState, columnPolicy, ComposeNodeDefs.setMeasurePolicy);
      ComposeUtils.updateComposer(composerState, locals, ComposeNodeDefs.setLocals);
      NodeSetter setter = ComposeNodeDefs.setKeyHash;
      if (composerState.inserting || !Checks.areEqual(composerState.nextSlot(), columnKey)) {
        ComposeUtil.updateNodeIfNeeded(columnKey, composerState, columnKey, setter);
      }
      ComposeUtil.emitNode(0, content, new NodeUpdater(composerState), composerState, 2058660585);
      // All three texts share one HorizontalAlignElement built from Alignments.end.
      HorizontalAlignment end = Alignments.end;
      HorizontalAlignElement align = new HorizontalAlignElement(end);
      composerState.startGroup(1575993553);
      // The info line appears only for a non-null str3, tagged with Logger.concat of testTag and
      // "Info". The flag argument i >> 3 & 896 moves color's slot into the callee's third slot,
      // for example 1024 becomes 128 and 2048 becomes 256.
      if (str3 != null) {
        UiHelpers.TextStyled(str3, androidx.compose.foundation.layout.a_2.s(align, 0.0f, 0.0f, 0.0f, Spacing.extraSmall, 7), color, null,
            0, 0, Logger.concat(testTag, "Info"), composerState, i >> 3 & 896, 56);
      }
      composerState.endBlock(false);
      // The price itself is always drawn. Its flags pass str's slot unchanged (i & 14), color's
      // slot shifted into 896, and testTag's slot shifted by << 6 into 3670016, so 8192 becomes
      // 524288.
      UiHelpers.TextValue(str, androidx.compose.foundation.layout.a_2.s(align, 0.0f, 0.0f, 0.0f, Spacing.extraSmall, 7), color, null, 0,
          0, testTag, composerState, i & 14 | i >> 3 & 896 | 3670016 & i << 6, 56);
      composerState.startGroup(-843671845);
      // The base-price line appears only for a non-null str2. Its colour comes from the palette
      // consumed through LocalDimens.colors, not from color.
      if (str2 != null) {
        UiHelpers.TextBlock(str2, align, ((ColorPalette) composerState.consume(LocalDimens.colors)).secondaryTextColor(), null, 0, 0, 0,
            Logger.concat(testTag, "Base"), composerState, 0, 120);
      }
      // These two calls close the column opened above.
      ComposeUtil.endLayout(composerState, false, false, true, false);
      composerState.endBlock(false);
    }
    ScopeUpdateRecord endRestartGroup = composerState.endRestartGroup();
    if (endRestartGroup != null) {
      // Stores a WebViewFragment holding every input, the resolved testTag and both raw flag
      // words. When the body ran with the default, the stored tag is "" rather than the caller's
      // value.
      endRestartGroup.block = new WebViewFragment(str, str2, str3, color, testTag, changed, changed1);
    }
  }

  /**
   * Stacks the article's price parts in an end-aligned column: crossed price, promotion text,
   * regular price, loyalty price, deposit fee, crate deposit fee, then AvailabilityDetails. Each
   * optional part is left out when its field is null, but its group is still opened and closed.
   */
  public static final void PriceColumn(ArticleDetails articleDetails, ComposerApi composer, int i) {
    ComposerState composerState = (ComposerState) composer;
    composerState.startRestartGroup(-1839855131);
    int i2;
    if ((i & 14) == 0) {
      i2 = (composerState.changed(articleDetails) ? 4 : 2) | i;
    } else {
      i2 = i;
    }
    if ((i2 & 11) == 2 && composerState.getSkipping()) {
      composerState.skipToGroupEnd();
    } else {
      HorizontalAlignment end = Alignments.end;
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      UiModifier columnModifier = androidx.compose.foundation.layout.c_2.c(companion);
      composerState.startGroup(-483455358);
      // Arrangements.top with Alignments.end, so every child lines up on the end side of the
      // column.
      MeasureRule columnPolicy = RowColumnLayoutKt.columnMeasurePolicy(Arrangements.top, end, composerState);
      composerState.startGroup(-1323940314);
      int columnKey = composerState.nodeIndex;
      LocalsMap locals = composerState.compositionContext();
      UiNode.companion.getClass();
      NodeFactory constructor = ComposeNodeDefs.constructor;
      LayoutNodeFactory content = androidx.compose.ui.layout.a_2.m(columnModifier);
      if (!(composerState.applier instanceof NodeApplier)) {
        ComposerHelpers.throwComposeError();
        throw null;
      }
      composerState.validateNode();
      if (composerState.inserting) {
        composerState.createNode(constructor);
      } else {
        composerState.useNode();
      }
      ComposeUtils.updateComposer(composerState, columnPolicy, ComposeNodeDefs.setMeasurePolicy);
      ComposeUtils.updateComposer(composerState, locals, ComposeNodeDefs.setLocals);
      NodeSetter setter = ComposeNodeDefs.setKeyHash;
      if (composerState.inserting || !Checks.areEqual(composerState.nextSlot(), columnKey)) {
        ComposeUtil.updateNodeIfNeeded(columnKey, composerState, columnKey, setter);
      }
      ComposeUtil.emitNode(0, content, new NodeUpdater(composerState), composerState, 2058660585);
      String crossedPrice = articleDetails.price.crossedPrice;
      composerState.startGroup(792579030);
      if (crossedPrice != null) {
        // The crossed price uses the current theme's secondary text colour and a style built from
        // body typography with TextDecorations.strike. Its semantics come from
        // CrossedPriceSemantics.
        long crossedColor = AppThemeColors.currentTheme(composerState).secondaryTextColor();
        TextStyleSpec crossedStyle = TextStyleSpec.withDefaults(16773119, 0L, 0L, 0L, null, AppTheme.typography(composerState).body, null, null, null, TextDecorations.strike);
        TextComposables.basicText(crossedPrice,
            SemanticsModifiers.semantics(androidx.compose.foundation.layout.a_2.s(companion, 0.0f, 0.0f, 0.0f, Spacing.extraSmall, 7), false,
                CrossedPriceSemantics.INSTANCE), crossedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, crossedStyle, composerState, 0, 0,
            65528);
      }
      composerState.endBlock(false);
      ArticlePrice price = articleDetails.price;
      String promotionText = price.promotionText;
      composerState.startGroup(792579544);
      // The promotion text, when present, is drawn in the theme's promotion colour with the tag
      // "promotionText".
      if (promotionText != null) {
        long promotionColor = AppTheme.colors(composerState).promotion;
        UiHelpers.TextStyled(promotionText, androidx.compose.foundation.layout.a_2.s(companion, 0.0f, 0.0f, 0.0f, Spacing.extraSmall, 7), promotionColor, null, 0, 0,
            "promotionText", composerState, 1572864, 56);
      }
      composerState.endBlock(false);
      Parcelable.Creator<ArticlePrice> creator = ArticlePrice.CREATOR;
      // ContentColors.priceColor derives this colour from the whole ArticlePrice, and it is used
      // only for the regular price. The loyalty price takes the theme's loyalty colour instead.
      long priceColor = ContentColors.priceColor(price, composerState);
      composerState.startGroup(792579883);
      String defaultPrice = price.price;
      if (defaultPrice != null) {
        // The regular price requires price.price to be non-null. basePrice and priceInfo may be
        // null, in which case PriceText leaves those lines out. 24576 fixes the literal tag's
        // slot, and changed1 = 0 means no parameter takes its default.
        PriceText(defaultPrice, price.basePrice, price.priceInfo, priceColor, "defaultPrice", composerState, 24576, 0);
      }
      composerState.endBlock(false);
      composerState.startGroup(792580121);
      ArticlePrice.LoyaltyPrice loyaltyPrice = price.loyaltyPrice;
      if (loyaltyPrice != null) {
        // A Spacing.medium element separates the regular and loyalty prices, and it is emitted
        // only together with the loyalty price.
        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.g(companion, Spacing.medium), composerState, 0);
        PriceText(loyaltyPrice.price, loyaltyPrice.basePrice, loyaltyPrice.info, AppTheme.colors(composerState).loyalty, "loyaltyPrice", composerState, 24576, 0);
      }
      composerState.endBlock(false);
      composerState.startGroup(792580430);
      String depositFee = articleDetails.depositFee;
      // The deposit and crate-deposit fees are independent captions with their own tags, so
      // either, both or neither may appear.
      if (depositFee != null) {
        UiHelpers.TextCaption(depositFee, androidx.compose.foundation.layout.a_2.s(companion, 0.0f, 0.0f, 0.0f, Spacing.extraSmall, 7), 0L, null, 0,
            0, "depositFee", composerState, 1572864, 60);
      }
      composerState.endBlock(false);
      composerState.startGroup(792580649);
      String crateDepositFee = articleDetails.crateDepositFee;
      if (crateDepositFee != null) {
        UiHelpers.TextCaption(crateDepositFee, androidx.compose.foundation.layout.a_2.s(companion, 0.0f, 0.0f, 0.0f, Spacing.extraSmall, 7), 0L, null, 0,
            0, "crateDepositFee", composerState, 1572864, 60);
      }
      composerState.endBlock(false);
      Parcelable.Creator<ArticleDetails> articleCreator = ArticleDetails.CREATOR;
      // AvailabilityDetails receives the article bits of i2 plus 8, so its x & 11 is never 2 and
      // it always runs when this body does.
      AvailabilityDetails(articleDetails, composerState, i2 & 14 | 8);
      // These four end calls close the column and the groups opened around it.
      composerState.endBlock(false);
      composerState.endBlock(true);
      composerState.endBlock(false);
      composerState.endBlock(false);
    }
    ScopeUpdateRecord endRestartGroup = composerState.endRestartGroup();
    if (endRestartGroup != null) {
      // Sets the scope's block with the same article and i, using selector 2.
      endRestartGroup.block = new EmptyErrorHandler(articleDetails, i, 2);
    }
  }

  /**
   * Shows a row with the "valid from" and "valid until" texts for one price. Each date is
   * formatted by DateFormats.formatDateDefault and inserted into its string resource, and a
   * missing date hides only its own text.
   */
  public static final void ValidityDates(ArticlePrice articlePrice, ComposerApi composer, int i) {
    ComposerState composerState = (ComposerState) composer;
    composerState.startRestartGroup(1750417952);
    // Uses the same skip rule as the other single-argument functions. ArticleInfo passes 8, so on
    // that path this function never skips.
    if ((((i & 14) == 0 ? (composerState.changed(articlePrice) ? 4 : 2) | i : i) & 11) == 2 && composerState.getSkipping()) {
      composerState.skipToGroupEnd();
    } else {
      composerState.startGroup(693286680);
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      MeasureRule rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composerState);
      composerState.startGroup(-1323940314);
      int rowKey = composerState.nodeIndex;
      LocalsMap locals = composerState.compositionContext();
      UiNode.companion.getClass();
      NodeFactory constructor = ComposeNodeDefs.constructor;
      LayoutNodeFactory content = androidx.compose.ui.layout.a_2.m(companion);
      boolean hasApplier = composerState.applier instanceof NodeApplier;
      // until stays null unless validUntil exists, which keeps the second text out.
      String until = null;
      if (!hasApplier) {
        ComposerHelpers.throwComposeError();
        throw null;
      }
      composerState.validateNode();
      if (composerState.inserting) {
        composerState.createNode(constructor);
      } else {
        composerState.useNode();
      }
      ComposeUtils.updateComposer(composerState, rowPolicy, ComposeNodeDefs.setMeasurePolicy);
      ComposeUtils.updateComposer(composerState, locals, ComposeNodeDefs.setLocals);
      NodeSetter setter = ComposeNodeDefs.setKeyHash;
      if (composerState.inserting || !Checks.areEqual(composerState.nextSlot(), rowKey)) {
        ComposeUtil.updateNodeIfNeeded(rowKey, composerState, rowKey, setter);
      }
      ComposeUtil.emitNode(0, content, new NodeUpdater(composerState), composerState, 2058660585);
      // validFrom is formatted only when present, and otherwise from stays null and no start text
      // or tag is emitted.
      LocalDate validFrom = articlePrice.validFrom;
      String from;
      if (validFrom != null) {
        from = DateFormats.formatDateDefault(validFrom);
      } else {
        from = null;
      }
      composerState.startGroup(-410754738);
      if (from != null) {
        UiHelpers.TextBlock(StringResources.stringResource(R.string.article_validity_from, new Object[]{from}, composerState), null, 0L, null, 0, 0, 0,
            "validityStartText", composerState, 12582912, 126);
      }
      composerState.endBlock(false);
      LocalDate validUntil = articlePrice.validUntil;
      if (validUntil != null) {
        until = DateFormats.formatDateDefault(validUntil);
      }
      composerState.startGroup(-98548740);
      if (until != null) {
        // The until text uses Spacing.small as its first value. Its last value is Spacing.medium
        // when lowestPriceText is null, and Spacing.tiny when ArticleInfo will draw the
        // lowest-price line directly after this row.
        UiHelpers.TextBlock(StringResources.stringResource(R.string.article_validity_until, new Object[]{until}, composerState),
            androidx.compose.foundation.layout.a_2.s(companion, Spacing.small, 0.0f, 0.0f,
                articlePrice.lowestPriceText == null ? Spacing.medium : Spacing.tiny, 6), 0L, null, 0, 0, 0, "validityEndText", composerState, 12582912, 124);
      }
      // Closes the row and its group so ArticleInfo can continue in its column.
      ComposeUtil.endLayout(composerState, false, false, true, false);
      composerState.endBlock(false);
    }
    ScopeUpdateRecord endRestartGroup = composerState.endRestartGroup();
    if (endRestartGroup != null) {
      // This scope block is a RestartBlock holding i, the number 16 and the price, unlike the
      // EmptyErrorHandler used by the article-based functions.
      endRestartGroup.block = new RestartBlock(i, 16, articlePrice);
    }
  }
}
