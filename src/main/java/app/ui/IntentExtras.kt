package app.ui

import android.content.Intent
import app.model.Attraction
import com.google.gson.Gson

/** Reads the serialized [Attraction] extra from an attraction detail intent. */
fun Intent.getAttraction(): Attraction {
    // The key must match putAttraction, and the value is JSON, not a Serializable extra.
    return Gson().fromJson(getStringExtra("intent_attraction"), Attraction::class.java)
}

/** Reads the attraction image URL extra from an intent, or an empty string when absent. */
fun Intent.getImageUrl(): String {
    return getStringExtra("image_url") ?: ""
}

/** Stores the [attraction] on this intent as its serialized extra and returns this intent. */
fun Intent.putAttraction(attraction: Attraction): Intent {
    // Gson writes every non-transient field, so the body-level wait and status travel with it.
    return putExtra("intent_attraction", Gson().toJson(attraction))
}
