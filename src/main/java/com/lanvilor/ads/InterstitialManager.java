/*
 * Lazily creates one process-wide AdManager for interstitials, built from the application context.
 * preload starts loading the interstitial unit named in resources. showAndReload shows whatever is
 * loaded and then starts loading the next ad.
 */
package com.lanvilor.ads;

import android.content.Context;

import com.QuranReading.kidsqaidaseries.R;

public class InterstitialManager {

    private AdManager interstitialAdManager;
    private Context appContext;
    private static InterstitialManager instance = null;

    private InterstitialManager(Context context){
        // Keeping the application context means the singleton does not hold the Activity that
        // first asked for it.
        appContext = context.getApplicationContext();
        interstitialAdManager = new AdManager(appContext);
    }

    public static InterstitialManager getInstance(Context context){
        if(instance == null){
           instance = new InterstitialManager(context);
        }
        return instance;
    }

    public void preload(){
        interstitialAdManager.loadInterstitial(appContext.getResources().getString(R.string.admob_interistitial),false);
    }

    public void showAndReload(){
        interstitialAdManager.showInterstitial();
        interstitialAdManager.loadInterstitial(appContext.getResources().getString(R.string.admob_interistitial), false);
    }
}
