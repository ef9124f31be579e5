package app.ui3

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.R as MaterialR
import com.google.firebase.components.Component
import cz.penny.app.R
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import app.content2.RewardItem
import app.content3.ContentImage
import app.content3.RemoteImage
import app.images.DrawableImageSource
import info.body.Voucher
import app.text.asString
import app.theme.AppDimens
import app.theme.AppTheme
import app.versions.LibraryVersion

val colorPrimaryAttrs = intArrayOf(R.attr.colorPrimary)
val colorPrimaryVariantAttr = intArrayOf(R.attr.colorPrimaryVariant)

fun Fragment.requireStringArgument(key: String): String {
    // Missing arguments or a missing key both throw IllegalArgumentException.
    return requireNotNull(arguments?.getString(key)) { "Extra $key must not be null" }
}

fun checkSet(value: Any?, type: Class<*>) {
    if (value == null) {
        throw IllegalStateException(type.canonicalName + " must be set")
    }
}


fun checkMaterialTheme(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    // Index 1 is read as the enforce-material-theme flag. The array is recycled before the theme
    // is queried.
    val a = context.obtainStyledAttributes(attrs, MaterialR.styleable.ThemeEnforcement, defStyleAttr, defStyleRes)
    val enforceMaterialTheme = a.getBoolean(1, false)
    a.recycle()
    if (enforceMaterialTheme) {
        val value = TypedValue()
        val succeeded = context.theme.resolveAttribute(R.attr.isMaterialTheme, value, true)
        // An unresolved or false isMaterialTheme means colorPrimaryVariant must be set in the
        // theme. The colorPrimary check below always runs.
        if (!succeeded || value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0) {
            checkThemeStyle(context, colorPrimaryVariantAttr, "Theme.MaterialComponents")
        }
    }
    checkThemeStyle(context, colorPrimaryAttrs, "Theme.AppCompat")
}

fun requireComponentResult(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}

fun requireProvidesResult(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}


fun checkTextAppearance(
    context: Context,
    attrs: AttributeSet?,
    styleableAttrs: IntArray,
    defStyleAttr: Int,
    defStyleRes: Int,
    vararg requiredAttrs: Int
) {
    val a = context.obtainStyledAttributes(attrs, MaterialR.styleable.ThemeEnforcement, defStyleAttr, defStyleRes)
    // Index 2 turns on TextAppearance enforcement, and without it nothing is checked.
    if (!a.getBoolean(2, false)) {
        // TextAppearance enforcement not enabled.
        a.recycle()
        return
    }

    // Given requiredAttrs, every one must resolve to a resource id in styleableAttrs, with -1
    // meaning unset. With none given, index 0 of ThemeEnforcement must be set.
    var ensuredAttrs =
        if (requiredAttrs.isNotEmpty()) {
            // Check extra attributes if provided
            val ta = context.obtainStyledAttributes(attrs, styleableAttrs, defStyleAttr, defStyleRes)
            var hasTextAppearance = true
            for (requiredAttr in requiredAttrs) {
                if (ta.getResourceId(requiredAttr, -1) == -1) {
                    hasTextAppearance = false
                    break
                }
            }
            ta.recycle()
            hasTextAppearance
        } else {
            a.getResourceId(0, -1) != -1
        }

    // Recycled on every path before the exception.
    a.recycle()
    if (ensuredAttrs) {
        // Check success
        return
    }

    throw IllegalArgumentException(
                                "This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant)."
                                )
}

fun checkThemeStyle(context: Context, styleableAttrs: IntArray, matName: String) {

    var notFound = false
    // Every attr must have a value in the current theme. The first missing one fails.
    val ta = context.obtainStyledAttributes(styleableAttrs)
    for (i in styleableAttrs.indices) {
        if (!ta.hasValue(i)) {
            notFound = true
            break
        }
    }
    ta.recycle()
    if (notFound) {
        throw IllegalArgumentException(
                                    "The style on this component requires your app theme to be $matName (or a descendant)."
                                    )
    }
}


/**
 * Takes readLength bytes from the front of the queue. An empty queue gives an empty array, and a
 * head of exactly readLength is returned as the same array, not a copy.
 */
fun readBytesFromQueue(deque: ArrayDeque<ByteArray>, readLength: Int): ByteArray {
    if (deque.isEmpty()) {
        return ByteArray(0)
    }
    val head = deque.remove()
    if (head.size == readLength) {
        // best case
        return head
    }
    // A head longer than readLength makes this negative. copyOf then truncates, the loop is
    // skipped, and the head's extra bytes are dropped.
    var remainingLength = readLength - head.size
    val result = Arrays.copyOf(head, readLength)
    // Example: head of 3 bytes, readLength 8, then chunks of 4 and 4. Copies 4, then 1, and the
    // last chunk's other 3 bytes are lost. If the queue empties first, remove throws
    // NoSuchElementException.
    while (remainingLength > 0) {
        val nextArray = deque.remove()
        val copyLength = Math.min(remainingLength, nextArray.size)
        System.arraycopy(nextArray, 0, result, readLength - remainingLength, copyLength)
        remainingLength -= copyLength
    }
    return result
}

/**
 * Returns the distance between two LatLng points using the Haversine formula and an Earth radius of 6371009 meters
 */
fun haversineDistance(from: LatLng, to: LatLng): Double {
    // haversine formula
    val lat1 = Math.toRadians(from.latitude)
    val long1 = Math.toRadians(from.longitude)
    val lat2 = Math.toRadians(to.latitude)
    val long2 = Math.toRadians(to.longitude)

    val dLat = lat1 - lat2
    val dLong = long1 - long2
    val sinLat = sin(dLat * 1 / 2)
    val sinLong = sin(dLong * 1 / 2)
    // This is sin²(dLat/2) + cos(lat1)·cos(lat2)·sin²(dLong/2).
    val a = cos(lat2) * (cos(lat1) * (sinLong * sinLong)) + sinLat * sinLat

    val centralAngle = asin(sqrt(a)) * 2

    // Example: points 1° of latitude apart give 0.0174533 rad × 6371009 ≈ 111195 m.
    return centralAngle * 6371009.0
}

@Composable
fun RewardPanel(
    modifier: Modifier = Modifier,
    isPrimary: Boolean,
    isSecondary: Boolean,
    selectedBranch: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Keyed on onClick, so a new callback replaces the wrapper.
    val clickAction = remember(onClick) { { onClick() } }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = clickAction)
            .padding(horizontal = AppDimens.screenPadding),
        horizontalArrangement = if (isPrimary) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ConstraintLayout {
            val (titleRef, subtitleRef) = createRefs()

            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                })

            // The subtitle only appears when isSecondary, anchored under the title's start.
            if (isSecondary) {
                Text(
                    text = subtitle,
                    modifier = Modifier.constrainAs(subtitleRef) {
                        top.linkTo(titleRef.bottom)
                        start.linkTo(titleRef.start)
                    })
            }
        }
    }
}

@Composable
fun RewardImage(
    voucher: Voucher?,
    modifier: Modifier = Modifier,
    showShimmer: Boolean = true,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    onLoading: ((Any) -> Unit)? = null,
    onSuccess: ((Any) -> Unit)? = null,
    onError: ((Any) -> Unit)? = null,
    colorFilter: ColorFilter? = null
) {
    if (voucher != null && voucher.isPrepaidVoucher) {
        // A prepaid voucher image is drawn as a square the width of the incoming constraints.
        BoxWithConstraints(modifier) {
            RemoteImage(
                voucher.imageUrl,
                voucher.productName,
                Modifier.size(maxWidth),
                if (showShimmer) painterResource(R.drawable.image_placeholder) else null,
                onLoading,
                onSuccess,
                onError,
                alignment,
                contentScale,
                colorFilter
            )
        }
    } else {
        // A null voucher passes a null url and name through.
        val img = voucher?.imageUrl
        val name = voucher?.productName
        RemoteImage(
            img,
            name,
            modifier,
            if (showShimmer) painterResource(R.drawable.image_placeholder) else null,
            onLoading,
            onSuccess,
            onError,
            alignment,
            contentScale,
            colorFilter
        )
    }
}


@Composable
fun RewardContent(content: RewardItem, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopCenter
    ) {
        val progress = content.progress
        val completed = progress >= 100.0

        // The ring gets progress capped at 100, while completed is true from 100 on. 175 must
        // match ringSize below, since the spacers are derived from it.
        RewardProgressRing(175, (if (progress > 100.0) 100.0 else progress).toFloat(), completed)

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val ringSize = 175.0

            // 0.15 × 175 = 26.25 dp pushes the image down inside the ring. The image is 0.6 × 175
            // = 105 dp, and the next gap is 10.5 dp.
            Spacer(Modifier.height((0.15 * ringSize).dp))

            content.image?.let { image -> ContentImage(image, Modifier.size((0.6 * ringSize).dp)) }

            Spacer(Modifier.height((ringSize * 0.06).dp))

            RewardValueRow(content.points, content.currencySymbol, completed, DrawableImageSource(R.drawable.reward_checkmark_icon))

            Spacer(Modifier.height(8.dp))

            Text(
                text = content.title.asString(),
                style = AppTheme.typography.title)

            content.voucher?.let { voucher ->
                content.validity?.let { validity ->
                    if (progress >= 100.0) {
                        RewardVoucherAction(voucher, validity)
                    }
                }
            }

            content.message?.let { message ->
                Spacer(Modifier.height(8.dp))

                Text(
                    text = message.asString(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption)
            }
        }
    }
}

fun computeDarkVariant(tool: String, short: String): Component<*> {
    val lib = LibraryVersion(tool, short)

    return Component.intoSet(lib, LibraryVersion::class.java)
}
