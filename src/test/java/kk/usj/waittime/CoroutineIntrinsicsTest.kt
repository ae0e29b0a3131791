/*
 * Checks the coroutine package's start helpers. Coroutines made from a lambda, from a function
 * with a receiver and from a suspending function should each deliver their result to the
 * completion when resumed.
 */
package kk.usj.waittime

import coroutine.createCoroutineUnintercepted
import coroutine.createCoroutineUninterceptedWithReceiver
import coroutine.intercepted
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

private suspend fun answer(): Int {
    yield()
    return 42
}

private suspend fun String.twice(): String = this + this

class CoroutineIntrinsicsTest {

    @Test
    fun startedCoroutinesHandTheirResultsToTheCompletion() {
        val results = mutableListOf<Any?>()
        // Each completion appends its successful result; getOrThrow throws a failure again, which
        // fails the test.
        fun <T> completion(context: kotlin.coroutines.CoroutineContext = EmptyCoroutineContext) =
            Continuation<T>(context) { results += it.getOrThrow() }

        val lambda: suspend () -> Int = { 7 }
        lambda.createCoroutineUnintercepted(completion()).resume(Unit)
        val function: suspend String.() -> String = String::twice
        function.createCoroutineUninterceptedWithReceiver("ab", completion()).resume(Unit)
        // A function that suspends, under a dispatcher: intercepted() resumes it through it.
        (::answer).createCoroutineUnintercepted(completion(Dispatchers.Unconfined)).intercepted().resume(Unit)

        // Expects all three results to be present by this point, in the order the coroutines were
        // started, so each run must finish before the next one starts.
        assertEquals(listOf<Any?>(7, "abab", 42), results)
    }
}
