package kk.usj.waittime

import android.net.Uri
import android.os.Looper
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part for the start and the tests: serves [file] (read again on each request) at
 * the address that the app's url_wait_times names, and creates Picasso's content provider as
 * Android would from the manifest.
 */
fun startHost(file: File = File("stubs/wait_times.json")): MockWebServer {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    val url = Uri.parse(RuntimeEnvironment.getApplication()
        .getString(R.string.url_wait_times))
    return MockWebServer().apply {
        setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (file.exists()) MockResponse().setBody(file.readText())
                else MockResponse().setResponseCode(404)
        })
        start(InetAddress.getByName(url.host), url.port)
    }
}

/** Runs the main looper until [done] holds, or fails after [millis]. */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
