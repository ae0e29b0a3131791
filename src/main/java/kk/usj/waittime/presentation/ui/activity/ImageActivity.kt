/*
 * Shows one image whose URL comes from the launching intent, loading it into the view and using
 * the URL as the view's transition name.
 */
package kk.usj.waittime.presentation.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ImageBinding
import app.ui.getImageUrl
import app.ui.loadImage

class ImageActivity : AppCompatActivity() {

    private val imageUrl by lazy {
        intent.getImageUrl()
    }

    private val binding by lazy {
        ImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // An empty URL closes the screen at once; the early return skips tagging and loading the
        // view.
        if (imageUrl.isEmpty()) {
            finish()
            return
        }

        binding.imageView.transitionName = imageUrl
        binding.imageView.loadImage(imageUrl)
    }

}
