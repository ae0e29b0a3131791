// Stand-in for the AdMob SDK's entry point, which no registry here serves. There is no ad network
// to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  private MobileAds() {
  }

  public static void initialize(Context context) {
    // No ad network here: nothing to start.
  }
}
