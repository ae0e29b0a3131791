/*
 * Starts the app's screens from a given activity, each through an explicit Intent. It holds no
 * state, and its empty @Inject constructor lets the injector create it wherever it is needed.
 */
package navigation

import android.app.Activity
import android.content.Intent
import app.model.Attraction
import app.ui.putAttraction
import javax.inject.Inject
import kk.usj.waittime.presentation.ui.activity.AttractionDetailActivity
import kk.usj.waittime.presentation.ui.activity.ImageActivity
import kk.usj.waittime.presentation.ui.activity.LicenseActivity
import kk.usj.waittime.presentation.ui.activity.SettingActivity

/** Opens the app's screens. */
class NavigatorManager @Inject constructor() {

    fun openAttraction(activity: Activity, attraction: Attraction) {
        // DetailScreenTest builds its detail Intent the same way, through putAttraction.
        activity.startActivity(
            Intent(activity, AttractionDetailActivity::class.java).putAttraction(attraction)
        )
    }

    /** The key is the one that getImageUrl reads. */
    fun openImage(activity: Activity, imageUrl: String) {
        // DetailScreenTest sends an empty value under this key and expects ImageActivity to finish
        // at once.
        activity.startActivity(Intent(activity, ImageActivity::class.java).putExtra("image_url", imageUrl))
    }

    fun openSettings(activity: Activity) {
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }

    /** Opens the licence list. */
    fun navigate(activity: Activity) {
        activity.startActivity(Intent(activity, LicenseActivity::class.java))
    }
}
