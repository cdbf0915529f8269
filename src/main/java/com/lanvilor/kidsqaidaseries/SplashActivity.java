/*
 * Shows the splash screen in a large-screen or standard layout, stores the first text view's text
 * in AppConfig.splashText and makes a second text view blink. openMainActivity moves on to the
 * home screen.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.QuranReading.kidsqaidaseries.R;

public class SplashActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The portrait size check must come before setContentView because the flag it sets chooses
        // the layout.
        AppConfig.detectPortraitTablet(this);
        if (AppConfig.isLargeScreen == true)
        {
            setContentView(R.layout.activity_splashs3);
        }
        else
        {
            setContentView(R.layout.activity_splash);
        }

        TextView textView = (TextView) findViewById(R.id.textView);
        AppConfig.splashText = (String) textView.getText();
        TextView textView1 = (TextView) findViewById(R.id.textView1);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink_anim);
        // Setting the animation and then starting it makes the blink begin at once.
        textView1.setAnimation(anim);
        textView1.startAnimation(anim);

    }

    public void openMainActivity(View v)
    {
        Intent mainActivityIntent = new Intent(this,
                MainActivity.class);
        startActivity(mainActivityIntent);
        // Finishing the splash means pressing back on the home screen does not return to it.
        this.finish();
    }

}
