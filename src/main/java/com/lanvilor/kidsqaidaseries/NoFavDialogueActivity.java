/*
 * Shows a dialog saying that no favourite word is saved. The header uses a custom asset font, and
 * the close button is wired to a NoFavDialogueCloseListener that receives this activity. The size
 * test is the same one AppConfig.detectPortraitTablet uses, but it is written inline, so the
 * shared isLargeScreen flag is left unchanged.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.QuranReading.kidsqaidaseries.R;

public class NoFavDialogueActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        // For example, 1080x1920 gets the large layout, while 800x1280 fails every test and gets
        // the standard one.
        if ((width == 720 && height == 1280) || (width >= 1080 && height <= 1920) || (width == 540 && height == 960))
        {
            setContentView(R.layout.no_favourite_dialogues3);
        }
        else
        {
            setContentView(R.layout.no_favourite_dialogue);
        }

        TextView header = (TextView) findViewById(R.id.textView);

        Typeface tfContinueLesson = Typeface.createFromAsset(getAssets(), "hugmetight.ttf");

        header.setTypeface(tfContinueLesson);

        Button closeDialogBox = (Button) findViewById(R.id.button1);
        closeDialogBox.setOnClickListener(new NoFavDialogueCloseListener(this));
    }
}
