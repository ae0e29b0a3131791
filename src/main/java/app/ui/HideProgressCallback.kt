package app.ui

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.squareup.picasso.Callback

/** Hides the image-loading progress bar once Picasso reports success or failure. */
internal class HideProgressCallback(
        private val progressBar: ContentLoadingProgressBar
) : Callback {

    /**
     * Both outcomes hide the bar, so it never stays visible after a load ends.
     */
    override fun onError(e: Exception?) {
        progressBar.visibility = View.GONE
    }

    override fun onSuccess() {
        progressBar.visibility = View.GONE
    }
}
