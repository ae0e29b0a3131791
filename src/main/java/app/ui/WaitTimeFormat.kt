package app.ui

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import kk.usj.waittime.R

/** Formats a minute count as hours and minutes (or plain minutes under an hour). */
fun formatMinutes(context: Context, minutes: Int): String {
    // Values under 60, including zero and negatives, stay in minutes.
    if (minutes < 60) {
        return minutes.toString() + context.getString(R.string.unit_minutes)
    }
    // Example: 135 gives h = 2 and m = 15, shown as 2 hours and 15 minutes; 120 gives the hours
    // unit alone.
    val h = minutes / 60
    val m = minutes % 60
    return if (m == 0) {
        h.toString() + context.getString(R.string.unit_hours)
    } else {
        h.toString() + context.getString(R.string.unit_hours) + m + context.getString(
                R.string.unit_minutes)
    }
}

/**
 * Formats a wait-time string.
 * Empty -> the no-waiting-time text; minute values are converted to
 * hours+minutes when needed; anything else passes through.
 */
fun String.formatWaitTime(context: Context): String {
    if (isEmpty()) {
        return context.getString(R.string.no_waiting_time)
    }
    if (!endsWith("\u5206")) {
        return this // return raw
    }
    var result = this
    // If the text before the unit is not an integer, valueOf throws and the original string is
    // returned.
    try {
        val min: Int =
                Integer.valueOf(result.replace("\u5206", "")) // minutes without the 分 unit
        result = formatMinutes(context, min)
    } catch (e: Exception) {
        // Keep the raw parsed value.
    }

    return result
}

/** Current wall-clock time in the "MM/dd HH:mm" format. */
fun currentTimestamp(): String {
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    // threads. It uses the default locale and time zone.
    return SimpleDateFormat("MM/dd HH:mm").format(Date(System.currentTimeMillis()))
}
