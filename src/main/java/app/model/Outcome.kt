package app.model

/**
 * Sealed, so an exhaustive when covers exactly Failed, Pending and Finished.
 */
sealed class Outcome {
    data class Failed(val reason: Throwable) : Outcome()
    object Pending : Outcome()
    object Finished : Outcome()
}
