package digital.riag.appsolution

import android.os.Looper
import backend.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The in-app review: MainActivity asks Play for the review flow on every resume. Under Robolectric
 * Play's review service is out of reach, so the request fails and no review is launched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class InAppReviewTest {

    @After
    fun tearDown() = StandInApplication.backend.stop()

    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") }

    @Test
    fun everyResumeAsksPlayForTheReviewAndAFailedRequestLaunchesNothing() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, reviewRequests())

        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, reviewRequests())
        generateSequence { shadowOf(controller.get()).nextStartedActivity }
            .forEach { assertNull(it.component?.className?.takeIf { name -> name.contains("review", ignoreCase = true) }) }
    }
}
