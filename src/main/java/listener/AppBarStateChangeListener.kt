/*
 * Maps the app bar's offsets to an AppBarState and passes only the changes on to the subclass.
 */
package listener

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import state.AppBarState

/**
 * Turns the app bar's offsets into [AppBarState]s and reports each change of state once.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    private var currentState = AppBarState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Offsets are zero or negative. With a scroll range of 300, an offset of 0 is EXPANDED,
        // -150 is IDLE and -300 is COLLAPSED. A range of 0 with an offset of 0 gives EXPANDED,
        // because that branch is checked first.
        val state = when {
            verticalOffset == 0 -> AppBarState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarState.COLLAPSED
            else -> AppBarState.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState)
}
