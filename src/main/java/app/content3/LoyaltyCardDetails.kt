/*
 * Shows a logged-in loyalty card on a horizontal gradient background. The layout is a top gap, a
 * white strip holding the card image, and a row with the membership number and the card number.
 * The first value of the Bitmap/Number pair is the image, and the second is its aspect ratio. The
 * kind flag decides whether this layout is drawn bare or inside a padded, rounded, elevated Card.
 */
package app.content3

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.content2.LoyaltyCardLoggedIn
import app.text.RawText
import app.text.ResourceText
import app.theme.AppTheme
import coil.compose.rememberAsyncImagePainter
import cz.penny.app.R

private class LoyaltyCardDetails(
    private val kind: Int,
    private val card: Pair<Bitmap?, Number>?,
    private val model: LoyaltyCardLoggedIn,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 draws the content directly. Any other kind frames it in a Card with large
        // padding, 12 percent corner rounding and 2dp elevation.
        if (kind == 0) {
            Content()
        } else {
            Card(
                modifier = Modifier.padding(AppTheme.dimens.large),
                shape = RoundedCornerShape(12),
                elevation = 2.dp,
            ) { Content() }
        }
    }

    @Composable
    private fun Content() {
        val colors = AppTheme.currentColors()
        // An infinite end x stretches the gradient across the full width of whatever it fills,
        // running from left to right.
        val gradient = Brush.linearGradient(
            colors = colors.gradientColors,
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, 0f),
        )
        Column(modifier = Modifier.background(gradient)) {

            Spacer(Modifier.height(24.dp))

            Row(modifier = Modifier.background(Color.White, RectangleShape)) {
                // Coil loads the bitmap from the pair. When card is null the painter receives
                // null, and the white strip keeps its size with nothing drawn.
                Image(
                    painter = rememberAsyncImagePainter(card?.first),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.large, vertical = AppTheme.dimens.medium)
                        .aspectRatio(card?.second?.toFloat() ?: 0.5f),
                )
            }

            // This state is remembered across recompositions. The same instance goes to both
            // labeled values, so they read and write one shared String.
            val sharedState = remember { mutableStateOf<String?>(null) }
            Row(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.large)) {
                // The second field is end-aligned when a membership number precedes it
                var alignment: Alignment.Horizontal = Alignment.Start
                // With no membership number, the card number keeps Start alignment. When both are
                // present, each takes weight 1, and they split the row in half.
                model.memberNumber?.let {
                    ArticleListState.LabeledValue(
                        ResourceText(R.string.loyaltyCard_membershipNumber_title),
                        RawText(it),
                        Modifier.weight(1f),
                        alignment,
                        sharedState,
                    )
                    // The change takes effect only for the card-number call below, which runs
                    // after the membership-number call.
                    alignment = Alignment.End
                }
                // A null card number leaves its half empty. If both numbers are null, the row
                // holds only its padding.
                model.cardNumber?.let {
                    ArticleListState.LabeledValue(
                        ResourceText(R.string.loyaltyCard_cardNumber_title),
                        RawText(it),
                        Modifier.weight(1f),
                        alignment,
                        sharedState,
                    )
                }
            }
        }
    }
}
