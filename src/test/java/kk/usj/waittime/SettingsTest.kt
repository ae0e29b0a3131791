/*
 * Robolectric tests for the settings screen and the licence screen, which need no wait-time
 * server. The settings test clicks each button in turn and reads the intent that the click
 * started. The licence test waits until the list holds one row for each entry in the licenses.json
 * asset. It then binds only the first row and compares its title and content with that entry.
 */
package kk.usj.waittime

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import kk.usj.waittime.presentation.ui.activity.LicenseActivity
import kk.usj.waittime.presentation.ui.activity.SettingActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsButtonsStartTheirIntents() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Compared with a fixed version text, so this must change whenever the shown version does.
        assertEquals("4.7.0", activity.requireViewById<TextView>(R.id.versionText).text.toString())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.adView).visibility)
        val shadow = shadowOf(activity)
        // Gives null if the click started nothing, so the `!!` at each call fails the test there.
        fun click(id: Int): Intent? {
            activity.requireViewById<View>(id).performClick()
            return shadow.nextStartedActivity
        }
        assertEquals("", click(R.id.urlButton)!!.dataString)
        assertEquals(activity.getString(R.string.url_privacy_policy), click(R.id.privacyPolicyButton)!!.dataString)
        assertEquals(activity.getString(R.string.map_ulr), click(R.id.mapButton)!!.dataString)
        assertEquals(LicenseActivity::class.java.name, click(R.id.navigatorButton)!!.component!!.className)
        // The store link ends with the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=kk.usj.waittime",
            click(R.id.appStoreButton)!!.dataString)
    }

    @Test
    fun licenceScreenListsEveryShippedLicence() {
        // Done here as startHost does elsewhere, since this test starts no server.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        // The list is taken as the first child of the content root, with no id to find it by.
        val list = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        val shipped = JSONArray(activity.assets.open("licenses.json").reader().readText())
        // The row count must equal the number of entries in the shipped licenses.json.
        idleUntil { list.adapter!!.itemCount == shipped.length() }
        // Only the first row is bound and compared, using a holder made outside the list's own
        // children.
        val holder = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(holder, 0)
        val first = shipped.getJSONObject(0)
        assertEquals(first.getString("title"), holder.itemView.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(first.getString("content"), holder.itemView.requireViewById<TextView>(R.id.content).text.toString())
    }
}
