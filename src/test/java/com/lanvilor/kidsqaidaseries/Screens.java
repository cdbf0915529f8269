package com.lanvilor.kidsqaidaseries;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Test helpers: the screen an intent opens, a tap on a view by its tag, the ads log. */
public final class Screens {
  private Screens() {
  }

  public static <T extends Activity> T open(Intent intent) {
    try {
      // Unchecked cast: the caller's type must match the intent's target class, or the call site
      // throws ClassCastException.
      Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
      return Robolectric.buildActivity(screen, intent).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Opens the screen that the given one started last. */
  public static <T extends Activity> T next(Activity from) {
    return open(shadowOf(from).getNextStartedActivity());
  }

  public static void tap(Activity screen, String tag) {
    // Throws NullPointerException if no view in the window has this tag.
    screen.getWindow().getDecorView().findViewWithTag(tag).performClick();
  }

  public static void idle(long millis) {
    // Runs main-looper tasks due within this much fake time; 0 runs only those already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** How often the ads code has logged this message. */
  public static long adLogs(String message) {
    // Counts by prefix, so a longer message starting with this one is counted too.
    return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith(message)).count();
  }
}
