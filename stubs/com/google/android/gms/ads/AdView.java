// Stand-in for the AdMob SDK's banner view, which no registry here serves. There is no ad network,
// so every load reports a failed load to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdListener adListener;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * Fails within the call, without the SDK's check for a set ad size and ad unit ID.
   */
  public void loadAd(AdRequest request) {
    if (adListener != null) {
      adListener.onAdFailedToLoad(new LoadAdError("No ad network: no banner loaded"));
    }
  }
}
