// Stand-in for the AdMob SDK's AdListener, which no registry here serves. Like the real one, each
// callback does nothing until a subclass overrides it.
package com.google.android.gms.ads;

/**
 * The SDK's other callbacks, such as onAdClosed and onAdOpened, are absent.
 */
public abstract class AdListener {
  public void onAdFailedToLoad(LoadAdError error) {
    // Nothing to do by default.
  }

  public void onAdLoaded() {
    // Nothing to do by default.
  }
}
