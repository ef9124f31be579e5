/*
 * Turns a filter key sent by the server into a StoreFilterOption that pairs a singleton store
 * filter with its menu action resource id. Sixteen exact keys are accepted, and any other key
 * fails with a checked LayoutException. Nothing is cached, so each call builds a new option around
 * the shared filter instance.
 */
package app.stores;

import app.base.LayoutException;
import app.content3.Checks;
import app.store2.AmazonLockerFilter;
import app.store2.BakedGoodsFilter;
import app.store2.CouponsAcceptedFilter;
import app.store2.CreditCardAcceptedFilter;
import app.store2.DepositFilter;
import app.store2.DepositWithCratesFilter;
import app.store2.EfuelFilter;
import app.store2.EurosAcceptedFilter;
import app.store2.FishFilter;
import app.store2.GasBottlesRefillFilter;
import app.store2.MeatFilter;
import app.store2.NonFoodFilter;
import app.store2.OpenFilter;
import app.store2.ParkingFilter;
import app.store2.RestaurantFilter;
import app.store2.StoreFilterOption;
import app.store2.WlanFilter;

import cz.penny.app.R;

import mapping.BaseMapper;

public final class StoreFilterMapper extends BaseMapper {
  /**
   * Callers must handle LayoutException, because unknown input throws and never maps to a default
   * filter.
   */
  public static StoreFilterOption toFilterOption(String from) throws LayoutException {
    // A null key is rejected here, before the switch runs.
    Checks.checkParameter(from, "from");
    // Matching is exact and case-sensitive: "deposit" and "deposit_with_crates" are separate keys,
    // and "Deposit" or " deposit" reaches the default branch.
    switch (from) {
      case "gas_bottles_refill":
        return new StoreFilterOption(GasBottlesRefillFilter.INSTANCE, R.id.action_filter_gas_flask_refill);
      case "pay_with_euro":
        return new StoreFilterOption(EurosAcceptedFilter.INSTANCE, R.id.action_filter_euro_accepted);
      case "deposit":
        return new StoreFilterOption(DepositFilter.INSTANCE, R.id.action_deposit);
      case "wlan":
        return new StoreFilterOption(WlanFilter.INSTANCE, R.id.action_filter_wlan);
      case "parking":
        return new StoreFilterOption(ParkingFilter.INSTANCE, R.id.action_filter_parking);
      case "non_food":
        return new StoreFilterOption(NonFoodFilter.INSTANCE, R.id.action_filter_non_food);
      case "fish":
        return new StoreFilterOption(FishFilter.INSTANCE, R.id.action_filter_fish);
      case "baked_goods":
        return new StoreFilterOption(BakedGoodsFilter.INSTANCE, R.id.action_filter_baked_goods);
      case "coupons_accepted":
        return new StoreFilterOption(CouponsAcceptedFilter.INSTANCE, R.id.action_coupons_accepted);
      case "meat":
        return new StoreFilterOption(MeatFilter.INSTANCE, R.id.action_filter_meat);
      case "open":
        return new StoreFilterOption(OpenFilter.INSTANCE, R.id.action_filter_open);
      case "efuel":
        return new StoreFilterOption(EfuelFilter.INSTANCE, R.id.action_filter_efuel);
      case "amazon_locker":
        return new StoreFilterOption(AmazonLockerFilter.INSTANCE, R.id.action_amazon_locker);
      case "restaurant":
        return new StoreFilterOption(RestaurantFilter.INSTANCE, R.id.action_filter_restaurant);
      case "deposit_with_crates":
        return new StoreFilterOption(DepositWithCratesFilter.INSTANCE, R.id.action_deposit_with_crates);
      case "pay_with_credit_card":
        return new StoreFilterOption(CreditCardAcceptedFilter.INSTANCE, R.id.action_filter_credit_card_accepted);
      default:
        // The message keeps the rejected key, so an input of "bakery" reads "Server sent invalid
        // data - unknown filter option - bakery".
        throw new LayoutException("Server sent invalid data - unknown filter option - " + from);
    }
  }
}
