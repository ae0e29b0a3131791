/*
 * Shows one attraction read from the launching intent: its name and facts, wait time, header
 * image, area badge, map and an ad. onCreate sets up the toolbar and an edge-to-edge window, then
 * bindAttraction fills every view. Half a second later the round wait-time button animates open,
 * and an app-bar listener starts closing and reopening it while it swaps the collapsing toolbar
 * title as the header collapses or expands. isFabExpanded records the last animation so that
 * repeated app-bar events do not replay it.
 */
package kk.usj.waittime.presentation.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.AttractionDetailBinding
import app.model.Attraction
import app.model.getAreaColorResId
import app.ui.getAttraction
import app.ui.loadAd
import app.ui.loadImage
import app.ui.parseWaitMinutes
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kk.usj.waittime.R
import listener.AppBarStateChangeListener
import maps.MapLoader
import navigation.NavigatorManager
import state.AppBarState
import state.WaitStatus

@AndroidEntryPoint(BaseActivity::class)
class AttractionDetailActivity : Hilt_AttractionDetailActivity() {

    @Inject
    lateinit var navigatorManager: NavigatorManager

    /**
     * Checked by openFab and closeFab, so each animation runs only when the state really changes.
     */
    private var isFabExpanded: Boolean = false

    private val openAnim by lazy {
        AnimationUtils.loadAnimation(this, R.anim.fab_open)
    }

    private val closeAnim by lazy {
        AnimationUtils.loadAnimation(this, R.anim.fab_close)
    }

    /**
     * Read once from the intent on first use, which is during bindAttraction in onCreate.
     */
    private val attraction by lazy {
        intent.getAttraction()
    }

    /**
     * Bound to the main looper, so the delayed FAB runnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Also read by the nested AppBarStateListener through its activity reference.
     */
    private val binding by lazy {
        AttractionDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.header.toolbarDetail.setNavigationIcon(R.drawable.ic_arrow_back_white)
        setSupportActionBar(binding.header.toolbarDetail)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // The up arrow finishes this screen directly.
        binding.header.toolbarDetail.setNavigationOnClickListener { onNavigateUpClick() }

        with(window) {
            // A transparent status bar plus these layout flags let the header image draw behind
            // the status bar.
            statusBarColor = Color.TRANSPARENT

            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        binding.adView.loadAd()

        bindAttraction()
    }

    private fun onNavigateUpClick() {
        finish()
    }

    private fun closeFab() {
        if (!isFabExpanded) return

        binding.fab.startAnimation(closeAnim)
        isFabExpanded = false
    }

    private fun openFab() {
        if (isFabExpanded) return

        binding.fab.startAnimation(openAnim)
        isFabExpanded = true
    }

    private fun bindAttraction() {
        // The title starts as a single space; the listener shows the name only when the bar is
        // collapsed and puts the space back when it expands.
        binding.header.collapsingToolbar.title = " "

        bindDetails(attraction)
        bindWaitTime(attraction)
        scheduleFabAnimation(attraction)

        // The transition name is the image string itself, the same value ImageActivity gives its
        // image view.
        binding.header.image.transitionName = attraction.image
        binding.header.image.loadImage(attraction.image)
        binding.header.image.setOnClickListener { navigatorManager.openImage(this, attraction.image) }

        // The area row is hidden when the area is empty, though its text and colour are still set.
        binding.content.containerArea.root.isVisible = attraction.area.isNotEmpty()
        binding.content.containerArea.detailArea.text = attraction.area
        binding.content.containerArea.root
            .setBackgroundColor(ContextCompat.getColor(this, attraction.getAreaColorResId()))

        val map = attraction.map
        val mapImageView = binding.content.map.mapImage
        val loadingImageView = binding.content.map.mapBaseImage
        val errorImageView = binding.content.map.mapSpecialImage
        val progressBar = binding.content.map.progressBar
        val errorTextView = binding.content.map.mapError
        MapLoader.load(
            this, map, mapImageView, loadingImageView, errorImageView, progressBar, errorTextView,
        )
    }

    private fun scheduleFabAnimation(attraction: Attraction) {
        // The listener is attached only after the delay, so app-bar changes in the first 500 ms do
        // not affect the button or title.
        handler.postDelayed({
            openFab()
            binding.header.root.addOnOffsetChangedListener(
                AppBarStateListener(this, attraction)
            )
        }, 500)
    }

    private fun bindDetails(attraction: Attraction) {
        with(binding.content) {
            name.text = attraction.name
            description.text = attraction.detail
            duration.text = attraction.duration
            capacity.text = attraction.capacity
            heightLimit.text = attraction.heightLimit
            heightLimitWithProtector.text = attraction.heightLimitWithProtector
        }
    }

    private fun bindWaitTime(attraction: Attraction) {
        val waitTimeMinutes = attraction.wait.parseWaitMinutes()
        // A negative value means there is no wait time to show; for example 0 shows "0", 60 shows
        // "60" on the primary background, and 61 switches to the accent background.
        if (waitTimeMinutes >= 0) {
            binding.containerWaitTime.isVisible = true
            binding.closed.isVisible = false
            binding.waitTime.text = waitTimeMinutes.toString()

            if (waitTimeMinutes > 60) {
                binding.fab.setBackgroundResource(R.drawable.bg_oval_accent)
            } else {
                binding.fab.setBackgroundResource(R.drawable.bg_oval_primary)
            }
        } else {
            binding.containerWaitTime.isVisible = false
            binding.closed.isVisible = true
            binding.fab.setBackgroundResource(R.drawable.bg_oval_disable)
            // Only CLOSED gets its own text; UNKNOWN and every other status show the unknown
            // string.
            binding.closed.text = when (attraction.status) {
                WaitStatus.CLOSED -> getString(R.string.closed)
                WaitStatus.UNKNOWN -> getString(R.string.unknown)
                else -> getString(R.string.unknown)
            }
        }
    }

    /**
     * Holds the activity, so it can call the private openFab and closeFab and reach the binding.
     */
    class AppBarStateListener(
        private val activity: AttractionDetailActivity,
        private val attraction: Attraction,
    ) : AppBarStateChangeListener() {

        override fun onStateChanged(
            appBarLayout: AppBarLayout,
            state: AppBarState,
        ) {
            // Any state other than COLLAPSED or EXPANDED leaves the button and title as they are.
            when (state) {
                AppBarState.COLLAPSED -> {
                    activity.closeFab()
                    activity.binding.header.collapsingToolbar.title = attraction.name
                }
                AppBarState.EXPANDED -> {
                    activity.openFab()
                    activity.binding.header.collapsingToolbar.title = " "
                }
                else -> { /* no-op */ }
            }
        }

    }

}
