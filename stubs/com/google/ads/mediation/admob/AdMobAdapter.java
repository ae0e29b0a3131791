// Stand-in for the AdMob mediation adapter, which no registry here serves. The app only names
// this class as the key of its network extras in AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
  private AdMobAdapter() {
  }
}
