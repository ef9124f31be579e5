/*
 * Holds one loaded snapshot of the app-rating data as an immutable value with value semantics.
 * equals compares all five fields and hashCode mixes those same five, so two snapshots with equal
 * data hash alike. getOptions turns the snapshot into the rows the developer settings list shows,
 * and its last row's id is the one AppRatingViewModel.onOptionClick acts on.
 */
package app.devsettings.ui;

import app.content3.Checks;
import app.ui4.ComposeUtil;
import components.DeveloperOption;

import java.util.ArrayList;
import java.util.List;

public final class LoadedState extends ViewState {
   public final int purchaseCount;
   public final String lastActionId;
   public final long dialogDate;
   public final long lastPurchaseDate;
   /**
    * Mirrors the "isApiMocked" developer preference at the time this snapshot was made.
    */
   public final boolean isApiMocked;

   public LoadedState(int purchaseCount, String lastActionId, long dialogDate, long lastPurchaseDate, boolean isApiMocked) {
      super();
      this.purchaseCount = purchaseCount;
      this.lastActionId = lastActionId;
      this.dialogDate = dialogDate;
      this.lastPurchaseDate = lastPurchaseDate;
      this.isApiMocked = isApiMocked;
   }

   @Override
   public final String toString() {
      // The text starts with "Success(" and lists each field as name=value, with a null
      // lastActionId shown as null.
      return "Success(purchaseCount=" + this.purchaseCount + ", lastActionId=" + this.lastActionId + ", dialogDate=" + this.dialogDate + ", lastPurchaseDate=" + this.lastPurchaseDate + ", isApiMocked=" + this.isApiMocked + ")";
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.purchaseCount) * 31;
      String lastActionId = this.lastActionId;
      result = (result + (lastActionId == null ? 0 : lastActionId.hashCode())) * 31;
      result = ComposeUtil.addHash(this.dialogDate, result, 31);
      result = ComposeUtil.addHash(this.lastPurchaseDate, result, 31);
      // Boolean.hashCode gives 1231 for true and 1237 for false, and it is added last with no
      // multiply.
      return Boolean.hashCode(this.isApiMocked) + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadedState)) {
         return false;
      } else {
         LoadedState that = (LoadedState)other;
         // Fields are checked in declaration order, and the first difference returns false.
         if (this.purchaseCount != that.purchaseCount) {
            return false;
         } else if (!Checks.areEqual(this.lastActionId, that.lastActionId)) {
            return false;
         } else if (this.dialogDate != that.dialogDate) {
            return false;
         } else if (this.lastPurchaseDate != that.lastPurchaseDate) {
            return false;
         } else {
            return this.isApiMocked == that.isApiMocked;
         }
      }
   }

   /** The rows the developer settings show for the app rating; only isApiMocked can be switched. */
   public final List<DeveloperOption> getOptions() {
      // A fresh list is built on each call in a fixed order of five rows, and each value is turned
      // into text.
      List<DeveloperOption> options = new ArrayList<>();
      options.add(new DeveloperOption("purchaseCount", "Orders counted", String.valueOf(this.purchaseCount)));
      // String.valueOf on a null String gives the text "null", so the row shows that text instead
      // of failing.
      options.add(new DeveloperOption("lastActionId", "Rating button clicked", String.valueOf(this.lastActionId)));
      // Dates are shown as raw long numbers, and a missing date shows as 0.
      options.add(new DeveloperOption("dialogDate", "Rating dialog date", String.valueOf(this.dialogDate)));
      options.add(new DeveloperOption("lastPurchaseDate", "Last purchase date", String.valueOf(this.lastPurchaseDate)));
      // This id must stay "isApiMocked" because onOptionClick toggles only the option with that
      // id.
      options.add(new DeveloperOption("isApiMocked", "Mock the rating API", String.valueOf(this.isApiMocked)));
      return options;
   }
}
