/*
 * Has the shape that AttractionAdapter.submitList takes as its update block.
 */
package sortblock

import android.content.Context
import app.model.Attraction
import app.ui.parseWaitMinutes
import sort.SortMode

/**
 * Orders a list of attractions by [sortMode]: DEFAULT keeps the order it came in, SHORTER and
 * LONGER order by wait minutes, with the attractions that have no wait time last.
 */
class SortModeUpdateBlock(
    context: Context,
    private val sortMode: SortMode,
) : (List<Attraction>) -> List<Attraction> {

    override fun invoke(list: List<Attraction>): List<Attraction> {
        // With parsed minutes of 30, 10, -1 and 45, SHORTER gives 10, 30 and 45, then the -1
        // attraction; sorting is stable, so equal waits keep the order they came in.
        val (withWait, withoutWait) = list.partition { it.wait.parseWaitMinutes() >= 0 }
        return when (sortMode) {
            SortMode.DEFAULT -> list
            SortMode.SHORTER -> withWait.sortedBy { it.wait.parseWaitMinutes() } + withoutWait
            SortMode.LONGER -> withWait.sortedByDescending { it.wait.parseWaitMinutes() } + withoutWait
        }
    }
}
