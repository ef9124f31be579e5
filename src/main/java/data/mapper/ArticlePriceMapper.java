/*
 * Maps an ArticlePriceDTO into an ArticlePrice. Text fields, discount and validity dates are
 * copied, the response PriceType is translated into PriceTypeDomain, and the currency is turned
 * into its string form. The loyalty price is optional and maps to null when absent. The method is
 * static and keeps no state.
 */
package data.mapper;

import digital.riag.appsolution.models.response.ArticlePriceDTO;
import digital.riag.appsolution.models.response.LoyaltyPriceDTO;
import digital.riag.appsolution.models.response.PriceType;

import java.time.LocalDate;

import info.body.ArticlePrice;
import info.body.PriceTypeDomain;
import kotlin.NoWhenBranchMatchedException;
import mapping.BaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ArticlePriceMapper extends BaseMapper {

    public static ArticlePrice toDomain(ArticlePriceDTO from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String amountText = from.getAmountText();
        String base = from.getBase();
        String info = from.getInfo();
        String crossedText = from.getCrossedText();
        Integer discountPercent = from.getDiscountPercent();

        PriceType type = from.getType();
        PriceTypeDomain priceType;
        // Switching on a null type throws NullPointerException. Each of ALL, DISCOUNT and LOYALTY
        // maps to the domain constant of the same name.
        switch (type) {
            case ALL:
                priceType = PriceTypeDomain.ALL;
                break;
            case DISCOUNT:
                priceType = PriceTypeDomain.DISCOUNT;
                break;
            case LOYALTY:
                priceType = PriceTypeDomain.LOYALTY;
                break;
            // Any other PriceType constant fails the mapping instead of yielding a default type.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The currency must be non-null; it is stored as whatever its toString returns.
        String currency = from.getCurrency().toString();
        LocalDate validityStart = from.getValidityStart();
        LocalDate validityEnd = from.getValidityEnd();
        String promotionText = from.getPromotionText();
        String lowestPriceText = from.getLowestPriceText();
        LoyaltyPriceDTO loyalty = from.getLoyalty();
        // The four loyalty fields are copied in the order amount text, base, info, and
        // show-as-main-price flag.
        ArticlePrice.LoyaltyPrice loyaltyPrice = loyalty != null
                ? new ArticlePrice.LoyaltyPrice(loyalty.getAmountText(), loyalty.getBase(), loyalty.getInfo(),
                loyalty.getShowAsMainPrice()) : null;

        // info is read third but passed second to last, because the constructor order differs from
        // the read order here.
        return new ArticlePrice(amountText, base, crossedText, discountPercent, priceType, currency, validityStart, validityEnd, promotionText, lowestPriceText, info, loyaltyPrice);

    }
}
