/*
 * Robolectric tests that drive TopActivity against the local server that startHost starts from a
 * JSON file of wait times. Each test assigns `server` first, and stopServer shuts it down after
 * the test. The activity loads the list in the background, so each test polls with idleUntil,
 * which runs the main looper, until the cards appear. The tests then read the cards back through
 * cards(). Within one test, a second launch of the activity sees the sort mode that the first
 * launch chose.
 */
package kk.usj.waittime

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.getAttraction
import java.io.File
import java.time.Duration
import kk.usj.waittime.presentation.ui.activity.AttractionDetailActivity
import kk.usj.waittime.presentation.ui.activity.SettingActivity
import kk.usj.waittime.presentation.ui.activity.TopActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Gives each test fresh files that are removed after it, for tests that rewrite what the
     * server serves.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Every test must assign this before anything can fail, since stopServer reads it and an
     * unassigned lateinit property throws there.
     */
    private lateinit var server: MockWebServer

    @After
    fun stopServer() = server.shutdown()

    /**
     * setup() takes the activity through create, start and resume, so its load has begun but
     * finishes only as idleUntil runs the looper.
     */
    private fun launch() = Robolectric.buildActivity(TopActivity::class.java).setup().get()
    private fun TopActivity.view(id: Int) = requireViewById<View>(id)
    private fun TopActivity.list() = requireViewById<RecyclerView>(R.id.recyclerView)
    private fun TopActivity.names() = cards(list()).map { it.second }
    private fun TopActivity.color(id: Int) = ContextCompat.getColor(this, id)
    /**
     * Card names in order under the default sort for the stock file; it is checked after the first
     * load, after a pull served from the kept list, and after switching back to default.
     */
    private val defaultOrder = listOf("Dragon Coaster", "River Ride", "Space Theater", "Mini Train", "Night Parade")

    @Test
    fun startShowsACardPerWaitTimeUnderTheUpdateTime() {
        // The 500 ms body delay keeps the load unfinished right after launch, so the progress view
        // can still be seen as visible.
        server = startHost(delayMillis = 500)
        val activity = launch()
        assertEquals(View.VISIBLE, activity.view(R.id.progress).visibility)
        idleUntil { activity.list().adapter!!.itemCount == 5 }
        assertEquals(View.GONE, activity.view(R.id.progress).visibility)
        // The month may have one or two digits, as in "Updated 3/05 14:07"; matches needs the
        // whole title to fit.
        assertTrue(activity.title.toString(), activity.title.matches(Regex("Updated \\d?\\d/\\d\\d \\d\\d:\\d\\d")))
        val cards = cards(activity.list())
        // A 75-minute wait shows as "1h15min" and a 20-minute wait as "20min"; the other two cards
        // show a text instead of a time.
        assertEquals(
            listOf("1h15min", "20min", "Closed", "No info", "45min"), cards.map { it.third })
        assertEquals(defaultOrder, cards.map { it.second })
        // Only the first two cards' wait colors are compared: accent for the 75-minute card,
        // primary for the 20-minute one.
        val waitColors = cards.map { it.first.requireViewById<TextView>(R.id.waitTime).currentTextColor }
        assertEquals(activity.color(R.color.colorAccent), waitColors[0])
        assertEquals(activity.color(R.color.colorPrimary), waitColors[1])
        // The gray overlay shows only on the "Closed" and "No info" cards.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE),
            cards.map { it.first.requireViewById<View>(R.id.grayOut).visibility })
    }

    @Test
    fun emptyListOrFailedLoadShowsTheEmptyState() {
        val file = tmp.newFile().apply { writeText("[]") }
        server = startHost(file)
        // The first launch gets an empty list and the second gets a 404, and both must show the
        // same empty state.
        for (requests in 1..2) {
            val activity = launch()
            idleUntil {
                // Waiting for the request count to reach this round's number makes sure this
                // launch's request was served before the empty state is judged.
                server.requestCount == requests && activity.view(R.id.emptyContainer).visibility == View.VISIBLE
            }
            assertEquals(View.GONE, activity.view(R.id.recyclerView).visibility)
            assertEquals(View.GONE, activity.view(R.id.fabSort).visibility)
            file.delete() // the second start gets a 404
        }
    }

    @Test
    fun pullToRefreshAsksTheServerAgainOnceTheKeptListIsOld() {
        // A copy of the stock file, so the test can rewrite it without touching the shared file.
        val file = tmp.newFile().apply { writeText(File("stubs/wait_times.json").readText()) }
        server = startHost(file)
        val activity = launch()
        idleUntil { activity.list().adapter!!.itemCount == 5 }
        // This content reaches the app only if it asks the server again.
        file.writeText("""[{"id": 2, "name": "River Ride", "wait": 5}]""")
        val swipe = activity.requireViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        fun pull() {
            // onRefresh is called directly, so the flag is set here as a swipe would set it, and
            // the wait ends when the activity clears it.
            swipe.isRefreshing = true
            activity.onRefresh()
            idleUntil { !swipe.isRefreshing }
        }
        pull()
        // Straight after the load, a pull sends no request and the old order stays, though the
        // file has changed.
        assertEquals(1, server.requestCount)
        assertEquals(defaultOrder, activity.names())
        // 61 s of looper time makes the kept list old, so the next pull must ask the server again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        pull()
        assertEquals(2, server.requestCount)
        // The new file holds only River Ride, with a wait of 5, which shows as "5min".
        idleUntil { activity.names() == listOf("River Ride") }
        assertEquals("5min", cards(activity.list())[0].third)
    }

    @Test
    fun sortButtonsOrderTheListAndTheModeIsKeptForTheNextStart() {
        server = startHost()
        val activity = launch()
        idleUntil { activity.list().adapter!!.itemCount == 5 }
        activity.view(R.id.fabSort).performClick()
        assertEquals(View.VISIBLE, activity.view(R.id.grayOutView).visibility)
        activity.view(R.id.fabSortShorter).performClick()
        // Shorter puts River Ride (20) before Night Parade (45) and Dragon Coaster (75). The
        // closed and no-info cards come last, in their default order. Longer reverses only the
        // timed cards.
        idleUntil {
            activity.names() == listOf("River Ride", "Night Parade", "Dragon Coaster", "Space Theater", "Mini Train")
        }
        // The chosen sort button is tinted accent and the others primary.
        assertEquals(activity.color(R.color.colorAccent),
            activity.view(R.id.fabSortShorter).backgroundTintList!!.defaultColor)
        assertEquals(activity.color(R.color.colorPrimary),
            activity.view(R.id.fabSortDefault).backgroundTintList!!.defaultColor)
        val longer = listOf("Dragon Coaster", "Night Parade", "River Ride", "Space Theater", "Mini Train")
        activity.view(R.id.fabSortLonger).performClick()
        idleUntil { activity.names() == longer }

        // The first back press only closes the sort overlay. The second one finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, activity.view(R.id.grayOutView).visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        // A new launch shows the longer order without any click, because the chosen mode was kept.
        val next = launch()
        idleUntil { next.names() == longer }
        next.view(R.id.fabSortDefault).performClick()
        idleUntil { next.names() == defaultOrder }
    }

    @Test
    fun menuItemsAndCardsOpenTheirScreens() {
        server = startHost()
        val activity = launch()
        idleUntil { activity.list().adapter!!.itemCount == 5 }
        val shadow = shadowOf(activity)
        // Calendar and restaurant open their URL strings as intent data. Settings opens
        // SettingActivity by class.
        shadow.clickMenuItem(R.id.action_calendar)
        assertEquals(activity.getString(R.string.url_business_hour), shadow.nextStartedActivity.dataString)
        shadow.clickMenuItem(R.id.action_restaurant)
        assertEquals(activity.getString(R.string.url_restaurant), shadow.nextStartedActivity.dataString)
        shadow.clickMenuItem(R.id.action_settings)
        assertEquals(SettingActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        // Clicking the first card starts the detail screen with that attraction. The wait text it
        // carries differs from the "1h15min" on the card for the same 75 minutes.
        cards(activity.list())[0].first.performClick()
        val detail = shadow.nextStartedActivity
        assertEquals(AttractionDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Dragon Coaster", detail.getAttraction().name)
        assertEquals("75\u5206", detail.getAttraction().wait)
    }
}
