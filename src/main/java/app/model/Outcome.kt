package app.model

/**
 * Sealed, so an exhaustive when covers exactly Failed, Success and Loading.
 */
sealed class Outcome {
    data class Failed(val reason: Throwable) : Outcome()
    object Success : Outcome()
    object Loading : Outcome()
}
