/*
 * Reads the shipped attraction list from assets and turns the server's raw wait texts into the
 * form and status the screens use. DetailScreenTest runs formatWait and then statusOf, in that
 * order, on the same text.
 */
package repository

import android.content.Context
import app.model.Attraction
import app.ui.localizeStatus
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kk.usj.waittime.R
import state.WaitStatus

/** The attraction info that ships with the app, and the reading of the server's wait texts. */
class InfoRepository @Inject constructor(@ApplicationContext private val context: Context) {

    fun getAttractions(): List<Attraction> =
        context.assets.open("attractions.json").reader().use {
            // The asset is parsed anew on each call, so callers get new objects that they may
            // change.
            Gson().fromJson(it, Array<Attraction>::class.java).toList()
        }

    /** A bare number of minutes gets the minutes unit (30 becomes 30分); other text passes on. */
    fun formatWait(raw: String): String =
        raw.trim().toIntOrNull()?.let { "$it\u5206" } ?: raw

    /** The status of a formatted wait text, by what localizeStatus shows for it. */
    fun statusOf(wait: String): WaitStatus =
        when (wait.localizeStatus(context)) {
            context.getString(R.string.closed) -> WaitStatus.CLOSED
            context.getString(R.string.unknown) -> WaitStatus.UNKNOWN
            else -> WaitStatus.DEFAULT
        }
}
