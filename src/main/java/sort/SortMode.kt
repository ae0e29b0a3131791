/*
 * Stored by name, so renaming a constant breaks the reading of values already stored.
 */
package sort

/** The order of the home screen's list, stored by DataStoreRepository. */
enum class SortMode {
    DEFAULT,
    SHORTER,
    LONGER,
}
