// Stand-in for the ads SDK's interstitial ad: no network, no ads. A load reports success to the
// listener on the main looper, after which the ad is ready; showing it opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
  private AdListener listener;
  private boolean loaded;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public InterstitialAd(Context context) {
  }

  /** Sets the ad unit id. */
  public void setAdUnitId(String adUnitId) {
  }

  /** Loads an ad for the request. */
  public void loadAd(AdRequest request) {
    handler.post(() -> {
      loaded = true;
      if (listener != null) {
        listener.onAdLoaded();
      }
    });
  }

  /** Sets the listener. */
  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** Whether an ad is ready to show. */
  public boolean isLoaded() {
    return loaded;
  }

  /** Shows the ready ad once. */
  public void show() {
    loaded = false;
    if (listener != null) {
      // Closes at once; the SDK calls onAdClosed when the user dismisses it.
      listener.onAdOpened();
      listener.onAdClosed();
    }
  }
}
