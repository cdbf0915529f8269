/*
 * Resolves the launcher activity from the packaged manifest, applies its fixed orientation and
 * starts it with the launch intent. It then checks the visible texts and saves a rendering before
 * tapping through.
 */
package com.lanvilor.kidsqaidaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone does: the manifest's Application, then its launcher activity, found
 * through the PackageManager. Prints the first screen's text and writes its picture to
 * target/start.png; a tap on it opens Home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
  @Test
  public void launcherScreenComesUp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof GlobalClass);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityInfo info = app.getPackageManager().getActivityInfo(launch.getComponent(), 0);
    // The "+" prefix adds to the current qualifiers; landscape maps to land and every other value,
    // unspecified included, to port.
    RuntimeEnvironment.setQualifiers(
        info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "+land" : "+port");
    // info.name is the launcher's class name, loaded so the activity can be built with the launch
    // intent.
    Class<? extends Activity> first =
        Class.forName(info.name).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(first, launch).setup().get();

    View screen = activity.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    collectTexts(screen, texts);
    System.out.println("First screen (" + first.getSimpleName() + ") shows: " + texts);
    // collectTexts keeps only shown, non-empty TextViews, so exactly two such texts must be on
    // screen.
    assertEquals(2, texts.size());

    // setup() has laid out the decor view, which gives the bitmap its size; NATIVE graphics mode
    // makes the drawing real pixels.
    Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
        Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(picture));
    // The path is relative to the working directory, and FileOutputStream throws if the target
    // directory does not exist.
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Picture: " + png.getAbsolutePath());

    ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
    // The content view's first child takes the tap; it must start Home and finish the launcher
    // screen.
    assertEquals(MainActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  private static void collectTexts(View view, List<String> texts) {
    // A TextView, buttons included, ends the descent; isShown() is false under any hidden
    // ancestor, so hidden groups add nothing.
    if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
