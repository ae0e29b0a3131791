/*
 * Derives display details from an Attraction: an area color from areaId, and whether its wait text
 * is an hour or more.
 */
package app.model

import kk.usj.waittime.R

/**
 * Unlisted IDs, including the default -1, fall back to colorPrimary.
 */
fun Attraction.getAreaColorResId(): Int {
    return when (areaId) {
        0 -> R.color.colorAreaHarryPotter
        1 -> R.color.colorAreaMinionPark
        2 -> R.color.colorAreaUniversalWonderland
        3 -> R.color.colorAreaHollywood
        4 -> R.color.colorAreaNewYork
        5 -> R.color.colorAreaSanFrancisco
        6 -> R.color.colorAreaJurassicPark
        7 -> R.color.colorAreaAmityvillage
        8 -> R.color.colorAreaWaterWorld
        else -> R.color.colorPrimary
    }
}

/** True when the wait time string is a minutes value of 60 or more. */
fun Attraction.isOverOneHourWaitTime(): Boolean {
    if (wait.isEmpty()) {
        return false
    } else if (!wait.endsWith("\u5206")) {
        return false
    }
    // E.g. a wait of "75" plus the suffix leaves "75", giving true; unparsable text is caught as
    // false.
    val s = wait.replace("\u5206", "")
    return try {
        val min = Integer.valueOf(s)
        min >= 60
    } catch (ex: Exception) {
        false
    }
}
