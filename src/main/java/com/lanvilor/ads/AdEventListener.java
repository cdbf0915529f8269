package com.lanvilor.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * Shows the banner on load and hides it on failure, so a failed slot takes no space.
 */
class AdEventListener extends a_2 {
  final AdManager owner;
  
  AdEventListener(AdManager owner) {
    this.owner = owner;
  }

  @Override
  public void a() {
    Log.d("Ads", "onAdLoaded");
    owner.adView.setVisibility(View.VISIBLE);
  }

  @Override
  public void a(int error) {
    Log.d("Ads", "onAdFailedToLoad: " + owner.errorText(error));
    owner.adView.setVisibility(View.GONE);
  }

  @Override
  public void b() {
    Log.d("Ads", "onAdOpened");
  }

  @Override
  public void c() {
    Log.d("Ads", "onAdClosed");
  }

  @Override
  public void d() {
    Log.d("Ads", "onAdLeftApplication");
  }
}
