/*
 * Reads the licence list from the app's assets as JSON and parses it anew on each call; use closes
 * the reader even if parsing throws.
 */
package repository

import android.content.Context
import app.model.License
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The licences of the libraries that the app uses, from the list that ships with it. */
class LicenseRepository @Inject constructor(@ApplicationContext private val context: Context) {

    fun getLicenses(): List<License> =
        context.assets.open("licenses.json").reader().use {
            Gson().fromJson(it, Array<License>::class.java).toList()
        }
}
