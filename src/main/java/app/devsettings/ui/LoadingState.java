/*
 * Marks that the rating data is not loaded yet as a stateless singleton. Every LoadingState equals
 * every other, and hashCode returns one fixed constant to stay consistent with that.
 */
package app.devsettings.ui;

public final class LoadingState extends ViewState {
   public static final LoadingState INSTANCE = new LoadingState();

   @Override
   public final String toString() {
      return "Loading";
   }

   @Override
   public final int hashCode() {
      return 27800336;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadingState)) {
         return false;
      } else {
         return true;
      }
   }
}
