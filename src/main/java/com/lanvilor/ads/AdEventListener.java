/*
 * Reacts to banner ad events for an AdManager: a successful load shows the manager's banner view,
 * a failed load logs readable error text and hides the banner, and the other events are only
 * logged.
 */
package com.lanvilor.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdEventListener extends AdListener {
  final AdManager owner;
  
  AdEventListener(AdManager owner) {
    this.owner = owner;
  }

  @Override
  public void onAdLoaded() {
    Log.d("Ads", "onAdLoaded");
    owner.adView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdFailedToLoad(int error) {
    Log.d("Ads", "onAdFailedToLoad: " + owner.errorText(error));
    owner.adView.setVisibility(View.GONE);
  }

  @Override
  public void onAdOpened() {
    Log.d("Ads", "onAdOpened");
  }

  @Override
  public void onAdClosed() {
    Log.d("Ads", "onAdClosed");
  }

  @Override
  public void onAdLeftApplication() {
    Log.d("Ads", "onAdLeftApplication");
  }
}
