/*
 * Downloads wait times with a blocking call and keeps the result for KEEP_MILLIS after each fetch,
 * measured by elapsedRealtime.
 */
package repository

import android.content.Context
import android.os.SystemClock
import app.model.Attraction
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kk.usj.waittime.R

/** The wait times from the wait-time server, kept for a short time after each fetch. */
@Singleton
class WaitTimeRepository @Inject constructor(@ApplicationContext private val context: Context) {

    @Volatile
    private var waitTimes: List<Attraction> = emptyList()

    @Volatile
    private var fetchedAt = 0L

    /** Gets the list of wait times from the server and keeps it. */
    fun fetchWaitTimes(): List<Attraction> {
        val json = URL(context.getString(R.string.url_wait_times)).readText()
        waitTimes = Gson().fromJson(json, Array<Attraction>::class.java).toList()
        // Set after the list, and read before it in getWaitTimes, so a reader that sees the new
        // time also sees the new list; a failed download changes neither.
        fetchedAt = SystemClock.elapsedRealtime()
        return waitTimes
    }

    /** The kept list while it is recent, else an empty list. */
    fun getWaitTimes(): List<Attraction> =
        if (SystemClock.elapsedRealtime() - fetchedAt < KEEP_MILLIS) waitTimes else emptyList()

    private companion object {
        const val KEEP_MILLIS = 60_000L
    }
}
