/*
 * Supplies either the app's configured Moshi or a fresh coroutine scope, chosen by the kind fixed
 * at construction. For kind 0 it registers polymorphic adapters that pick a DTO subclass from each
 * JSON object's "type" string, enum adapters that map unknown constants to null, and date-time
 * adapters, with Kotlin reflection last as the catch-all. Each get() builds a new object, since
 * nothing here caches a result.
 */
package app.di2;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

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


import app.content4.UnknownContentItem;

import di.provider.ScopedProvider;

import kotlinx.coroutines.CoroutineScopeKt;


import kotlinx.coroutines.JobKt;

/**
 * Kind 0 assembles the JSON adapters into the app's Moshi. Every other kind returns a scope around a new job,
 * so a caller that wants one shared scope must cache the result.
 */
public final class MoshiProvider implements ScopedProvider {
  /**
   * 0 selects the Moshi branch; every other value, negatives included, falls to the
   * coroutine-scope branch.
   */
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
        // Builder order matters: Moshi asks registered adapters and factories in the order they
        // were added, so every adapter below is tried before the reflective
        // KotlinJsonAdapterFactory added last.
        Moshi.Builder builder = new Moshi.Builder();
        // Each withSubtype call pairs a ContentPageItemDTO subtype with a label string, so adding a page
        // item type means adding a pair here. The chain ends by passing an UnknownContentItem to
        // withDefaultValue, as the ContentContainerItemDTO chain does. The InfoBodyItem chain has no such call.
        builder.add(PolymorphicJsonAdapterFactory.of(ContentPageItemDTO.class, "type")
            .withSubtype(ImageSliderDTO.class, "IMAGE_SLIDER").withSubtype(BoosterSliderDTO.class, "BOOSTER_SLIDER")
            .withSubtype(ContentPageTextDTO.class, "TEXT").withSubtype(HeadlineDTO.class, "HEADLINE")
            .withSubtype(ContentCardContainerDTO.class, "CONTENT_CARD_CONTAINER")
            .withSubtype(ContentPageButtonDTO.class, "BUTTON").withSubtype(ArticleListDTO.class, "ARTICLE_LIST")
            .withSubtype(DiscountCollectorDTO.class, "DISCOUNT_COLLECTOR").withSubtype(MenuItemDTO.class, "MENU_ITEM")
            .withSubtype(AccountWidgetLoggedInDTO.class, "ACCOUNT_WIDGET_LOGGED_IN")
            .withSubtype(AccountWidgetLoggedOutDTO.class, "ACCOUNT_WIDGET_LOGGED_OUT")
            .withSubtype(SpacerDTO.class, "SPACER").withSubtype(LoyaltyCardLoggedInDTO.class, "LOYALTY_CARD_LOGGED_IN")
            .withSubtype(LoyaltyCardLoggedOutDTO.class, "LOYALTY_CARD_LOGGED_OUT")
            .withSubtype(JoeCoinWidgetLoggedInDTO.class, "JOE_COIN_WIDGET_LOGGED_IN")
            .withSubtype(JoeCoinWidgetLoggedOutDTO.class, "JOE_COIN_WIDGET_LOGGED_OUT")
            .withSubtype(VoucherListDTO.class, "VOUCHER_LIST")
            .withSubtype(PointsCollectorLoggedInDTO.class, "POINTS_COLLECTOR_LOGGED_IN")
            .withSubtype(PointsCollectorLoggedOutDTO.class, "POINTS_COLLECTOR_LOGGED_OUT")
            .withSubtype(CodeVoucherInputDTO.class, "CODE_VOUCHER_INPUT")
            .withSubtype(ContentContainerDTO.class, "CONTENT_CONTAINER").withDefaultValue(new UnknownContentItem()));
        // With withUnknownFallback(null), a JSON string that matches no PaymentMethodTypeDTO
        // constant decodes to null instead of throwing a JsonDataException; the
        // ConfigurableAddressField adapter below behaves the same way.
        builder.add(PaymentMethodTypeDTO.class,
            EnumJsonAdapter.create(PaymentMethodTypeDTO.class).withUnknownFallback(null));
        builder.add(ConfigurableAddressField.class,
            EnumJsonAdapter.create(ConfigurableAddressField.class).withUnknownFallback(null));
        // Without a default value, an item whose "type" is none of these six labels, say "VIDEO",
        // makes decoding throw a JsonDataException, while the same label in a content page decodes
        // to an UnknownContentItem.
        builder.add(PolymorphicJsonAdapterFactory.of(InfoBodyItem.class, "type").withSubtype(InfoBodyTitle.class, "TITLE")
            .withSubtype(InfoBodyText.class, "TEXT").withSubtype(InfoBodyTable.class, "TABLE").withSubtype(InfoBodyList.class, "LIST")
            .withSubtype(InfoBodyImageText.class, "IMAGE_TEXT")
            .withSubtype(InfoBodyImageHorizontalList.class, "IMAGE_HORIZONTAL_LIST"));
        // Container items reuse five classes and labels from the page chain (HEADLINE, TEXT,
        // IMAGE_SLIDER, BOOSTER_SLIDER, SPACER); each factory is bound to its own base type, so a
        // label only has to be unique within one chain. The typed withDefaultValue calls require
        // UnknownContentItem to be both a ContentPageItemDTO and a ContentContainerItemDTO.
        builder.add(PolymorphicJsonAdapterFactory.of(ContentContainerItemDTO.class, "type")
            .withSubtype(HeadlineDTO.class, "HEADLINE").withSubtype(ContentPageTextDTO.class, "TEXT")
            .withSubtype(ImageSliderDTO.class, "IMAGE_SLIDER").withSubtype(BoosterSliderDTO.class, "BOOSTER_SLIDER")
            .withSubtype(SpacerDTO.class, "SPACER").withSubtype(IconButtonDTO.class, "ICON_BUTTON")
            .withSubtype(DividerDTO.class, "DIVIDER").withSubtype(ContentPagePointsWithLabelDTO.class, "POINTS_WITH_LABEL")
            .withSubtype(RewardDTO.class, "REWARD")
            .withSubtype(AchievementCircleVisualizationDTO.class, "ACHIEVEMENT_CIRCLE_VISUALIZATION")
            .withSubtype(AchievementProgressbarVisualizationDTO.class, "ACHIEVEMENT_PROGRESSBAR_VISUALIZATION")
            .withSubtype(AggregateSavingsListDTO.class, "AGGREGATE_SAVINGS_MONTHLY_LIST")
            .withSubtype(ImageAndTextRowsDTO.class, "IMAGE_AND_TEXT_ROWS")
            .withSubtype(ContentPageStyledTextDTO.class, "STYLED_TEXT").withDefaultValue(new UnknownContentItem()));
        // Text style and alignment also fall back to null on unknown strings, as the enums above
        // do.
        builder.add(TextStyleDTO.class, EnumJsonAdapter.create(TextStyleDTO.class).withUnknownFallback(null));
        builder.add(AlignmentDTO.class, EnumJsonAdapter.create(AlignmentDTO.class).withUnknownFallback(null));
        // LocalDateTime is bound to this adapter by explicit type, while the two adapters after it
        // are added without a type, so Moshi takes the types they handle from the adapter objects
        // themselves.
        builder.add(LocalDateTime.class, new MoshiLocalDateTimeAdapter());
        builder.add(new MoshiInstantAdapter());
        builder.add(new MoshiLocalDateAdapter());
        // Kotlin classes not covered by the adapters above are read and written by reflection over
        // their constructors and properties.
        builder.add(new KotlinJsonAdapterFactory());
        // A new Moshi is built on every call; sharing one is up to the caller.
        return builder.build();
      default:
        // Job(null) makes a Job with no parent, so the scope is cancelled only through its own
        // job, and because it is a plain Job rather than a SupervisorJob, a failing child cancels
        // its siblings. The scope's context holds no dispatcher, so a launch without one runs on
        // Dispatchers.Default.
        return CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
    }
  }
}
