package app.di2;

import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.h0_2;

import digital.riag.appsolution.common.network.moshi.MoshiInstantAdapter;
import digital.riag.appsolution.common.network.moshi.MoshiLocalDateAdapter;
import digital.riag.appsolution.common.network.moshi.MoshiLocalDateTimeAdapter;
import digital.riag.appsolution.models.ecom.response.ConfigurableAddressField;
import digital.riag.appsolution.models.ecom.response.PaymentMethodTypeDTO;
import digital.riag.appsolution.models.response.AccountWidgetLoggedInDTO;
import digital.riag.appsolution.models.response.AccountWidgetLoggedOutDTO;
import digital.riag.appsolution.models.response.AchievementCircleVisualizationDTO;
import digital.riag.appsolution.models.response.AchievementProgressbarVisualizationDTO;
import digital.riag.appsolution.models.response.AggregateSavingsListDTO;
import digital.riag.appsolution.models.response.AlignmentDTO;
import digital.riag.appsolution.models.response.ArticleListDTO;
import digital.riag.appsolution.models.response.BoosterSliderDTO;
import digital.riag.appsolution.models.response.CodeVoucherInputDTO;
import digital.riag.appsolution.models.response.ContentCardContainerDTO;
import digital.riag.appsolution.models.response.ContentContainerDTO;
import digital.riag.appsolution.models.response.ContentContainerItemDTO;
import digital.riag.appsolution.models.response.ContentPageButtonDTO;
import digital.riag.appsolution.models.response.ContentPageItemDTO;
import digital.riag.appsolution.models.response.ContentPagePointsWithLabelDTO;
import digital.riag.appsolution.models.response.ContentPageStyledTextDTO;
import digital.riag.appsolution.models.response.ContentPageTextDTO;
import digital.riag.appsolution.models.response.DiscountCollectorDTO;
import digital.riag.appsolution.models.response.DividerDTO;
import digital.riag.appsolution.models.response.HeadlineDTO;
import digital.riag.appsolution.models.response.IconButtonDTO;
import digital.riag.appsolution.models.response.ImageAndTextRowsDTO;
import digital.riag.appsolution.models.response.ImageSliderDTO;
import digital.riag.appsolution.models.response.InfoBodyImageHorizontalList;
import digital.riag.appsolution.models.response.InfoBodyImageText;
import digital.riag.appsolution.models.response.InfoBodyItem;
import digital.riag.appsolution.models.response.InfoBodyList;
import digital.riag.appsolution.models.response.InfoBodyTable;
import digital.riag.appsolution.models.response.InfoBodyText;
import digital.riag.appsolution.models.response.InfoBodyTitle;
import digital.riag.appsolution.models.response.JoeCoinWidgetLoggedInDTO;
import digital.riag.appsolution.models.response.JoeCoinWidgetLoggedOutDTO;
import digital.riag.appsolution.models.response.LoyaltyCardLoggedInDTO;
import digital.riag.appsolution.models.response.LoyaltyCardLoggedOutDTO;
import digital.riag.appsolution.models.response.MenuItemDTO;
import digital.riag.appsolution.models.response.PointsCollectorLoggedInDTO;
import digital.riag.appsolution.models.response.PointsCollectorLoggedOutDTO;
import digital.riag.appsolution.models.response.RewardDTO;
import digital.riag.appsolution.models.response.SpacerDTO;
import digital.riag.appsolution.models.response.TextStyleDTO;
import digital.riag.appsolution.models.response.VoucherListDTO;

import java.time.LocalDateTime;

import adapters.AppAdapterFactory;

import app.content4.UnknownContentItem;

import di.provider.ScopedProvider;

import job.JobFactory;

import json.JsonBuilder;

import result.ResultUtils;

/**
 * Kind 0 assembles the JSON adapters into h0_2. Every other kind returns a scope around a new job,
 * so a caller that wants one shared scope must cache the result.
 */
public final class MoshiProvider implements ScopedProvider {
  public final int kind;
  public final Object source;

  public MoshiProvider (
      Object source,
      int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        JsonBuilder builder = new JsonBuilder();
        // Each d call pairs a ContentPageItemDTO subtype with a label string, so adding a page
        // item type means adding a pair here. The chain ends by passing an UnknownContentItem to
        // c, as the ContentContainerItemDTO chain does. The InfoBodyItem chain has no such call.
        builder.addFactory(com.squareup.moshi.adapters.b_2.b(ContentPageItemDTO.class)
            .d(ImageSliderDTO.class, "IMAGE_SLIDER").d(BoosterSliderDTO.class, "BOOSTER_SLIDER")
            .d(ContentPageTextDTO.class, "TEXT").d(HeadlineDTO.class, "HEADLINE")
            .d(ContentCardContainerDTO.class, "CONTENT_CARD_CONTAINER")
            .d(ContentPageButtonDTO.class, "BUTTON").d(ArticleListDTO.class, "ARTICLE_LIST")
            .d(DiscountCollectorDTO.class, "DISCOUNT_COLLECTOR").d(MenuItemDTO.class, "MENU_ITEM")
            .d(AccountWidgetLoggedInDTO.class, "ACCOUNT_WIDGET_LOGGED_IN")
            .d(AccountWidgetLoggedOutDTO.class, "ACCOUNT_WIDGET_LOGGED_OUT")
            .d(SpacerDTO.class, "SPACER").d(LoyaltyCardLoggedInDTO.class, "LOYALTY_CARD_LOGGED_IN")
            .d(LoyaltyCardLoggedOutDTO.class, "LOYALTY_CARD_LOGGED_OUT")
            .d(JoeCoinWidgetLoggedInDTO.class, "JOE_COIN_WIDGET_LOGGED_IN")
            .d(JoeCoinWidgetLoggedOutDTO.class, "JOE_COIN_WIDGET_LOGGED_OUT")
            .d(VoucherListDTO.class, "VOUCHER_LIST")
            .d(PointsCollectorLoggedInDTO.class, "POINTS_COLLECTOR_LOGGED_IN")
            .d(PointsCollectorLoggedOutDTO.class, "POINTS_COLLECTOR_LOGGED_OUT")
            .d(CodeVoucherInputDTO.class, "CODE_VOUCHER_INPUT")
            .d(ContentContainerDTO.class, "CONTENT_CONTAINER").c(new UnknownContentItem()));
        // withUnknownFallback(null) makes an unrecognized enum string decode as null instead of
        // failing, so fields of these enum types must accept null.
        builder.addTypeAdapter(PaymentMethodTypeDTO.class,
            EnumJsonAdapter.create(PaymentMethodTypeDTO.class).withUnknownFallback(null));
        builder.addTypeAdapter(ConfigurableAddressField.class,
            EnumJsonAdapter.create(ConfigurableAddressField.class).withUnknownFallback(null));
        // The label "TEXT" appears here for InfoBodyText and again below for ContentPageTextDTO.
        // Each chain is built from its own base class.
        builder.addFactory(com.squareup.moshi.adapters.b_2.b(InfoBodyItem.class).d(InfoBodyTitle.class, "TITLE")
            .d(InfoBodyText.class, "TEXT").d(InfoBodyTable.class, "TABLE").d(InfoBodyList.class, "LIST")
            .d(InfoBodyImageText.class, "IMAGE_TEXT")
            .d(InfoBodyImageHorizontalList.class, "IMAGE_HORIZONTAL_LIST"));
        // HeadlineDTO, ContentPageTextDTO, ImageSliderDTO, BoosterSliderDTO and SpacerDTO are
        // listed in both this chain and the page item chain, with the same labels. A label change
        // must be made in both places.
        builder.addFactory(com.squareup.moshi.adapters.b_2.b(ContentContainerItemDTO.class)
            .d(HeadlineDTO.class, "HEADLINE").d(ContentPageTextDTO.class, "TEXT")
            .d(ImageSliderDTO.class, "IMAGE_SLIDER").d(BoosterSliderDTO.class, "BOOSTER_SLIDER")
            .d(SpacerDTO.class, "SPACER").d(IconButtonDTO.class, "ICON_BUTTON")
            .d(DividerDTO.class, "DIVIDER").d(ContentPagePointsWithLabelDTO.class, "POINTS_WITH_LABEL")
            .d(RewardDTO.class, "REWARD")
            .d(AchievementCircleVisualizationDTO.class, "ACHIEVEMENT_CIRCLE_VISUALIZATION")
            .d(AchievementProgressbarVisualizationDTO.class, "ACHIEVEMENT_PROGRESSBAR_VISUALIZATION")
            .d(AggregateSavingsListDTO.class, "AGGREGATE_SAVINGS_MONTHLY_LIST")
            .d(ImageAndTextRowsDTO.class, "IMAGE_AND_TEXT_ROWS")
            .d(ContentPageStyledTextDTO.class, "STYLED_TEXT").c(new UnknownContentItem()));
        builder.addTypeAdapter(TextStyleDTO.class, EnumJsonAdapter.create(TextStyleDTO.class).withUnknownFallback(null));
        builder.addTypeAdapter(AlignmentDTO.class, EnumJsonAdapter.create(AlignmentDTO.class).withUnknownFallback(null));
        // LocalDateTime gets a plain type adapter, while the Instant and LocalDate adapters are
        // added as annotated adapters.
        builder.addTypeAdapter(LocalDateTime.class, new MoshiLocalDateTimeAdapter());
        builder.addAnnotatedAdapter(new MoshiInstantAdapter());
        builder.addAnnotatedAdapter(new MoshiLocalDateAdapter());
        // AppAdapterFactory is added last, after every explicit adapter.
        builder.addFactory(new AppAdapterFactory());
        return new h0_2(builder);
      default:
        // Creates a new job on every call.
        return ResultUtils.scopeOf(JobFactory.newJob());
    }
  }
}
