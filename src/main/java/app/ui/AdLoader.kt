/*
 * Wires an AdView's visibility to its ad load result, then builds a request whose network extras
 * cap content rating at G.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Loads the AdMob banner in this view, showing it only once it loads successfully and hiding
 * it when the request fails.
 */
fun AdView.loadAd() {
    // Set before the request is issued, so this listener receives that request's result.
    adListener = object : AdListener() {
        override fun onAdFailedToLoad(errorCode: LoadAdError) {
            super.onAdFailedToLoad(errorCode)
            this@loadAd.visibility = View.GONE
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            this@loadAd.visibility = View.VISIBLE
        }
    }

    // Exceptions while building or sending the request are ignored, leaving visibility unchanged;
    // an OutOfMemoryError only prompts a garbage collection request.
    try {
        val extras: Bundle = Bundle()
        extras.putString("max_ad_content_rating", "G")
        val adRequest: AdRequest =
                AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        .build()
        loadAd(adRequest)
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
        System.gc()
    }
}
