package app.rating;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import config.EcomConfigRepo;
import digital.riag.appsolution.models.ecom.response.AppRatingDTO;
import digital.riag.appsolution.models.ecom.response.ShowDialogAgainInDaysDTO;
import rating.AppRatingRepoImpl;

/**
 * When to ask for the in-app review, as the shop configuration's appRating says: the first time once
 * the counted orders reach showInitialDialogMinOrderCount, and after an answer (yes, no, notNow) again
 * once that answer's days of showDialogAgainInDays have passed. Without an appRating config, never.
 */
public final class AppRatingConfig {
    private final AppRatingRepository appRatingRepo;
    private final EcomConfigRepo ecomConfigRepo;

    public AppRatingConfig(AppRatingRepository appRatingRepo, EcomConfigRepo ecomConfigRepo) {
        Intrinsics.checkNotNullParameter(appRatingRepo, "appRatingRepo");
        Intrinsics.checkNotNullParameter(ecomConfigRepo, "ecomConfigRepo");
        this.appRatingRepo = appRatingRepo;
        this.ecomConfigRepo = ecomConfigRepo;
    }

    public boolean shouldAskForRating(long now) {
        AppRatingDTO config = ecomConfigRepo.getAppRating();
        if (config == null) {
            return false;
        }
        SharedPreferences stored = ((AppRatingRepoImpl) appRatingRepo).ratingPreferences.preferences;
        String answer = stored.getString("clickedButtonId", null);
        if (answer == null) {
            return stored.getInt("orderCount", 0) >= config.getShowInitialDialogMinOrderCount();
        }
        ShowDialogAgainInDaysDTO again = config.getShowDialogAgainInDays();
        int days = "yes".equals(answer) ? again.getYes() : "no".equals(answer) ? again.getNo() : again.getNotNow();
        return now - stored.getLong("btnClickedDate", 0L) >= TimeUnit.DAYS.toMillis(days);
    }
}
