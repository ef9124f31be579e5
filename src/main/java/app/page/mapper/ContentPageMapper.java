/*
 * Turns a content-page response, a list of typed item DTOs, into a ContentPage of UI widget
 * models. toContentPage walks the items in input order and picks a branch by each item's runtime
 * type. One item can yield zero, one or several widgets, such as a title row plus its list, or one
 * entry per article. The smaller public methods and the static enum translators build the parts,
 * and the injected mappers handle images, links, articles and the info view. The class keeps no
 * state between calls beyond its final mapper references, so each call builds a new content list.
 */
package app.page.mapper;

import cz.penny.app.R;

import digital.riag.appsolution.models.response.AccountWidgetLoggedInDTO;
import digital.riag.appsolution.models.response.AccountWidgetLoggedOutDTO;
import digital.riag.appsolution.models.response.AchievementCircleVisualizationDTO;
import digital.riag.appsolution.models.response.AchievementProgressbarVisualizationDTO;
import digital.riag.appsolution.models.response.AggregateSavingsListDTO;
import digital.riag.appsolution.models.response.ArticleListDTO;
import digital.riag.appsolution.models.response.BoosterSliderDTO;
import digital.riag.appsolution.models.response.CodeVoucherInputDTO;
import digital.riag.appsolution.models.response.ContentCardContainerDTO;
import digital.riag.appsolution.models.response.ContentCardDTO;
import digital.riag.appsolution.models.response.ContentCardLayout;
import digital.riag.appsolution.models.response.ContentContainerDTO;
import digital.riag.appsolution.models.response.ContentPageButtonDTO;
import digital.riag.appsolution.models.response.ContentPageDTO;
import digital.riag.appsolution.models.response.ContentPageItemDTO;
import digital.riag.appsolution.models.response.ContentPagePointsWithLabelDTO;
import digital.riag.appsolution.models.response.ContentPageTextDTO;
import digital.riag.appsolution.models.response.DiscountCollectorDTO;
import digital.riag.appsolution.models.response.DividerDTO;
import digital.riag.appsolution.models.response.HeadlineDTO;
import digital.riag.appsolution.models.response.HeadlineType;
import digital.riag.appsolution.models.response.IconButtonDTO;
import digital.riag.appsolution.models.response.ImageDTO;
import digital.riag.appsolution.models.response.ImageSliderDTO;
import digital.riag.appsolution.models.response.ImageSliderImageDTO;
import digital.riag.appsolution.models.response.JoeCoinWidgetLoggedInDTO;
import digital.riag.appsolution.models.response.JoeCoinWidgetLoggedOutDTO;
import digital.riag.appsolution.models.response.LoyaltyCardLoggedInDTO;
import digital.riag.appsolution.models.response.LoyaltyCardLoggedOutDTO;
import digital.riag.appsolution.models.response.MenuItemDTO;
import digital.riag.appsolution.models.response.PointsCollectorLoggedInDTO;
import digital.riag.appsolution.models.response.PointsCollectorLoggedOutDTO;
import digital.riag.appsolution.models.response.RewardDTO;
import digital.riag.appsolution.models.response.ScrollOrientation;
import digital.riag.appsolution.models.response.SpacerDTO;
import digital.riag.appsolution.models.response.TextAlignment;
import digital.riag.appsolution.models.response.VoucherDTO;
import digital.riag.appsolution.models.response.VoucherListDTO;

import app.content2.AccountLoggedInWidget;
import app.content2.AccountLoggedOutWidget;
import app.content2.AchievementCircleVisualization;
import app.content2.AchievementProgressbarVisualization;
import app.content2.Available;
import app.content2.BoosterSlider;
import app.content2.BoosterWidget;
import app.content2.CardLayout;
import app.content2.CodeVoucherInput;
import app.content2.ContentCard;
import app.content2.ContentCardList;
import app.content2.ContentContainer;
import app.content2.ContentPage;
import app.content2.ContentPagePointsWithLabel;
import app.content2.ContentPageText;
import app.content2.Discounts;
import app.content2.Divider;
import app.content2.Headline;
import app.content2.HeadlineStyle;
import app.content2.HorizontalArticleList;
import app.content2.IconButtonWidget;
import app.content2.ImageSliderWidget;
import app.content2.LoggedInState;
import app.content2.LoggedOutState;
import app.content2.LoyaltyCardLoggedIn;
import app.content2.LoyaltyCardLoggedOut;
import app.content2.LoyaltyLoggedInHeader;
import app.content2.LoyaltyLoggedOutHeader;
import app.content2.Limit;
import app.content2.LimitAndPass;
import widgets.LimitState;
import app.content2.ArticleItemWidget;
import app.content2.ListTitleWidget;
import app.content2.MenuItemDefault;
import app.content2.MenuItemDestructive;
import app.content2.OfferBase;
import app.content2.PassOnly;
import app.content2.PrimaryButton;
import app.content2.Redeemed;
import app.content2.RewardItem;
import app.content2.SavingsList;
import app.content2.SecondaryButton;
import app.content2.ServiceBanner;
import app.content2.Simple;
import app.content2.Spacer;
import app.content2.TextAlignmentStyle;
import app.content2.VoucherList;

import app.article2.Idle;

import app.billing.StaticText;

import app.cart.RewardImage;

import app.content2.PointsState;

import kotlin.text.StringsKt;

import kotlin.ranges.RangesKt;

import data.mapper.ArticleDtoMapper;
import data.mapper.BannerMapper;
import data.mapper.ImageMapper;
import data.mapper.InfoViewMapper;
import data.mapper.LinkMapper;

import info.body.DiscountCollectorVoucherModel;
import info.body.ImageSliderImageModel;
import info.body.Voucher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;


import logging.Logger;

/**
 * Its only state is the five mapper references set once in the constructor; every method reads
 * them and none changes them.
 */
public final class ContentPageMapper {

    /**
     * Used for card images, slider images, menu icons, point and limit icons, booster and reward
     * images, and discount barcodes.
     */
    public final ImageMapper imageMapper;
    public final ArticleDtoMapper articleMapper;
    /**
     * Only this mapper's own imageMapper field is read here, in toVoucherItem, so voucher images
     * may be converted differently from the other images.
     */
    public final BannerMapper voucherMapper;
    /**
     * Read only once per page, to convert the optional page-level info view in toContentPage.
     */
    public final InfoViewMapper infoViewMapper;
    /**
     * Every link in the response is optional, and each call site checks for null before calling
     * this mapper, so a missing link reaches the widget as null.
     */
    public final LinkMapper linkMapper;

    public ContentPageMapper(ImageMapper imageMapper, ArticleDtoMapper articleMapper, BannerMapper voucherMapper, InfoViewMapper infoViewMapper, LinkMapper linkMapper) {
        this.imageMapper = imageMapper;
        this.articleMapper = articleMapper;
        this.voucherMapper = voucherMapper;
        this.infoViewMapper = infoViewMapper;
        this.linkMapper = linkMapper;
    }

    /**
     * Both image and link are optional and pass through as null when absent; title and subtitle
     * are copied unchanged, so a blank subtitle stays blank here.
     */
    public final ContentCard toContentCardItem(ContentCardDTO dto) {
        ImageDTO image = dto.getImage();
        return new ContentCard(
                image != null ? imageMapper.toDomain(image) : null,
                dto.getLink() != null ? linkMapper.toDomain(dto.getLink()) : null,
                dto.getTitle(),
                dto.getSubtitle());
    }

    /**
     * The slide image goes to the mapper without a null check, so each slide is expected to carry
     * an image; only the link is optional.
     */
    public final ImageSliderImageModel toImageSliderImage(ImageSliderImageDTO dto) {
        return new ImageSliderImageModel(
                imageMapper.toDomain(dto.getImage()),
                dto.getLink() != null ? linkMapper.toDomain(dto.getLink()) : null);
    }

    /**
     * Builds the Voucher model from one voucher DTO. It is used both for voucher lists and for the
     * voucher attached to a reward item.
     */
    public final Voucher toVoucherItem(VoucherDTO dto) {
        ImageDTO barcode = dto.getBarcode();
        List<String> filters = dto.getFilters();
        // A null filter list becomes Kotlin's shared empty list, so Voucher always gets a list and
        // callers never see null filters.
        List voucherFilters = filters == null ? EmptyList.INSTANCE : filters;
        // The main image is converted without a null check, but the barcode may be absent. The
        // twelfth constructor argument is always the constant false here, whatever the DTO holds.
        return new Voucher(
                dto.getId(),
                dto.getTitle(),
                dto.getDescription(),
                dto.getType(),
                voucherMapper.imageMapper.toDomain(dto.getImage()),
                barcode != null ? voucherMapper.imageMapper.toDomain(barcode) : null,
                dto.getFinePrintTitle(),
                dto.getFinePrint(),
                dto.getCoins(),
                dto.getValidFrom(),
                dto.getValidUntil(),
                false,
                dto.getCanBeUsedOnline(),
                voucherFilters);
    }

    /**
     * Returns a page whose content is null when the DTO has no item list, and an empty list when
     * the item list is empty. isGridView matters only for vertical card containers. Output order
     * follows input order. An item of an unrecognised type is logged and skipped, but an
     * unexpected enum value inside a recognised item throws and aborts the whole page.
     */
    public final ContentPage toContentPage(ContentPageDTO from, boolean isGridView) {
        List<ContentPageItemDTO> itemList = from.getItems();
        // Left null on purpose when the items are null, so ContentPage can tell "no items sent"
        // apart from an empty list.
        List content = null;
        if (itemList != null) {
            content = new ArrayList();
            // The item is tested against each known type in turn and the first match wins. The
            // first four branches end with continue and the rest use else-if, and both end the
            // iteration the same way.
            for (ContentPageItemDTO item : itemList) {
                boolean z = item instanceof ContentCardContainerDTO;
                if (z) {
                    ContentCardContainerDTO x = (ContentCardContainerDTO) item;
                    // The container title becomes its own ListTitleWidget placed before the cards,
                    // and only if it is non-null and not blank. It shares the container's link, so
                    // the title row and the list open the same destination.
                    if (x.getTitle() != null && !StringsKt.isBlank(x.getTitle())) {
                        content.add(new ListTitleWidget(x.getTitle(), x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                    }
                    // True when at least one card has a non-blank subtitle. For example, subtitles
                    // [null, "  ", "New"] give true, and all null or blank gives false. An empty
                    // card list also gives false, because allMatch on an empty stream is true.
                    boolean hasSubtitle = !(x.getCards().stream().allMatch(y -> y.getSubtitle() == null || StringsKt.isBlank(y.getSubtitle())));
                    // Only a vertical container on a grid page gets a ServiceBanner inserted
                    // before its card list. Both branches then add the same ContentCardList, so
                    // the banner is the only difference.
                    if (x.getScrollOrientation() == ScrollOrientation.VERTICAL && isGridView) {
                        content.add(new ServiceBanner());
                        content.add(new ContentCardList(x.getCards().stream().map(y -> toContentCardItem(y)).collect(Collectors.toList()), x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null, x.getScrollOrientation(), x.getColumnCount(), toCardLayout(x.getCardLayout()), hasSubtitle));
                    } else {
                        content.add(new ContentCardList(x.getCards().stream().map(y -> toContentCardItem(y)).collect(Collectors.toList()), x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null, x.getScrollOrientation(), x.getColumnCount(), toCardLayout(x.getCardLayout()), hasSubtitle));
                    }
                    // Skips the else-if chain below. Without it a card container would fall
                    // through to the final else and also be logged as unknown.
                    continue;
                }
                if (item instanceof HeadlineDTO) {
                    // Alignment and headline type go through the static translators, which throw
                    // NoWhenBranchMatchedException for a value they don't map.
                    content.add(new Headline(((HeadlineDTO) item).getHeadline(), toTextAlignment(((HeadlineDTO) item).getTextAlignment()), toHeadlineType(((HeadlineDTO) item).getHeadlineType())));
                    continue;
                }
                if (item instanceof ImageSliderDTO) {
                    // Each slide is converted by toImageSliderImage, and the sliding speed is
                    // passed on unchanged.
                    content.add(new ImageSliderWidget(((ImageSliderDTO) item).getImages().stream().map(x -> toImageSliderImage(x)).collect(Collectors.toList()), ((ImageSliderDTO) item).getSlidingSpeed()));
                    continue;
                }
                if (item instanceof ContentPageTextDTO) {
                    // Only the text is read from a text item, and it is wrapped as-is.
                    content.add(new ContentPageText(((ContentPageTextDTO) item).getText()));
                    continue;
                }
                if (item instanceof ArticleListDTO) {
                    ArticleListDTO x = (ArticleListDTO) item;
                    if (x.getTitle() != null && !StringsKt.isBlank(x.getTitle())) {
                        content.add(new ListTitleWidget(x.getTitle(), x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                    }
                    ScrollOrientation orientation = x.getScrollOrientation();
                    // A switch on a null enum throws NullPointerException, so the orientation must
                    // be set. Any value other than VERTICAL or HORIZONTAL adds no articles, though
                    // the title row may already have been added.
                    switch (orientation) {
                        case VERTICAL:
                            // The vertical case flattens the list: three articles give three
                            // separate ArticleItemWidget entries on the page, after the optional
                            // title. The horizontal case below gives a single
                            // HorizontalArticleList holding all three.
                            content.addAll(x.getArticles().stream().map(y -> articleMapper.toDomain(y)).map(n -> new ArticleItemWidget(n)).collect(Collectors.toList()));
                            break;
                        case HORIZONTAL:
                            content.add(new HorizontalArticleList(x.getArticles().stream().map(y -> articleMapper.toDomain(y)).collect(Collectors.toList()), x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                            break;
                    }
                } else if (item instanceof ContentPageButtonDTO) {
                    ContentPageButtonDTO x = (ContentPageButtonDTO) item;
                    // Only PRIMARY and SECONDARY produce a button. Any other style drops the item
                    // without logging it.
                    switch (x.getStyle()) {
                        case PRIMARY:
                            content.add(new PrimaryButton(x.getText(), x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                            break;
                        case SECONDARY:
                            content.add(new SecondaryButton(x.getText(), x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                            break;
                        default:
                            break;
                    }
                } else if (item instanceof MenuItemDTO) {
                    MenuItemDTO x = (MenuItemDTO) item;
                    // Two styles map to the two menu-item widgets. Any other style adds nothing,
                    // and both the icon and the link are optional.
                    switch (x.getStyle()) {
                        case DESTRUCTIVEACTION:
                            content.add(new MenuItemDestructive(x.getIcon() != null ? imageMapper.toDomain(x.getIcon()) : null, x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null, x.getText(), x.getDetail()));
                            break;
                        case DEFAULT:
                            content.add(new MenuItemDefault(x.getIcon() != null ? imageMapper.toDomain(x.getIcon()) : null, x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null, x.getText(), x.getDetail()));
                            break;
                    }
                } else if (item instanceof AccountWidgetLoggedInDTO) {
                    AccountWidgetLoggedInDTO x = (AccountWidgetLoggedInDTO) item;
                    // Name and mail are copied straight into the widget, with no mapping or null
                    // handling here.
                    content.add(new AccountLoggedInWidget(x.getName(), x.getMail()));
                } else if (item instanceof AccountWidgetLoggedOutDTO) {
                    AccountWidgetLoggedOutDTO x = (AccountWidgetLoggedOutDTO) item;
                    // The logged-out account widget keeps only the optional link from its DTO.
                    content.add(new AccountLoggedOutWidget(x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                } else if (item instanceof SpacerDTO) {
                    // The height is passed through unchanged and is not checked here.
                    content.add(new Spacer(((SpacerDTO) item).getHeight()));
                } else if (item instanceof LoyaltyCardLoggedInDTO) {
                    LoyaltyCardLoggedInDTO x = (LoyaltyCardLoggedInDTO) item;
                    // Card number, member number and binary card data are copied as they are.
                    content.add(new LoyaltyCardLoggedIn(x.getCardNumber(), x.getMemberNumber(), x.getBinaryCard()));
                } else if (item instanceof LoyaltyCardLoggedOutDTO) {
                    LoyaltyCardLoggedOutDTO x = (LoyaltyCardLoggedOutDTO) item;
                    content.add(new LoyaltyCardLoggedOut(x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                } else if (item instanceof JoeCoinWidgetLoggedInDTO) {
                    JoeCoinWidgetLoggedInDTO x = (JoeCoinWidgetLoggedInDTO) item;
                    // Coins and vouchers are copied as they are; only the link goes through a
                    // mapper.
                    content.add(new LoggedInState(x.getCoins(), x.getVouchers(),  x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                } else if (item instanceof JoeCoinWidgetLoggedOutDTO) {
                    JoeCoinWidgetLoggedOutDTO x = (JoeCoinWidgetLoggedOutDTO) item;
                    // The logged-out variant keeps only the optional link.
                    content.add(new LoggedOutState(x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                } else if (item instanceof VoucherListDTO) {
                    VoucherListDTO x = (VoucherListDTO) item;
                    if (x.getTitle() != null && !StringsKt.isBlank(x.getTitle())) {
                        content.add(new ListTitleWidget(x.getTitle(), x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                    }
                    // The title row, if any, comes first. Then every voucher goes through
                    // toVoucherItem, and the list keeps the container's link and scroll
                    // orientation.
                    content.add(new VoucherList(x.getVouchers().stream().map(n -> toVoucherItem(n)).collect(Collectors.toList()), x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null, x.getScrollOrientation()));
                } else if (item instanceof CodeVoucherInputDTO) {
                    CodeVoucherInputDTO x = (CodeVoucherInputDTO) item;
                    // Only the title is read, and the input always starts in the Idle state,
                    // whatever else the DTO carries.
                    content.add(new CodeVoucherInput(x.getTitle(), Idle.INSTANCE));
                } else if (item instanceof PointsCollectorLoggedInDTO) {
                    PointsCollectorLoggedInDTO x = (PointsCollectorLoggedInDTO) item;
                    PointsState pointsState;
                    // The collector mode picks the PointsState. The two limit modes also work out
                    // the progress stage by comparing points with the limit.
                    switch (x.getMode()) {
                        case SIMPLE:
                            pointsState = Simple.INSTANCE;
                            break;
                        case SIMPLE_WITH_LIMIT:
                            // Zero points is always START, even when the limit is also zero. With
                            // a limit of 10, points 0 give START, 4 give PROGRESS, and 10 or 12
                            // give REDEEMABLE.
                            if (x.getPoints() == 0) {
                                pointsState = new Limit(LimitState.START);
                            } else if (x.getPoints() < (x.getLimit() == null ? 0 : x.getLimit())) {
                                pointsState = new Limit(LimitState.PROGRESS);
                            } else {
                                pointsState = new Limit(LimitState.REDEEMABLE);
                            }
                            break;
                        case PASS_ONLY:
                            pointsState = PassOnly.INSTANCE;
                            break;
                        case LIMIT_AND_PASS:
                            // Same thresholds as SIMPLE_WITH_LIMIT, wrapped in LimitAndPass
                            // instead of Limit. With a limit of 5, points 3 give PROGRESS.
                            if(x.getPoints() == 0)
                                pointsState = new LimitAndPass(LimitState.START);
                            else if(x.getPoints() < (x.getLimit() != null ? x.getLimit() : 0))
                                pointsState = new LimitAndPass(LimitState.PROGRESS);
                            else
                                pointsState = new LimitAndPass(LimitState.REDEEMABLE);
                            break;
                        default:
                            // An unmapped mode throws here. Nothing catches it, so it ends the
                            // whole toContentPage call, not just this item.
                            throw new NoWhenBranchMatchedException();
                    }

                    // Points go in twice, as text and as a number. The limit is passed as given
                    // and may still be null here, even though the stage above treated null as 0.
                    content.add(
                            new LoyaltyLoggedInHeader(
                                    x.getHeadline(),
                                    x.getDescription(),
                                    x.getPointsLabel(),
                                    pointsState,
                                    String.valueOf(x.getPoints()),
                                    x.getPoints(),
                                    x.getLimit(),
                                    x.getPointIcon() != null ? imageMapper.toDomain(x.getPointIcon()) : null,
                                    x.getLimitReachedIcon() != null ? imageMapper.toDomain(x.getLimitReachedIcon()) : null,
                                    x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));

                } else if (item instanceof PointsCollectorLoggedOutDTO) {
                    PointsCollectorLoggedOutDTO x = (PointsCollectorLoggedOutDTO) item;

                    // The logged-out header needs only the headline, the description and the
                    // optional link.
                    content.add(
                            new LoyaltyLoggedOutHeader(
                                    x.getHeadline(),
                                    x.getDescription(),
                                    x.getLink() != null ? linkMapper.toDomain(x.getLink()) : null));
                } else if (item instanceof DiscountCollectorDTO) {
                    DiscountCollectorDTO x = (DiscountCollectorDTO) item;
                    OfferBase offerBase;
                    // With no discounts the widget shows the Redeemed state with a fixed message
                    // resource. With one or more discounts it shows Available and lists them. Both
                    // states show the coin balance and the info link.
                    if (x.getDiscounts().isEmpty())
                        offerBase = new Redeemed(
                                new StaticText(R.string.joeCoinsWidget_coins, x.getJoeCoins()),
                                new StaticText(R.string.DiscountCollector_Balance_Description),
                                x.getInfoLink() != null ? linkMapper.toDomain(x.getInfoLink()) : null,
                                new StaticText(R.string.Voucher_Redeemed_Message));
                    else
                        offerBase = new Available(
                                new StaticText(R.string.joeCoinsWidget_coins, x.getJoeCoins()),
                                new StaticText(R.string.DiscountCollector_Balance_Description),
                                x.getInfoLink() != null ? linkMapper.toDomain(x.getInfoLink()) : null,
                                x.getDiscounts()
                                .stream().map(y -> new Discounts(
                                        y.getVoucher() != null ? new DiscountCollectorVoucherModel(
                                                y.getVoucher().getTitle(),
                                                y.getVoucher().getBarcode() != null ? imageMapper.toDomain(y.getVoucher().getBarcode()) : null,
                                                y.getVoucher().getDescription(),
                                                y.getVoucher().getLegalText(),
                                                y.getVoucher().getValidUntil()) : null,
                                        new StaticText(R.string.DiscountCollector_Voucher_DiscountPercent, y.getPercent()),
                                        new StaticText(R.string.DiscountCollector_Voucher_RedemptionValue, y.getCoins())

                                )).collect(Collectors.toList()));
                    // Exactly one OfferBase is added per collector, whichever branch built it.
                    content.add(offerBase);
                } else if (item instanceof ContentContainerDTO) {
                    ContentContainerDTO x = (ContentContainerDTO) item;
                    // Maps a nested container with its own, smaller set of item types. Anything
                    // not listed below, including nested containers, card containers and buttons,
                    // maps to null and is dropped by the filter.
                    content.add(new ContentContainer(
                            x.getItems().stream().map(n -> {
                                // Stays null unless one branch matches. That null is the signal
                                // the filter below uses to drop the item.
                                Object containerItem = null;
                                if (n instanceof HeadlineDTO) {
                                    // Built the same way as a top-level headline, so the same
                                    // translator exceptions apply.
                                    containerItem = new Headline(((HeadlineDTO) n).getHeadline(), toTextAlignment(((HeadlineDTO) n).getTextAlignment()), toHeadlineType(((HeadlineDTO) n).getHeadlineType()));
                                } else if (n instanceof ContentPageTextDTO) {
                                    containerItem = new ContentPageText(((ContentPageTextDTO) n).getText());
                                } else if (n instanceof ImageSliderDTO) {
                                    // Built the same way as a top-level image slider.
                                    containerItem = new ImageSliderWidget(((ImageSliderDTO) n).getImages().stream().map(y -> toImageSliderImage(y)).collect(Collectors.toList()), ((ImageSliderDTO) n).getSlidingSpeed());
                                } else if (n instanceof BoosterSliderDTO) {
                                    BoosterSliderDTO y = (BoosterSliderDTO) n;
                                    // Every booster needs an image, because there is no null
                                    // check. Title and description are wrapped via
                                    // PointsState.toDynamicText, and the sliding speed is passed
                                    // through.
                                    containerItem = new BoosterSlider(
                                            y.getBoosters().stream().map(booster -> new BoosterWidget(
                                                    imageMapper.toDomain(booster.getImage()),
                                                    PointsState.toDynamicText(booster.getTitle()),
                                                    PointsState.toDynamicText(booster.getDescription())
                                            )).collect(Collectors.toList()),
                                            y.getSlidingSpeed()
                                    );
                                } else if (n instanceof SpacerDTO) {
                                    // Same as a top-level spacer.
                                    containerItem = new Spacer(((SpacerDTO) n).getHeight());
                                } else if (n instanceof IconButtonDTO) {
                                    IconButtonDTO y = (IconButtonDTO) n;
                                    // The icon is required and goes to the mapper without a null
                                    // check. Only the link is optional.
                                    containerItem = new IconButtonWidget(
                                            PointsState.toDynamicText(y.getText()),
                                            imageMapper.toDomain(y.getIcon()),
                                            y.getLink() != null ? linkMapper.toDomain(y.getLink()) : null
                                    );
                                } else if (n instanceof ContentPagePointsWithLabelDTO) {
                                    ContentPagePointsWithLabelDTO y = (ContentPagePointsWithLabelDTO) n;
                                    // Points and text are copied as they are, with no mapping.
                                    containerItem = new ContentPagePointsWithLabel(y.getPoints(), y.getText());
                                } else if (n instanceof RewardDTO) {
                                    RewardDTO y = (RewardDTO) n;
                                    // The expiry label is dropped when blank. Otherwise every
                                    // "<p>" and "</p>" is removed case-sensitively, so "<p>Expires
                                    // soon</p>" becomes "Expires soon" while "<P>" would stay. The
                                    // voucher label, image and voucher are each optional, and a
                                    // present voucher goes through toVoucherItem.
                                    containerItem = new RewardItem(
                                            PointsState.toDynamicText(y.getTitle()),
                                            PointsState.toDynamicText(y.getPoints()),
                                            PointsState.toDynamicText(y.getPointsNecessary()),
                                            y.getPercent(),
                                            y.getRewardImage() != null ? new RewardImage(imageMapper.toDomain(y.getRewardImage())) : null,
                                            y.getVoucherLabel() != null ? PointsState.toDynamicText(y.getVoucherLabel()) : null,
                                            StringsKt.isBlank(y.getVoucherExpiresLabel()) ? null : PointsState.toDynamicText(StringsKt.replace(StringsKt.replace(y.getVoucherExpiresLabel(), "<p>", "", false), "</p>", "", false)),
                                            y.getVoucher() != null ? toVoucherItem(y.getVoucher()) : null
                                    );
                                } else if (n instanceof DividerDTO) {
                                    // Dividers carry no data, so the shared single instance is
                                    // used.
                                    containerItem = Divider.INSTANCE;
                                } else if (n instanceof AchievementCircleVisualizationDTO) {
                                    AchievementCircleVisualizationDTO y = (AchievementCircleVisualizationDTO) n;
                                    // The image is optional; points and text are passed through as
                                    // they are.
                                    containerItem = new AchievementCircleVisualization(
                                            y.getPoints(),
                                            y.getText(),
                                            y.getImage() == null ? null : imageMapper.toDomain(y.getImage())
                                    );
                                } else if (n instanceof AchievementProgressbarVisualizationDTO) {
                                    AchievementProgressbarVisualizationDTO y = (AchievementProgressbarVisualizationDTO) n;
                                    // A non-empty custom step list is used as given. A null or
                                    // empty one switches to steps generated from start, step size
                                    // and maximum.
                                    Collection<Integer> customStepSize = y.getCustomStepSize();
                                    boolean hasJoinedPassDefaultStepSize = false;
                                    List sizes;
                                    // Inside this branch the list is already known to be non-null,
                                    // so the EmptyList fallback is never the value used.
                                    if (customStepSize != null && !customStepSize.isEmpty()) {
                                        sizes = y.getCustomStepSize() == null ? EmptyList.INSTANCE : y.getCustomStepSize();
                                    } else {
                                        // The flag tells the widget that the step values were
                                        // generated rather than supplied.
                                        hasJoinedPassDefaultStepSize = true;
                                        sizes = new ArrayList<>();
                                        // The step count is (max - start) / stepSize, truncated to
                                        // int, and step i is start + (i + 1) * stepSize. With
                                        // start 0, max 100 and step 25 that gives 25, 50, 75, 100.
                                        // With step 30 the count truncates to 3, giving 30, 60,
                                        // 90, and the maximum is not reached.
                                        for (int i : RangesKt.until(0, (int) ((y.getMaxNumber() - y.getStartValue()) / y.getStepSize()))) {
                                            sizes
                                                    .add((int) (y.getStartValue() + ((i + 1) * y.getStepSize())));
                                        }
                                    }
                                    // The start value is appended at the end of the list, after
                                    // the steps, so the example above becomes 25, 50, 75, 100, 0.
                                    // Points are cast to int, which cuts off any fraction.
                                    containerItem = new AchievementProgressbarVisualization((int) y.getPoints(), CollectionsKt.plus(sizes, CollectionsKt.listOf((int) y.getStartValue())), hasJoinedPassDefaultStepSize, y.getAdditionalText());
                                } else if (n instanceof AggregateSavingsListDTO) {
                                    AggregateSavingsListDTO y = (AggregateSavingsListDTO) n;
                                    // The savings are passed to the list widget as they are.
                                    containerItem = new SavingsList(y.getSavings());
                                }
                                // Returns null for any unhandled type, which the filter just below
                                // removes.
                                return containerItem;
                            }).filter(x2 -> x2 != null).collect(Collectors.toCollection(ArrayList::new))));
                } else {
                    // The item is logged with its string form and skipped, so the rest of the page
                    // still maps.
                    Logger.INSTANCE.log("unknown ContentPage type " + item);
                }
            }
        }
        // The page title is copied as it is, and the info view is converted only when present.
        return new ContentPage(from.getTitle(), content, from.getInfoView() == null ? null : infoViewMapper.toDomain(from.getInfoView()));
    }

    /**
     * Maps each of the three headline types to the style of the same name. Any other value throws
     * NoWhenBranchMatchedException, and a null argument throws NullPointerException at the switch.
     */
    public static HeadlineStyle toHeadlineType(HeadlineType t) {
        HeadlineStyle type;
        switch (t) {
            case SECTION:
                type = HeadlineStyle.SECTION;
                break;
            case PAGE:
                type = HeadlineStyle.PAGE;
                break;
            case MENU:
                type = HeadlineStyle.MENU;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return type;
    }

    /**
     * Maps LEFT, CENTER and RIGHT one to one. Any other value throws NoWhenBranchMatchedException,
     * and null throws at the switch.
     */
    public static TextAlignmentStyle toTextAlignment(TextAlignment t) {
        TextAlignmentStyle alignment;
        switch (t) {
            case LEFT:
                alignment = TextAlignmentStyle.LEFT;
                break;
            case CENTER:
                alignment = TextAlignmentStyle.CENTER;
                break;
            case RIGHT:
                alignment = TextAlignmentStyle.RIGHT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return alignment;
    }

    /**
     * Maps the response card layout to the UI layout. Any unmapped value throws
     * NoWhenBranchMatchedException, and null throws at the switch.
     */
    public static CardLayout toCardLayout(ContentCardLayout t) {
        CardLayout layout;
        switch (t) {
            case LANDSCAPE:
            // FIXEDHEIGHT has no layout of its own and is drawn as LANDSCAPE, so both values give
            // the same cards.
            case FIXEDHEIGHT:
                layout = CardLayout.LANDSCAPE;
                break;
            case PORTRAIT:
                layout = CardLayout.PORTRAIT;
                break;
            case SQUARE:
                layout = CardLayout.SQUARE;
                break;
            case ROUND:
                layout = CardLayout.ROUND;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return layout;
    }
}
