// Stand-in for the AdMob SDK's LoadAdError, which no registry here serves: the reason a load
// failed, as the stand-in ad classes report it.
package com.google.android.gms.ads;

/**
 * The SDK's getCode and getMessage are absent.
 */
public final class LoadAdError {
  private final String message;

  public LoadAdError(String message) {
    this.message = message;
  }

  @Override
  public String toString() {
    return message;
  }
}
