/*
 * Shows one of three states for a map: loading, loaded or failed. load switches every view through
 * the local show and starts an asynchronous Picasso load from the maps folder in the app's assets.
 * The load's callback then moves the views to the loaded or the failed state.
 */
package maps

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/** Loads an attraction's map from the maps that ship with the app. */
object MapLoader {

    /**
     * The progress bar and the loading image show while [map] loads, the map image once it has
     * loaded; a missing or failed map shows the error image and text instead.
     */
    fun load(
        context: Context,
        map: String,
        mapImageView: ImageView,
        loadingImageView: ImageView,
        errorImageView: ImageView,
        progressBar: View,
        errorTextView: TextView,
    ) {
        // The only place that sets visibility, so the five views always agree; failed means
        // neither loading nor loaded.
        fun show(loading: Boolean, loaded: Boolean) {
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            loadingImageView.visibility = if (loading) View.VISIBLE else View.GONE
            mapImageView.visibility = if (loaded) View.VISIBLE else View.GONE
            val failed = !loading && !loaded
            errorImageView.visibility = if (failed) View.VISIBLE else View.GONE
            errorTextView.visibility = if (failed) View.VISIBLE else View.GONE
        }
        // An empty name never reaches Picasso and shows the failed state at once.
        if (map.isEmpty()) {
            show(loading = false, loaded = false)
            return
        }
        show(loading = true, loaded = false)
        // The callback replaces the loading state whichever way the load ends.
        Picasso.get().load("file:///android_asset/maps/$map").into(mapImageView, object : Callback {
            override fun onSuccess() = show(loading = false, loaded = true)

            override fun onError(e: Exception?) = show(loading = false, loaded = false)
        })
    }
}
