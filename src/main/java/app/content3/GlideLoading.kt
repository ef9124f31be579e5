package app.content3

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at [url] into [view]. A resizable image is fitted into [width] x [height]; any
 * other is loaded at its own size.
 */
fun loadWithGlide(view: ImageView, url: String, resizable: Boolean, width: Int, height: Int) {
    val request = Glide.with(view).load(url)
    (if (resizable) request.override(width, height) else request).into(view)
}
