/*
 * Checks the landscape and portrait tablet rules in AppConfig: each case sets Robolectric
 * qualifiers, builds an Activity without starting it, runs one rule and reads the static
 * isLargeScreen flag that rule leaves.
 */
package com.lanvilor.kidsqaidaseries;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
  private static boolean large(String size, boolean landscapeRule) {
    // mdpi makes one dp one pixel, so the widths and heights are exact.
    RuntimeEnvironment.setQualifiers(size + "-mdpi");
    Activity screen = Robolectric.buildActivity(Activity.class).get();
    if (landscapeRule) {
      AppConfig.detectLandscapeTablet(screen);
    } else {
      AppConfig.detectPortraitTablet(screen);
    }
    return AppConfig.isLargeScreen;
  }

  @Test
  public void landscapeRuleCountsListedAndWideSizesOnly() {
    assertEquals(true, large("w1280dp-h720dp", true));
    assertEquals(true, large("w2000dp-h1000dp", true));
    // Bigger is not always large: 2560x1440 is rejected while 1280x720 and 2000x1000 pass.
    assertEquals(false, large("w2560dp-h1440dp", true));
    assertEquals(false, large("w1000dp-h720dp", true));
  }

  @Test
  public void portraitRuleCountsListedAndWideSizesOnly() {
    assertEquals(true, large("w540dp-h960dp", false));
    assertEquals(true, large("w1200dp-h1900dp", false));
    assertEquals(false, large("w1440dp-h2560dp", false));
    assertEquals(false, large("w800dp-h1280dp", false));
  }
}
