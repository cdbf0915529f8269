/*
 * Callback that AdManager calls when an interstitial is asked for but not loaded.
 */
package com.lanvilor.ads;

public interface FallbackListener{

    public void onAdUnavailable();

}
