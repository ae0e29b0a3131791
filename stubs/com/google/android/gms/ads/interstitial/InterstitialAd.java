// Stand-in for the AdMob SDK's InterstitialAd, which no registry here serves. There is no ad
// network, so every load reports a failed load to its callback and no ad is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
  public static void load(Context context, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback callback) {
    // The callback runs before load returns. The SDK answers later, on the main thread.
    callback.onAdFailedToLoad(new LoadAdError("No ad network: no interstitial for " + adUnitId));
  }

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);
}
