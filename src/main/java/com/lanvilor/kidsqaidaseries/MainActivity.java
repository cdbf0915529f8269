/*
 * Runs the home screen. It picks a large-screen or standard layout, hides both ad views and hands
 * the banner to an AdManager. Tagged button clicks go to the lesson list, the instructions, the
 * saved favourite word, the about screen, sharing or the developer page. The static
 * currentActivity lets other classes reach this instance. The favourite and about routes are
 * counted by maybeShowInterstitial, which shows an interstitial on every second counted visit.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.QuranReading.kidsqaidaseries.R;
import com.google.android.gms.ads.AdView;
import com.lanvilor.ads.AdManager;
import com.lanvilor.ads.InterstitialManager;

import java.util.HashMap;

public class MainActivity extends Activity
{
    public static Activity currentActivity;
    FavoritePrefs progress;
    AdView adView;
    ImageView adImage;
    private int adCounter = -1;
    AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hide the title bar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        currentActivity = this;
        progress = new FavoritePrefs(getApplicationContext());
        // The portrait size check runs before setContentView because the flag it sets chooses the
        // layout.
        AppConfig.detectPortraitTablet(currentActivity);

        if (AppConfig.isLargeScreen == true)
        {
            setContentView(R.layout.activity_mains3);
        }
        else
        {
            setContentView(R.layout.activity_main);
        }

        // Must run after setContentView, since it looks up the ad views in the inflated layout.
        setUpAds();
    }

    private void setUpAds()
    {
        adView = (AdView) findViewById(R.id.adView);
        adImage = (ImageView) findViewById(R.id.adimg);
        adImage.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);

        adManager = new AdManager(this, adView);
    }

    // Shows an interstitial on the second call and then on every second call
    private void maybeShowInterstitial()
    {
        // adCounter starts at -1, so the first call only moves it to 0. The second call shows the
        // ad and leaves the counter at 2, and the third wraps it back to 0, after which the cycle
        // repeats.
        if (adCounter == 0)
        {
            adCounter++;
            InterstitialManager.getInstance(this).showAndReload();
        }

        if (adCounter > 1)
        {
            adCounter = 0;
        }
        else
        {
            adCounter++;
        }
    }

    @Override
    protected void onResume()
    {

        super.onResume();
        adManager.resume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        adManager.pause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        adManager.pause();
    }

    public void onClickAdImage(View v)
    {
    }

    public void shareApp()
    {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Kids Qaida Series");
        sendIntent.putExtra(Intent.EXTRA_TEXT,"I just found this beautiful Islamic App \"Kids Qaida Series\" - Download here: https://play.google.com/store/apps/details?id=com.example.kidsqaidaseries");
        // createChooser makes the system show an app picker for the plain-text share rather than
        // use a default handler.
        startActivity(Intent.createChooser(sendIntent,"Share via"));
    }

    public void openDeveloperPage()
    {
        // An ACTION_VIEW intent on a web URI lets the system choose which app opens the page.
        Intent developerPageIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        startActivity(developerPageIntent);
    }

    public void buttonClick(View v)
    {
        // The view's tag must hold an integer string; integer tags outside 1 to 6 match no case
        // and do nothing.
        switch (Integer.parseInt(v.getTag().toString()))
        {
            case 1:
                Intent qaidaIntent = new Intent(this, QaidaActivity.class);
                startActivity(qaidaIntent);
                break;
            case 2:
                Intent instructionsIntent = new Intent(this, InstructionsActivity.class);
                startActivity(instructionsIntent);
                break;
            case 3:
                HashMap<String, Integer> favouriteData = progress.getProgress();
                int lastFavorite = favouriteData.get("fav");
                // A stored fav value of 0 means no favourite word is saved, so a dialog says so
                // instead of opening a lesson.
                if (lastFavorite == 0)
                {
                    Intent intent = new Intent(this, NoFavDialogueActivity.class);
                    startActivity(intent);
                    maybeShowInterstitial();
                }
                else
                {
                    Intent favouriteIntent = new Intent(this, LessonActivity.class);
                    // The saved lesson, screen and word are passed under the keys lessonNumber,
                    // ScreenNumber and favourite Word.
                    favouriteIntent.putExtra("lessonNumber", favouriteData.get("lessonNum"));
                    favouriteIntent.putExtra("ScreenNumber", favouriteData.get("screenNum"));
                    favouriteIntent.putExtra("favourite Word", favouriteData.get("fav"));
                    startActivity(favouriteIntent);
                    maybeShowInterstitial();
                }
                break;
            case 4:
                openDeveloperPage();
                break;
            case 5:
                Intent aboutUsIntent = new Intent(this,AboutUsActivity.class);
                startActivity(aboutUsIntent);
                maybeShowInterstitial();
                break;
            case 6:
                shareApp();
                break;
        }
    }

}
