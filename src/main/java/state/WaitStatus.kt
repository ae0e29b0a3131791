/*
 * InfoRepository.statusOf picks one by comparing the localized text with string resources.
 */
package state

/** What a wait text says beside its minutes: nothing more, closed, or no information. */
enum class WaitStatus {
    DEFAULT,
    CLOSED,
    UNKNOWN,
}
