/*
 * Opens the home screen and follows the intents it starts to check where each tagged menu button
 * leads. Also checks the favourite button with nothing saved, the banners on two child screens,
 * and how often interstitials open as buttons are tapped.
 */
package com.lanvilor.kidsqaidaseries;

import static com.lanvilor.kidsqaidaseries.Screens.adLogs;
import static com.lanvilor.kidsqaidaseries.Screens.open;
import static com.lanvilor.kidsqaidaseries.Screens.tap;
import static com.lanvilor.kidsqaidaseries.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.QuranReading.kidsqaidaseries.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  private MainActivity home;

  @Before
  public void openHome() {
    home = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(0);
  }

  /**
   * Taps the home button with this tag and takes the intent it started, removing it from the queue
   * so each call sees only its own.
   */
  private Intent tapped(String tag) {
    tap(home, tag);
    return shadowOf(home).getNextStartedActivity();
  }

  @Test
  public void menuOpensEachScreen() {
    assertEquals(QaidaActivity.class.getName(), tapped("1").getComponent().getClassName());
    assertEquals(InstructionsActivity.class.getName(), tapped("2").getComponent().getClassName());
    // Tag 4 opens an outside store page through a view action rather than an activity of this app.
    Intent developer = tapped("4");
    assertEquals(Intent.ACTION_VIEW, developer.getAction());
    assertEquals("play.google.com", developer.getData().getHost());
    assertEquals(AboutUsActivity.class.getName(), tapped("5").getComponent().getClassName());
    // Tag 6 wraps a plain-text share in a chooser; the inner intent carries the app name in its
    // text.
    Intent share = tapped("6");
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("text/plain", text.getType());
    assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("Kids Qaida Series"));
  }

  @Test
  public void favouriteWithNoneSavedShowsDialogueThatCloses() {
    NoFavDialogueActivity dialogue = open(tapped("3"));
    assertTrue(((TextView) dialogue.findViewById(R.id.textView)).length() > 0);
    dialogue.findViewById(R.id.button1).performClick();
    assertTrue(dialogue.isFinishing());
  }

  @Test
  public void instructionsAndAboutShowTheirBanner() {
    Activity instructions = open(tapped("2"));
    Activity about = open(tapped("5"));
    // Runs the posted banner loads of both screens before visibility is checked.
    idle(0);
    assertTrue(((TextView) instructions.findViewById(R.id.instructions)).length() > 0);
    for (Activity screen : Arrays.asList(instructions, about)) {
      assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
      assertEquals(View.GONE, screen.findViewById(R.id.adimg).getVisibility());
    }
    // adLogs counts every load logged in this test since Home opened, not only these two screens'
    // loads.
    assertEquals(3, adLogs("onAdLoaded"));
  }

  @Test
  public void interstitialOnEverySecondFavouriteOrAboutTap() {
    List<Long> shown = new ArrayList<>();
    // Tags 3 and 5 share one counter: after taps 3,5,3,5,5,3 the opened count reads 0,1,1,2,2,3,
    // so every second tap shows an ad; idle(0) lets each reload land before the next tap.
    for (String tag : new String[] {"3", "5", "3", "5", "5", "3"}) {
      tapped(tag);
      shown.add(adLogs("onInterstitialOpened"));
      idle(0);
    }
    assertEquals(Arrays.asList(0L, 1L, 1L, 2L, 2L, 3L), shown);
  }
}
