// Stand-in for the AdMob SDK's FullScreenContentCallback, which no registry here serves. Like the
// real one, the callback does nothing until a subclass overrides it.
package com.google.android.gms.ads;

/**
 * The SDK's other callbacks, such as onAdDismissedFullScreenContent, are absent.
 */
public abstract class FullScreenContentCallback {
  public void onAdShowedFullScreenContent() {
    // Nothing to do by default.
  }
}
