/*
 * Helpers shared by the screen tests: a local HTTP host for the wait-time data, a loop that runs
 * the main looper until a condition holds, and a reader that binds each card of a list. Tests call
 * startHost first, then launch an activity, then poll with idleUntil. Reading the file on every
 * request is what lets a test change or delete it between requests.
 */
package kk.usj.waittime

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part for the start and the tests: serves [file] (read again on each request, 404
 * while it is missing) at the address that the app's url_wait_times names, and creates Picasso's
 * content provider as Android would from the manifest.
 */
fun startHost(file: File = File("stubs/wait_times.json"), delayMillis: Long = 0): MockWebServer {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    // Host and port come from the app's own url_wait_times string, so the server binds where the
    // app connects. start throws if that port is already taken.
    val url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url_wait_times))
    return MockWebServer().apply {
        setDispatcher(object : Dispatcher() {
            // Called on the server's thread for each request.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (file.exists()) {
                    MockResponse().setBody(file.readText()).setBodyDelay(delayMillis, TimeUnit.MILLISECONDS)
                } else {
                    MockResponse().setResponseCode(404)
                }
        })
        start(InetAddress.getByName(url.host), url.port)
    }
}

/** Runs the main looper, its clock going on 10 ms a step, until [done] holds, or fails after [millis]. */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
    // The deadline uses wall-clock time while the looper clock moves 10 ms a step, so the default
    // 10_000 ms allows about 1000 steps. A condition that holds at once returns without any
    // idling.
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // The real sleep gives the server and background threads time to progress between looper
        // steps.
        Thread.sleep(10)
    }
}

/** Each card of [list] as its adapter binds it: the card's view, name and wait text. */
fun cards(list: RecyclerView): List<Triple<android.view.View, String, String>> {
    val adapter = list.adapter!!
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        val view = holder.itemView
        Triple(view, view.requireViewById<TextView>(R.id.name).text.toString(),
            view.requireViewById<TextView>(R.id.waitTime).text.toString())
    }
}
