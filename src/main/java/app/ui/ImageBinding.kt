package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import kk.usj.waittime.R

/**
 * Loads an image from the local cache, then the network, showing the
 * `no_image` placeholder when the URL is empty or loading fails.
 */
fun ImageView.loadImageWithProgress(
        progress: ContentLoadingProgressBar,
        imageUrl: String
) {
    // An empty URL skips Picasso and hides the bar, so it never spins without a load behind it.
    if (TextUtils.isEmpty(imageUrl)) {
        progress.visibility = View.GONE
        setImageResource(R.mipmap.no_image)
        return
    }

    progress.visibility = View.VISIBLE
    // The first pass reads only from cache (OFFLINE). A cache miss reports onError instead of
    // going to the network.
    Picasso.get()
            .load(imageUrl)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(this, object : Callback {
                override fun onSuccess() {
                    progress.visibility = View.GONE
                }

                // On a miss or failure, retry with the default policy over the network. The
                // placeholder shows meanwhile, and HideProgressCallback hides the bar whatever the
                // outcome.
                override fun onError(e: java.lang.Exception?) {
                    Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.mipmap.no_image)
                            .into(this@loadImageWithProgress, HideProgressCallback(progress))
                }
            })
}

/**
 * Loads an image without a progress indicator, showing the
 * `no_image` placeholder when the URL is empty or loading fails.
 */
fun ImageView.loadImage(imageUrl: String) {
    if (TextUtils.isEmpty(imageUrl)) {
        setImageResource(R.mipmap.no_image)
        return
    }

    // Same cache-first, then network order as loadImageWithProgress, with no progress bar to
    // manage.
    Picasso.get()
            .load(imageUrl)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(this, object : Callback {
                override fun onSuccess() {}

                override fun onError(e: java.lang.Exception?) {
                    Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.mipmap.no_image)
                            .into(this@loadImage)
                }
            })
}
