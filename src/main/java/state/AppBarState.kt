/*
 * AppBarStateChangeListener chooses one of these from the offset and the scroll range.
 */
package state

/** Where a collapsing app bar stands: fully open, fully collapsed, or between the two. */
enum class AppBarState {
    EXPANDED,
    COLLAPSED,
    IDLE,
}
