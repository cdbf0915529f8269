/*
 * Receives the callbacks of one interstitial load and logs each under the "Ads" tag, which tests
 * count by message prefix. A successful load with showImmediately set calls the owning AdManager's
 * showInterstitial at once. A failed load logs the owner's text for the error code.
 */
package com.lanvilor.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to one interstitial load; with showImmediately the ad is shown as soon as it loads.
 */
class InterstitialListener extends AdListener {
  final AdManager owner;
  final boolean showImmediately;
  final String id;

  InterstitialListener(AdManager owner, boolean showImmediately, String id) {
    this.owner = owner;
    this.showImmediately = showImmediately;
    this.id = id;
  }

  @Override
  public void onAdLoaded() {
    Log.d("Ads", "onInterstitialLoaded: " + id);
    if (showImmediately) {
      owner.showInterstitial();
    }
  }

  @Override
  public void onAdFailedToLoad(int error) {
    Log.d("Ads", "onInterstitialFailedToLoad: " + owner.errorText(error));
  }

  @Override
  public void onAdOpened() {
    Log.d("Ads", "onInterstitialOpened");
  }

  @Override
  public void onAdClosed() {
    Log.d("Ads", "onInterstitialClosed");
  }

  @Override
  public void onAdLeftApplication() {
    Log.d("Ads", "onInterstitialLeftApplication");
  }
}
