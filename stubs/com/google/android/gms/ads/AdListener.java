// Stand-in for the ads SDK's ad listener: each callback does nothing unless overridden.
package com.google.android.gms.ads;

public class AdListener {
  /** The ad loaded. */
  public void onAdLoaded() {
  }

  /** The ad failed to load, with the SDK's error code. */
  public void onAdFailedToLoad(int error) {
  }

  /** The ad opened. */
  public void onAdOpened() {
  }

  /** The ad closed. */
  public void onAdClosed() {
  }

  /** The user left the application through the ad. */
  public void onAdLeftApplication() {
  }
}
