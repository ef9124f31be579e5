package app.rating

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ration.RationPreferences
import config.EcomConfigRepo
import digital.riag.appsolution.models.ecom.response.AppRatingDTO
import digital.riag.appsolution.models.ecom.response.ShowDialogAgainInDaysDTO
import digital.riag.appsolution.models.response.LinkDTO
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rating.AppRatingRepoImpl
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppRatingConfigTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private val stored = RationPreferences(application).preferences
    private val day = TimeUnit.DAYS.toMillis(1)

    private fun rules(config: AppRatingDTO?) = AppRatingConfig(AppRatingRepoImpl(RationPreferences(application)), object : EcomConfigRepo {
        override suspend fun fetchConfig() {}
        override val appRating = config
    })

    @Test
    fun theReviewIsAskedForAsTheShopConfigurationSays() {
        val config = AppRatingDTO(3, ShowDialogAgainInDaysDTO(yes = 90, no = 30, notNow = 7), LinkDTO("https://example.org/questionnaire"))
        val now = 100 * day
        // Without an app-rating configuration the review is never asked for.
        stored.edit().putInt("orderCount", 10).commit()
        assertFalse(rules(null).shouldAskForRating(now))
        // The first time once the counted orders reach the minimum.
        stored.edit().putInt("orderCount", 2).commit()
        assertFalse(rules(config).shouldAskForRating(now))
        stored.edit().putInt("orderCount", 3).commit()
        assertTrue(rules(config).shouldAskForRating(now))
        // After an answer, again once that answer's days have passed.
        stored.edit().putString("clickedButtonId", "notNow").putLong("btnClickedDate", now - 6 * day).commit()
        assertFalse(rules(config).shouldAskForRating(now))
        assertTrue(rules(config).shouldAskForRating(now + day))
        stored.edit().putString("clickedButtonId", "no").putLong("btnClickedDate", now - 29 * day).commit()
        assertFalse(rules(config).shouldAskForRating(now))
        assertTrue(rules(config).shouldAskForRating(now + day))
    }
}
