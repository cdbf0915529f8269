/*
 * Application subclass that creates the interstitial singleton when the process starts and begins
 * loading its first ad.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Application;

import com.lanvilor.ads.InterstitialManager;

public class GlobalClass extends Application {
    @Override
    public void onCreate() {

        super.onCreate();

        // initialize the manager on application startup
        InterstitialManager.getInstance(this).preload();


    }
}
