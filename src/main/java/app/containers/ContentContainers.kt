package app.containers

// Written for the build: the container widgets of a content page, named by
// app/article2/ListItemRenderer.kt, which the tree does not hold.

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content2.ContentPageText
import app.content2.Headline
import app.content2.ImageSliderWidget
import app.ui3.HeadlineWidget
import app.widgets.openWidgetLink
import app.widgets.PlainText
import info.body.ImageSliderImageModel

/** A container's items one below the other: headlines, texts, sliders and spacers. */
@Composable
fun ContainerItems(items: List<*>) {
    Column {
        for (item in items) when (item) {
            is Headline -> HeadlineWidget(item)
            is ContentPageText -> PlainText(item.text, Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp))
            is ImageSliderWidget -> SliderWidget(item)
            is app.content2.Spacer -> Spacer(Modifier.height(item.height.dp))
        }
    }
}

/**
 * An image slider: its images side by side, each shown by its description. An image with a link
 * opens the link; one without opens full screen (FullscreenImageViewerActivity).
 */
@Composable
fun SliderWidget(model: ImageSliderWidget) {
    LazyRow { items(model.images.filterIsInstance<ImageSliderImageModel>()) { SliderImage(it) } }
}

@Composable
private fun SliderImage(sliderImage: ImageSliderImageModel) {
    val context = LocalContext.current
    val image = sliderImage.image
    val link = sliderImage.link
    val modifier = Modifier.clickable {
        if (link != null) openWidgetLink(context, link)
        else context.startActivity(Intent("android.intent.action.VIEW")
            .setClassName(context.packageName, "digital.riag.appsolution.common.view.FullscreenImageViewerActivity")
            .putExtra("EXTRA_IMAGE_URL", image.url))
    }
    Text(image.contentDescription ?: image.url, style = MaterialTheme.typography.bodyMedium, modifier = modifier.padding(12.dp))
}
