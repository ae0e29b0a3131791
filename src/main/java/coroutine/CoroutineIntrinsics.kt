/*
 * Builds a continuation for a suspend lambda that runs its body on the first resume, without going
 * through a dispatcher, and lets a continuation ask its context's interceptor for a wrapped
 * version. Both builders first pass the completion through probeCoroutineCreated. A compiled
 * suspend lambda, a BaseContinuationImpl, then makes its own continuation with create. Any other
 * suspend function value is wrapped by createCoroutineFromSuspendFunction in a small two-step
 * state machine. The Suppress annotation lets this code reach internal members of the Kotlin
 * coroutine runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Nothing runs here: the coroutine starts only when the returned continuation is resumed with
 * Unit, and its result goes to completion.
 */
fun <T> (suspend () -> T).createCoroutineUnintercepted(
        completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // A function value that is not a compiled lambda is called as a plain Function1, with the
    // continuation as its only argument.
    return if (this is BaseContinuationImpl)
        create(probeCompletion)
    else
        createCoroutineFromSuspendFunction(probeCompletion) {
            (this as Function1<Continuation<T>, Any?>).invoke(it)
        }
}

fun <R, T> (suspend R.() -> T).createCoroutineUninterceptedWithReceiver(
        receiver: R,
        completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // Same split as the receiver-less builder, except that the receiver is passed to create or as
    // the first argument of the Function2 call.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        createCoroutineFromSuspendFunction(probeCompletion) {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, it)
        }
    }
}

/**
 * Only a ContinuationImpl carries an interceptor link; any other continuation is returned
 * unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
        (this as? ContinuationImpl)?.intercepted() ?: this

// Wraps a suspend function that is not a BaseContinuationImpl: the block runs on the first
// resume, the second resume hands back its result, any later resume is an error.
private inline fun <T> createCoroutineFromSuspendFunction(
        completion: Continuation<T>,
        crossinline block: (Continuation<T>) -> Any?
): Continuation<Unit> {
    val context = completion.context
    // With an EmptyCoroutineContext there is nothing to intercept, so the restricted base class,
    // which takes no context, is used; any other context is handed to ContinuationImpl.
    return if (context === EmptyCoroutineContext)
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            // Each wrapper object keeps its own label: 0 before the start, 1 while waiting for the
            // block's result, 2 once that result has been returned.
            private var label = 0
            override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // A failure passed to the first resume is thrown before block runs, so
                            // the function is never called.
                            result.throwOnFailure()
                            // If block returns COROUTINE_SUSPENDED, the value passed to the next
                            // resume arrives here with label 1.
                            block(this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
        }
    else
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0
            override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.throwOnFailure()
                            block(this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
        }
}
