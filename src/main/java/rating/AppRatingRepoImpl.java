package rating;

import app.rating.AppRatingRepository;
import app.ration.RationPreferences;

/**
 * Keeps the in-app rating data (order count, last purchase, the dialog button clicked and when) in
 * RationPreferences.
 */
public final class AppRatingRepoImpl implements AppRatingRepository {
    public final RationPreferences ratingPreferences;

    public AppRatingRepoImpl(RationPreferences ratingPreferences) {
        this.ratingPreferences = ratingPreferences;
    }
}
