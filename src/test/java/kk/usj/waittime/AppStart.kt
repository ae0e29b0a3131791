package kk.usj.waittime

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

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
        val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        runCatching { idleUntil(20_000) { (list.adapter?.itemCount ?: 0) > 0 } }
        println("== ${activity.title}")
        val adapter = list.adapter!!
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            val name = holder.itemView.requireViewById<TextView>(R.id.name).text
            val wait = holder.itemView.requireViewById<TextView>(R.id.waitTime).text
            println("  $name: $wait")
        }
        if (adapter.itemCount == 0) println("  (no wait times: the empty state shows)")
        server.shutdown()
    }
}
