/*
 * A status panel with a title, a message, an image and up to two buttons. XML attributes give its
 * first content. Each setter changes one part, while showState, showGenericError and
 * showOfflineError set all parts together and decide which buttons show. Click handlers are set
 * separately and stay in place across these state changes.
 */
package digital.riag.appsolution.common.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.content3.loadWithGlide
import app.ui.gone
import app.ui.visible
import app.ui4.getAttrColor
import cz.penny.app.R
import cz.penny.app.databinding.ViewStatusBinding
import info.body.InfoBodyImage

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views straight into this ConstraintLayout.
     */
    private val binding = ViewStatusBinding.inflate(LayoutInflater.from(this.context), this)

    init {
        // The same default gap pads all four sides.
        val paddingInPixels = context.resources.getDimensionPixelSize(R.dimen.android_default_gap)
        setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels)
        setBackgroundColor(context.getAttrColor(android.R.attr.colorBackground))

        // Indices into R.styleable.StatusView: 0 button text, 1 image, 2 message, 3 secondary button text, 4 title
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.StatusView, 0, 0)
        binding.statusTitle.text = typedArray.getString(4)
        binding.statusMessage.text = typedArray.getString(2)
        binding.statusImage.setImageDrawable(typedArray.getDrawable(1))
        binding.statusButton.text = typedArray.getString(0)
        binding.statusSecondaryButton.text = typedArray.getString(3)
        // Must come after the last read, because recycle hands the array back to the framework and
        // it must not be used afterwards.
        typedArray.recycle()
    }

    fun setImage(@DrawableRes resId: Int) {
        binding.statusImage.setImageResource(resId)
    }

    fun setImage(image: Drawable) {
        binding.statusImage.setImageDrawable(image)
    }

    fun setMessage(@StringRes resId: Int) {
        binding.statusMessage.setText(resId)
    }

    fun setMessage(msg: CharSequence) {
        binding.statusMessage.text = msg
    }

    fun setTitle(@StringRes resId: Int) {
        binding.statusTitle.setText(resId)
    }

    fun setTitle(title: CharSequence) {
        binding.statusTitle.text = title
    }

    /**
     * The title is always replaced, but a null message leaves the previous message in place. Each
     * button shows with its given text, or gets gone() when that text is null. A call with two
     * null buttons therefore leaves only the title, message and image.
     */
    fun showState(title: String, message: String?, image: InfoBodyImage, primaryButton: String?, secondaryButton: String?) {
        setTitle(title)
        if (message != null) {
            setMessage(message)
        }

        val url = image.url
        val resize = image.resizable

        // The image is requested as a square, with status_view_image_size pixels on each side.
        val size = context.resources.getDimensionPixelSize(R.dimen.status_view_image_size)
        loadWithGlide(binding.statusImage, url, resize, size, size)

        val statusButton = binding.statusButton
        if (primaryButton == null) {
            statusButton.gone()
        } else {
            statusButton.text = primaryButton
            statusButton.visibility = View.VISIBLE
        }
        val secondaryStatusButton = binding.statusSecondaryButton
        if (secondaryButton == null) {
            secondaryStatusButton.gone()
        } else {
            secondaryStatusButton.text = secondaryButton
            secondaryStatusButton.visibility = View.VISIBLE
        }
    }

    /**
     * The primary button becomes a visible error_retry button through setPrimaryButtonText, and
     * the secondary button is hidden. Any click listeners set earlier still apply.
     */
    fun showGenericError() {
        setTitle(R.string.error_generic_title)
        setMessage(R.string.error_generic_subtitle)
        setImage(R.drawable.ic_error_generic)
        setPrimaryButtonText(R.string.error_retry)
        binding.statusSecondaryButton.gone()
    }

    fun showOfflineError() {
        setTitle(R.string.error_offline_title)
        setMessage(R.string.error_offline_subtitle)
        setImage(R.drawable.ic_error_offline)
        setPrimaryButtonText(R.string.error_retry)
        binding.statusSecondaryButton.gone()
    }

    /**
     * Each call replaces the previous listener on that button.
     */
    fun setOnButtonClickListener(listener: (View) -> Unit) {
        binding.statusButton.setOnClickListener { listener(it) }
    }

    fun setOnSecondaryButtonClickListener(listener: (View) -> Unit) {
        binding.statusSecondaryButton.setOnClickListener { listener(it) }
    }

    /**
     * Also makes the button visible, which undoes a gone() left by showState after a null primary
     * text.
     */
    fun setPrimaryButtonText(@StringRes textId: Int) {
        binding.statusButton.setText(textId)
        binding.statusButton.visible()
    }
}
