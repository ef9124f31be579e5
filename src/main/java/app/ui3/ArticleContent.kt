/*
 * Collects standalone helpers used by the screens. They include a suspend bridge that waits for
 * the Play Core app-update task, and fragment helpers that show a snackbar or push the article
 * filter fragment onto the back stack. There are also Compose pieces that draw an animated
 * progress line or host classic TextViews, and a reader that buffers a whole InputStream into
 * growing chunks. The functions share no state with each other; only ProgressRow keeps remembered
 * state, and it starts animating after its own layout callback reports it on screen.
 */
@file:JvmName("ArticleContentKt")
@file:JvmMultifileClass

package app.ui3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.AppHelpers
import app.dsl.AddAddressRoute
import app.dsl.ArticleSearchRoute
import app.dsl.IntentExtras
import app.dsl.JoeLoginRoute
import app.dsl.MainRoute
import app.dsl.ArticlePageRoute
import app.dsl.ContentPageRoute
import app.mapview.ContentIdExtra
import app.article.ui.ArticleListConfig
import app.article.ui.ArticleListState
import app.article.ArticleDisplayOptions
import app.article.FavoritesType
import app.article.ModelArticle
import app.article.ModelArticleCategory
import app.article.ResultInfo
import app.checks.TypeChecks
import paging.ArticlePagingState
import app.search.StateEvent
import app.search2.WidgetContent
import app.search2.SearchContent
import app.theme.AppTheme
import app.theme.Spacing

import cz.penny.app.R
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.articlelist.ui.ArticleFilterFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import java.io.IOException
import java.io.InputStream
import java.time.Duration
import java.time.LocalDate
import java.util.ArrayDeque
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import navigation.startScreen
import app.billing.StaticText
import app.billing.UiText
import info.body.Voucher
import weblink.WebLinkScreen

// Fails as soon as the list has an element.
fun <T> List<T>.requireSingle() {
    val iterator = iterator()
    if (iterator.hasNext()) {
        TypeChecks.requireType(iterator.next())
        throw NullPointerException()
    }
}

const val DEFAULT_FLAGS = 0

/**
 * Suspends until the update-info task settles. A task that is already complete resumes at once
 * with its result or exception; otherwise success and failure listeners resume the continuation
 * later.
 */
suspend fun awaitAppUpdateInfo(manager: AppUpdateManager): AppUpdateInfo {
    val appUpdateInfo = manager.appUpdateInfo
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { }
        if (appUpdateInfo.isComplete) {
            if (appUpdateInfo.isSuccessful) {
                continuation.resume(appUpdateInfo.result)
            } else {
                continuation.resumeWithException(appUpdateInfo.exception!!)
            }
        } else {
            // A task completes either successfully or with a failure, so only one of these
            // listeners resumes the continuation.
            appUpdateInfo.addOnSuccessListener { continuation.resume(it) }
            appUpdateInfo.addOnFailureListener { continuation.resumeWithException(it) }
        }
    }
}

/**
 * requireView throws IllegalStateException when the fragment has no view, so call this only while
 * the fragment's view exists.
 */
fun Fragment.showSnackbar(message: String) {
    Snackbar.make(
        requireView(), message, Snackbar.LENGTH_SHORT
    ).show()
}

/**
 * The tag joins slug and filters, so a null slug appears as the text null in it. A fragment
 * already registered under the same tag is reused instead of building a new one with ARG_SLUG and
 * CODENAME arguments.
 */
fun showArticleFilterFragment(activity: AppCompatActivity, articleSlug: String?, selectedFilters: String?, containerId: Int) {
    val fragment = activity.supportFragmentManager.findFragmentByTag("ArticleFilterFragment $articleSlug $selectedFilters")
        ?: ArticleFilterFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_SLUG", articleSlug)
                putString("CODENAME", selectedFilters)
            }
        }

    val transaction = activity.supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(
            R.anim.slide_in,   // enter
            R.anim.stay,       // exit
            R.anim.stay,       // popEnter
            R.anim.slide_out   // popExit
        )
        // replace removes whatever sits in the container, and addToBackStack lets a back press
        // restore it while slide_out plays. commit is asynchronous, so the fragment is not yet
        // attached when this function returns.
        replace(containerId, fragment, "ArticleFilterFragment $articleSlug $selectedFilters")
        addToBackStack(null)
    }
    transaction.commit()
}

/**
 * Wraps the chip row in AppTheme.ProvideTheme so FilterChipRow is drawn inside the app theme.
 */
@Composable
fun FilterChips(filters: List<String>, selectedFilters: List<String>, onFilterClicked: (String, Boolean) -> Unit) {
    AppTheme.ProvideTheme {
        FilterChipRow(filters, selectedFilters, onFilterClicked)
    }
}

@Composable
fun ProgressRow(height: Int, filled: Float, todaysWeek: Boolean) {
    val configuration = LocalConfiguration.current
    val factor = 2f
    // (140 - 90) * 2 gives a 100.dp line, and the top padding below is half the 8.dp stroke, which
    // is 4.dp.
    val lineWidth = (140.dp - 90.dp) * factor
    val strokeWidth = 8.dp

    val bgColor = if (todaysWeek) AppTheme.currentColors.accent else MaterialTheme.colors.f()
    val progressColor = AppTheme.currentColors.progress

    // Progress reached by the last finished animation; the target starts from it.
    val shownProgress = rememberSaveable { mutableFloatStateOf(0f) }
    // Both values are saveable, so after a configuration change the row keeps its last progress
    // instead of replaying from zero.
    val targetProgress = rememberSaveable { mutableFloatStateOf(shownProgress.floatValue) }
    val isVisible = rememberSaveable { mutableStateOf(false) }

    // Keyed on visibility, so the target is set when the row first counts as visible.
    LaunchedEffect(isVisible.value) {
        // isVisible only ever turns true, so the effect sets the target once. A later change to
        // filled alone does not relaunch it.
        if (isVisible.value) {
            targetProgress.floatValue = filled
        }
    }

    // Animates over 2000 ms from the current value to the target, and the finished listener
    // records the end value in shownProgress.
    val animatedProgress = animateFloatAsState(
        targetValue = targetProgress.floatValue,
        animationSpec = tween(durationMillis = 2000),
        finishedListener = { shownProgress.floatValue = targetProgress.floatValue }
    )

    Canvas(modifier = Modifier
        .height(height.dp)
        .padding(top = strokeWidth / factor)
        .onGloballyPositioned { coordinates ->
            // Marks the row visible once its top is within the screen height.
            val screenHeight = configuration.screenHeightDp * configuration.densityDpi / 160f
            // Converts dp to px using the density: 800 dp at 420 dpi gives 2100 px, so a row whose
            // top lies above 2100 px in the window counts as visible. Only the top edge is tested,
            // so rows scrolled above the window also count.
            if (coordinates.boundsInWindow().top < screenHeight) {
                isVisible.value = true
            }
        }
    ) {
        // Both lines share the vertical centre. The progress line ends at the full width scaled by
        // the animated value, so 0.5 ends at 50.dp and values above 1 run past the background
        // line.
        val y = size.height / 2
        drawLine(bgColor, Offset(0f, y), Offset(lineWidth.toPx(), y), strokeWidth.toPx(), StrokeCap.Round)
        drawLine(
            progressColor,
            Offset(0f, y),
            Offset(lineWidth.toPx() * animatedProgress.value, y),
            strokeWidth.toPx(),
            StrokeCap.Round
        )
    }
}

@Composable
fun TextSurface(text: String) {
    Surface(color = MaterialTheme.colors.a()) {
        AppTheme.QuotesText(content = text)
    }
}

@Composable
fun HtmlContent(
    html: String,
    modifier: Modifier = Modifier,
    fontSize: Float = 14f,
    fontFamily: Int = R.font.font_regular,
    textColor: Color = MaterialTheme.colors.c()
) {
    // The factory runs once per view, so font size, typeface and colour are fixed when the
    // TextView is created. Only the HTML text is reapplied on recomposition, parsed in compact
    // mode.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                textSize = fontSize
                typeface = ResourcesCompat.getFont(context, fontFamily)
                setTextColor(textColor.toArgb())
            }
        },
        modifier = modifier,
        update = { textView ->
            textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    )
}

@Composable
fun PlainText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Float = 14f,
    textColor: Color = MaterialTheme.colors.c()
) {
    // Loads the typeface on every composition and applies every property in update, so size or
    // colour changes reach the existing TextView.
    val typeface: Typeface? = ResourcesCompat.getFont(LocalContext.current, R.font.font_regular)
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier.fillMaxWidth(1f),
        update = { textView ->
            textView.textSize = fontSize
            textView.typeface = typeface
            textView.setTextColor(textColor.toArgb())
            textView.text = text
        }
    )
}

// Largest array size that is safe to allocate.
private val SOFT_VM_LIMIT = Int.MAX_VALUE - 8

// Reads the whole stream into chunks of growing size and joins them at the end.
@Throws(IOException::class)
fun readAllBytes(input: InputStream): ByteArray {
    // Starts with room for 20 chunks; the deque grows if the stream needs more.
    val deque = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so this evaluates to min(8192, max(128, 0)), giving a first chunk of
    // 128 bytes.
    var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
    var totalLen = 0
    while (totalLen < SOFT_VM_LIMIT) {
        // Caps the final chunk so the running total never passes SOFT_VM_LIMIT.
        val chunkSize = Math.min(bufferSize, SOFT_VM_LIMIT - totalLen)
        val chunk = ByteArray(chunkSize)
        deque.add(chunk)
        var offset = 0
        // read may return fewer bytes than asked, so the loop keeps filling the same chunk from
        // offset until it is full.
        while (offset < chunkSize) {
            val read = input.read(chunk, offset, chunkSize - offset)
            if (read == -1) {
                // At end of stream the last chunk may be only partly filled. totalLen counts the
                // bytes actually read and goes to readBytesFromQueue with the chunks.
                return readBytesFromQueue(deque, totalLen)
            }
            offset += read
            totalLen += read
        }
        // Chunks grow fourfold below 4096 and twofold after: 128, 512, 2048, 8192, 16384 and so
        // on. The product is taken as a long and clamped so the size cannot wrap around.
        val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = when {
            grown > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
            grown < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
            else -> grown.toInt()
        }
    }
    // Reaching this point means exactly SOFT_VM_LIMIT bytes were read. One more byte means the
    // input cannot fit; otherwise the full chunks are joined.
    if (input.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return readBytesFromQueue(deque, SOFT_VM_LIMIT)
}
