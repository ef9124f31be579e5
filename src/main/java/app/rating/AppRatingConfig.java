/*
 * Holds no state: its constructor only runs Kotlin's non-null checks on the rating repository and
 * the ecom config repository.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;
import config.EcomConfigRepo;

public final class AppRatingConfig {
    public AppRatingConfig(AppRatingRepository appRatingRepo, EcomConfigRepo ecomConfigRepo) {
        Intrinsics.checkNotNullParameter(appRatingRepo, "appRatingRepo");
        Intrinsics.checkNotNullParameter(ecomConfigRepo, "ecomConfigRepo");
    }
}
