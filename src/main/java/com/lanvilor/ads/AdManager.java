/*
 * Drives a banner ad and an interstitial ad for one Context. The banner constructor sets the
 * banner's visibility from connectivity and attaches an AdEventListener. resume posts a
 * RefreshTask at once, and each scheduleRefresh requests an ad when online and reposts the task,
 * so refreshes repeat until pause removes it. Interstitials are loaded by loadInterstitial and
 * shown by showInterstitial, which calls fallbackListener when no ad is loaded.
 */
package com.lanvilor.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
  private Context context;
  AdView adView;

  boolean adRequested = false;
  boolean interstitialPending = false;

  /**
   * Optional callback; while it is null, an interstitial that is not loaded is only logged.
   */
  FallbackListener fallbackListener = null;

  public AdManager(Context context){
    this.context = context;
    interstitialPending = false;
  }

  public AdManager(Context context, AdView adView) {
    this.context = context;
    this.adView = adView;
    if(isNetworkAvailable())
    {
    adView.setVisibility(View.VISIBLE);
      }
    else
    {
    adView.setVisibility(View.GONE);
      }
    attachListener();
  }

  /**
   * Maps the ads library's load error codes 0 to 3 to short text for logs; any other code yields
   * an empty string.
   */
  final String errorText(int error) {
    String output = "";
    switch(error) {
      case 0:
        output = "Internal error";
        break;
      case 1:
        output = "Invalid request";
        break;
      case 2:
        output = "Network Error";
        break;
      case 3:
        output = "No fill";
        break;
    }
    return output;
  }

  final private Handler refreshHandler = new Handler();

  /**
   * Holds the delay chosen by the latest scheduleRefresh: 30000 ms after a load request and 10000
   * ms when offline, so offline checks repeat three times as often.
   */
  private int currentRefreshDelay = 3000;
  private int loadedRefreshDelay = 30000;
  private int failedRefreshDelay = 10000;

  private Runnable refreshTask = new RefreshTask(this);

  final void scheduleRefresh() {

    if (isNetworkAvailable()) {
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
      currentRefreshDelay = loadedRefreshDelay;
    } else {
      currentRefreshDelay = failedRefreshDelay;
    }

    // Removing any queued task before posting keeps at most one refresh pending, so a call from
    // resume and a running task never start two loops.
    refreshHandler.removeCallbacks(refreshTask);
    refreshHandler.postDelayed(refreshTask, currentRefreshDelay);
  }

  private void attachListener() {
    adView.setAdListener(new AdEventListener(this));
  }

  private boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager
        = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // All three checks must pass; with no active network, getActiveNetworkInfo returns null and
    // the banner is treated as offline.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
  }

  public void resume() {
    Log.i("Ads", "Starts");

    if (isNetworkAvailable()) {
      adView.setVisibility(View.VISIBLE);
    } else {

      adView.setVisibility(View.GONE);

    }
    adView.resume();
    refreshHandler.removeCallbacks(refreshTask);
    // A zero delay runs the first refresh on the handler's next turn rather than inside resume.
    refreshHandler.postDelayed(refreshTask, 0);

  }

  private InterstitialAd interstitial;

  public void loadInterstitial(String id, boolean showImmediately) {


    interstitialPending = false;
    adRequested = true;
    // Each call replaces the previous InterstitialAd, so showInterstitial acts on the most recent
    // request.
    interstitial = new InterstitialAd(context);

        /*
             * Set the ad unit ID for the interstitial ad.
             */
    interstitial.setAdUnitId(id);

    AdRequest.Builder adRequest = new AdRequest.Builder();

        // Begin loading your interstitial.
    interstitial.loadAd(adRequest.build());
    interstitial.setAdListener(new InterstitialListener(this, showImmediately, id));


  }

  public void pause() {
    Log.e("Ads", "Ends");
    // Removing the task ends the refresh loop until resume posts it again.
    refreshHandler.removeCallbacks(refreshTask);
    adView.pause();
  }

  public void showInterstitial() {
    adRequested = true;
    interstitialPending = false;

    // Show the ad if it's ready.
    if (interstitial.isLoaded()) {
      interstitial.show();
    } else {
      Log.e("interstitial Ad", "No Ad");
      if (fallbackListener != null) {
        fallbackListener.onAdUnavailable();

      }
    }
  }



}
