/*
 * Shows one image full screen, loading it with Coil from the URL passed in the intent extra, with
 * a close button that finishes the activity.
 */
package digital.riag.appsolution.common.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import coil.load
import cz.penny.app.databinding.ActivityFullscreenImageViewerBinding

class FullscreenImageViewerActivity : AppCompatActivity() {

    /**
     * Lazy so that layoutInflater is first read at the setContentView call, after the activity is
     * attached.
     */
    private val binding by lazy { ActivityFullscreenImageViewerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val ivFullscreenImage = binding.ivFullscreenImage
        val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
        ivFullscreenImage.load(imageUrl) {
            crossfade(100)
        }
        binding.closeButton.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
    }
}
