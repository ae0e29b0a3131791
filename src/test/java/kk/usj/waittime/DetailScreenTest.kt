/*
 * Drives the attraction detail screen under Robolectric with attractions from the shipped assets.
 * open prepares a shipped attraction with formatWait and statusOf and launches the screen on it.
 * Small helpers read a view's text and visibility, the bubble's color and the alpha its animation
 * ends at. The tests cover the details and map shown, the effect of the wait status on the bubble,
 * the collapse of the app bar, and the full-image screen.
 */
package kk.usj.waittime

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.animation.Transformation
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.ui.putAttraction
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import kk.usj.waittime.presentation.ui.activity.AttractionDetailActivity
import kk.usj.waittime.presentation.ui.activity.ImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.InfoRepository

@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun createPicassoProvider() {
        // Sets up Picasso's provider so that Picasso.get(), which MapLoader uses for the map, has
        // a context under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** The detail screen of the shipped attraction [name], with the wait the home screen gives it. */
    private fun open(name: String, wait: String): AttractionDetailActivity {
        val repository = InfoRepository(context)
        // first throws NoSuchElementException if no shipped attraction has this name; the list is
        // parsed anew, so the changes below stay within this test.
        val attraction = repository.getAttractions().first { it.name == name }.apply {
            this.wait = repository.formatWait(wait)
            // statusOf reads the formatted wait, so this must come after the line above.
            status = repository.statusOf(this.wait)
        }
        val intent = Intent(context, AttractionDetailActivity::class.java).putAttraction(attraction)
        // setup() takes the activity through create, start and resume, with its view made visible.
        return Robolectric.buildActivity(AttractionDetailActivity::class.java, intent).setup().get()
    }

    private fun AttractionDetailActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun AttractionDetailActivity.visible(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE
    private fun AttractionDetailActivity.bubbleColor() =
        (requireViewById<View>(R.id.fab).background as GradientDrawable).color!!.defaultColor

    /** The alpha that the bubble's last animation leaves: 1 when open, 0 when closed. */
    private fun AttractionDetailActivity.bubbleAlpha() = Transformation().also {
        // Long.MAX_VALUE lies past any animation's end, so this gives the alpha of the final
        // frame.
        requireViewById<View>(R.id.fab).animation.getTransformation(Long.MAX_VALUE, it)
    }.alpha

    @Test
    fun detailShowsTheAttractionAndItsMap() {
        val activity = open("Dragon Coaster", "75")
        assertEquals("Dragon Coaster", activity.text(R.id.name))
        assertEquals("A roller coaster that races between the rooftops of the city.", activity.text(R.id.description))
        assertEquals("About 3 minutes", activity.text(R.id.duration))
        assertEquals("24 people", activity.text(R.id.capacity))
        assertEquals("132 cm or taller", activity.text(R.id.heightLimit))
        assertEquals("122 cm or taller with a guardian", activity.text(R.id.heightLimitWithProtector))
        assertEquals("New York", activity.text(R.id.textViewDetailArea))
        val area = activity.requireViewById<View>(R.id.containerArea)
        assertEquals(View.VISIBLE, area.visibility)
        assertEquals(ContextCompat.getColor(activity, R.color.colorAreaNewYork), (area.background as ColorDrawable).color)
        // The text is expected without a minutes unit, though open formats the wait.
        assertEquals("75", activity.text(R.id.waitTime))
        assertFalse(activity.visible(R.id.closed))
        // The wait is over an hour, so the accent color is expected.
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), activity.bubbleColor())
        // The map loads asynchronously through Picasso, so this waits for the map view to appear
        // before the checks that follow.
        idleUntil { activity.visible(R.id.imageViewMap) }
        assertFalse(activity.visible(R.id.contentLoadingProgressBar))
        assertFalse(activity.visible(R.id.textViewMapError))
    }

    @Test
    fun bubbleAndMapFollowTheWaitStatusAndTheMap() {
        val hour = open("River Ride", "60")
        assertEquals("60", hour.text(R.id.waitTime))
        // 60 is the edge case: primary and not accent is expected, so exactly one hour does not
        // count as over.
        assertEquals(ContextCompat.getColor(hour, R.color.colorPrimary), hour.bubbleColor())

        // A wait text that the assertions below expect to be treated as closed.
        val closed = open("Space Theater", "\u4f11\u6b62\u4e2d")
        assertFalse(closed.visible(R.id.containerWaitTime))
        assertEquals(context.getString(R.string.closed), closed.text(R.id.closed))
        assertEquals(ContextCompat.getColor(closed, R.color.colorDisable), closed.bubbleColor())
        idleUntil { closed.visible(R.id.textViewMapError) } // its map is not shipped
        assertTrue(closed.visible(R.id.imageViewMapSpecial))
        assertFalse(closed.visible(R.id.imageViewMap))

        // A wait text expected to be treated as unknown and shown in the same closed view.
        val unknown = open("Mini Train", "\u60c5\u5831\u306a\u3057")
        assertEquals(context.getString(R.string.unknown), unknown.text(R.id.closed))
        assertFalse(unknown.visible(R.id.containerArea)) // no area
        assertTrue(unknown.visible(R.id.textViewMapError)) // no map
    }

    @Test
    fun collapsingTheAppBarClosesTheBubbleAndTitlesTheToolbar() {
        val activity = open("Dragon Coaster", "75")
        val looper = shadowOf(Looper.getMainLooper())
        // Advances the main looper's clock so the bubble's first animation has started before its
        // alpha is read.
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(1f, activity.bubbleAlpha())
        val appBar = activity.requireViewById<AppBarLayout>(R.id.header)
        val title = { activity.requireViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).title.toString() }
        // The second argument turns off animation, so the bar jumps straight to collapsed.
        appBar.setExpanded(false, false)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals("Dragon Coaster", title())
        assertEquals(0f, activity.bubbleAlpha())
        appBar.setExpanded(true, false)
        looper.idleFor(Duration.ofMillis(100))
        // When expanded, the title is expected to be a single space rather than empty.
        assertEquals(" ", title())
        assertEquals(1f, activity.bubbleAlpha())

        // The toolbar's first ImageButton child is taken as its navigation button, and clicking it
        // is expected to finish the screen.
        activity.requireViewById<Toolbar>(R.id.toolbarDetail).children.filterIsInstance<ImageButton>().first().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun headerImageOpensFullScreenAndAnEmptyImageClosesAtOnce() {
        val activity = open("Dragon Coaster", "75")
        activity.requireViewById<View>(R.id.image).performClick()
        // Robolectric records the Intent instead of starting the activity, so the next line builds
        // that activity by hand.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, intent.component!!.className)
        val image = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        assertFalse(image.isFinishing)
        // The transition name is expected to carry the image's address from the shipped data.
        assertEquals("file:///android_asset/images/dragon_coaster.png",
            image.requireViewById<View>(R.id.imageView).transitionName)

        val empty = Intent(context, ImageActivity::class.java).putExtra("image_url", "")
        // An empty image_url is expected to finish ImageActivity during setup.
        assertTrue(Robolectric.buildActivity(ImageActivity::class.java, empty).setup().get().isFinishing)
    }
}
