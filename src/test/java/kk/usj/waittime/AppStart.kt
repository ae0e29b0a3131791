/*
 * Runs the app end to end under Robolectric and prints the home screen's cards instead of
 * asserting. It starts the stub host and opens whatever activity the launch intent names. It then
 * waits up to the timeout for cards and prints them.
 */
package kk.usj.waittime

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start (README): Robolectric hosts the app, the wait-time server serves
 * stubs/wait_times.json, and the launcher activity that the manifest names is opened. Prints
 * what the home screen shows. Left out of `mvn test`; run with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = startHost()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        // runCatching swallows a timeout, so the output is still printed when no card arrives.
        runCatching { idleUntil(20_000) { list.adapter!!.itemCount > 0 } }
        println("== ${activity.title}")
        cards(list).forEach { (_, name, wait) -> println("  $name: $wait") }
        if (list.adapter!!.itemCount == 0) println("  (no wait times: the empty state shows)")
        server.shutdown()
    }
}
