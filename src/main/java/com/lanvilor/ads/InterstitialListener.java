package com.lanvilor.ads;

import android.util.Log;

import com.google.android.gms.ads.a_2;

/**
 * Listens to one interstitial load; with showImmediately the ad is shown as soon as it loads.
 */
class InterstitialListener extends a_2 {
  final AdManager owner;
  final boolean showImmediately;
  final String id;

  InterstitialListener(AdManager owner, boolean showImmediately, String id) {
    this.owner = owner;
    this.showImmediately = showImmediately;
    this.id = id;
  }

  @Override
  public void a() {
    Log.d("Ads", "onInterstitialLoaded: " + id);
    if (showImmediately) {
      owner.showInterstitial();
    }
  }

  @Override
  public void a(int error) {
    Log.d("Ads", "onInterstitialFailedToLoad: " + owner.errorText(error));
  }

  @Override
  public void b() {
    Log.d("Ads", "onInterstitialOpened");
  }

  @Override
  public void c() {
    Log.d("Ads", "onInterstitialClosed");
  }

  @Override
  public void d() {
    Log.d("Ads", "onInterstitialLeftApplication");
  }
}
