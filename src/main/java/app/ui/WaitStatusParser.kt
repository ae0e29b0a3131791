package app.ui

import android.content.Context
import android.text.TextUtils
import kk.usj.waittime.R

/**
 * Parses a wait-time minute string into a number: -1 when the string is empty, holds no
 * minutes value or cannot be parsed; 0 for "---" and for interval-operation values.
 */
fun String.parseWaitMinutes(): Int {
    if (TextUtils.isEmpty(this)) {
        return -1
    }
    // The dash text, which is also Attraction's default wait, counts as zero rather than unknown.
    if (this == "---") {
        return 0
    }
    if (!this.contains("\u5206")) {
        return -1
    }
    // This check must come before parsing. The interval text holds the unit plus more characters,
    // so valueOf would throw and return -1.
    if (this.contains("\u5206\u6bce\u904b\u884c")) {
        // 分毎運行: runs at intervals, treated as no wait
        return 0
    }
    return try {
        Integer.valueOf(this.replace("\u5206", "")) // minutes without the 分 unit
    } catch (ex: Exception) {
        -1
    }
}

/** Translates a Japanese status string into a status shown to the user. */
fun String.localizeStatus(context: Context): String {
    // Closed matches use equality, suffix or substring as written. Any other string passes through
    // untranslated.
    return when {
        this == "\u4f11\u6b62\u4e2d"                                // 休止中
                || this.endsWith("\u9589\u5712\u4e2d")              // 閉園中
                || this.contains("\u672c\u65e5\u7d42\u4e86")        // 本日終了
                || this == "\u4f11\u6f14"                           // 休演
        -> context.getString(R.string.closed)
        this == "\u60c5\u5831\u306a\u3057" -> context.getString(R.string.unknown) // 情報なし
        else -> this
    }
}
