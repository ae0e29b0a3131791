package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import kk.usj.waittime.R

/**
 * Width × height of the current default display in pixels.
 */
fun Context.getScreenSize(): Pair<Int, Int> {
    // getSize fills the Point in place; x is the width and y the height, in the same order as the
    // returned pair.
    val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val size = Point()
    display.getSize(size)
    return Pair(size.x, size.y)
}

/** Open a URL in a Custom Tab with the primary toolbar color. */
fun Context.openInBrowser(url: String) {
    val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
    builder.setShowTitle(true)
    builder.setUrlBarHidingEnabled(true)
    builder.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .build())
    // Uri.parse does no validation, so a malformed url is handed to the browser as it is.
    builder.build().launchUrl(this, Uri.parse(url))
}

/** Open the USJ location in the map app; tells the user when no map app is available. */
fun Context.openMap() {
    val uri: Uri = Uri.parse(getString(R.string.geo_usj))
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // startActivity throws when no app handles the geo URI; catching it shows a short toast
    // instead of crashing.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.error_google_map), Toast.LENGTH_SHORT).show()
    }
}
