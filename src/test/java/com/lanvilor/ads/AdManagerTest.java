/*
 * Drives the banner and interstitial code under Robolectric, where each ad load is posted to the
 * main looper and reports success only when idle() runs it. Results are read from view visibility
 * and from counts of "Ads" log messages, which fix refresh and retry timing to the millisecond.
 */
package com.lanvilor.ads;

import static com.lanvilor.kidsqaidaseries.Screens.adLogs;
import static com.lanvilor.kidsqaidaseries.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.QuranReading.kidsqaidaseries.R;
import com.google.android.gms.ads.AdView;
import com.lanvilor.kidsqaidaseries.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private void goOffline() {
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
  }

  @Test
  public void bannerLoadsOnlineRefreshesEvery30sAndStopsOnPause() {
    ActivityController<AboutUsActivity> about =
        Robolectric.buildActivity(AboutUsActivity.class).setup();
    View banner = about.get().findViewById(R.id.adView);
    idle(0);
    assertEquals(View.VISIBLE, banner.getVisibility());
    assertEquals(1, adLogs("onAdLoaded"));
    // 29,999 ms brings no reload and the next 1 ms does, so the refresh fires at exactly 30,000
    // ms.
    idle(29_999);
    assertEquals(1, adLogs("onAdLoaded"));
    idle(1);
    assertEquals(2, adLogs("onAdLoaded"));

    // While paused, two minutes of idling must add no load and leave the Recall count at two;
    // resuming brings the third load.
    about.pause();
    idle(120_000);
    assertEquals(2, adLogs("Recall"));
    about.resume();
    idle(0);
    assertEquals(3, adLogs("onAdLoaded"));
  }

  @Test
  public void bannerHiddenOfflineRetriesEvery10s() {
    goOffline();
    View banner = Robolectric.buildActivity(AboutUsActivity.class).setup().get()
        .findViewById(R.id.adView);
    idle(0);
    assertEquals(View.GONE, banner.getVisibility());
    // Offline, one Recall is logged at once and another after 10,000 ms, and no load is ever
    // reported.
    assertEquals(1, adLogs("Recall"));
    idle(10_000);
    assertEquals(2, adLogs("Recall"));
    assertEquals(0, adLogs("onAdLoaded"));
  }

  @Test
  public void failedLoadHidesTheBanner() {
    AdView banner = new AdView(app, null);
    AdManager manager = new AdManager(app, banner);
    assertEquals(View.VISIBLE, banner.getVisibility());
    // A failure callback alone, with no load attempted, is enough to set a visible banner GONE.
    new AdEventListener(manager).onAdFailedToLoad(3);
    assertEquals(View.GONE, banner.getVisibility());
  }

  @Test
  public void interstitialPreloadedAtStartIsShownThenReloaded() {
    InterstitialManager interstitials = InterstitialManager.getInstance(app);
    idle(0);
    interstitials.showAndReload();
    assertEquals(1, adLogs("onInterstitialOpened"));
    // Showing clears the ready flag and the reload is only posted, so a second show before the
    // looper runs opens nothing.
    interstitials.showAndReload();
    assertEquals(1, adLogs("onInterstitialOpened"));
    idle(0);
    interstitials.showAndReload();
    assertEquals(2, adLogs("onInterstitialOpened"));
  }

  @Test
  public void interstitialNotReadyTellsTheFallbackListenerInstead() {
    AdManager manager = new AdManager(app);
    int[] told = new int[1];
    manager.fallbackListener = () -> told[0]++;
    // With showImmediately false the load never shows by itself; before idle(0) no ad is ready, so
    // showInterstitial calls the fallback listener once instead.
    manager.loadInterstitial(app.getString(R.string.admob_interistitial), false);
    manager.showInterstitial();
    assertEquals(1, told[0]);
    assertEquals(0, adLogs("onInterstitialOpened"));
    idle(0);
    manager.showInterstitial();
    assertEquals(1, told[0]);
    assertEquals(1, adLogs("onInterstitialOpened"));
  }
}
