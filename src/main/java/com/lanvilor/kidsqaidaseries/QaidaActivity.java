/*
 * Shows the lesson list: eight lesson buttons, each with a lock image, plus the ad views. onCreate
 * picks a layout from the landscape size check, binds the buttons and locks, and builds the
 * AdManager. onResume then unlocks as many leading lessons as FavoritePrefs reports. A tagged
 * click opens the matching lesson in LessonActivity. The static currentActivity lets the quiz
 * screen finish this list.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.QuranReading.kidsqaidaseries.R;
import com.google.android.gms.ads.AdView;
import com.lanvilor.ads.AdManager;

public class QaidaActivity extends Activity
{
    public static Activity currentActivity;
    FavoritePrefs progress;
    AdView adView;
    ImageView adImage;
    AdManager adManager;
    /**
     * Index i holds the button and lock of lesson i+1; findLessonViews fills both arrays once.
     */
    Button[] lessonButtons = new Button[8];
    ImageView[] lockImages = new ImageView[8];
    private int lastLesson = -1;

    @Override
    protected void onResume()
    {
        super.onResume();
        // The AdManager exists here because onCreate, which builds it, runs before the first
        // onResume.
        adManager.resume();

        // Runs on every resume, so lessons unlocked while away appear at once. With a count of 3,
        // the locks on lessons 1 to 3 are hidden and their buttons enabled. The count must stay
        // within 0 to 8, the size of the arrays, and nothing here locks a lesson again.
        for (int i = 0; i < progress.getLockChapters(); i++)
        {
            lockImages[i].setVisibility(View.INVISIBLE);
            lessonButtons[i].setEnabled(true);
        }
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

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        currentActivity = this;
        progress = new FavoritePrefs(getApplicationContext());
        AppConfig.detectLandscapeTablet(currentActivity);
        if (AppConfig.isLargeScreen == true)
        {
            setContentView(R.layout.activity_qaidas3);
        }
        else
        {
            setContentView(R.layout.activity_qaida);
        }
        // findLessonViews must follow setContentView, since it looks the views up in the chosen
        // layout, and it must finish before onResume indexes the arrays.
        findLessonViews();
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

    public void onClickAdImage(View v)
    {
    }

    public void findLessonViews()
    {
        lessonButtons[0] = (Button) findViewById(R.id.lesson1);
        lessonButtons[1] = (Button) findViewById(R.id.lesson2);
        lessonButtons[2] = (Button) findViewById(R.id.lesson3);
        lessonButtons[3] = (Button) findViewById(R.id.lesson4);
        lessonButtons[4] = (Button) findViewById(R.id.lesson5);
        lessonButtons[5] = (Button) findViewById(R.id.lesson6);
        lessonButtons[6] = (Button) findViewById(R.id.lesson7);
        lessonButtons[7] = (Button) findViewById(R.id.lesson8);

        lockImages[0] = (ImageView) findViewById(R.id.lock1);
        lockImages[1] = (ImageView) findViewById(R.id.lock2);
        lockImages[2] = (ImageView) findViewById(R.id.lock3);
        lockImages[3] = (ImageView) findViewById(R.id.lock4);
        lockImages[4] = (ImageView) findViewById(R.id.lock5);
        lockImages[5] = (ImageView) findViewById(R.id.lock6);
        lockImages[6] = (ImageView) findViewById(R.id.lock7);
        lockImages[7] = (ImageView) findViewById(R.id.lock8);
    }

    public void openLesson(int lessonNum)
    {
        Intent intent = new Intent(this, LessonActivity.class);
        // LessonActivity receives the 1-based lesson number under the key lessonNumber.
        intent.putExtra("lessonNumber", lessonNum);
        startActivity(intent);
    }

    public void buttonClick(View v)
    {
        // Tags 1 to 8 open the lesson of the same number; any other integer tag is ignored.
        switch (Integer.parseInt(v.getTag().toString()))
        {
            case 1:
                openLesson(1);
                break;
            case 2:
                openLesson(2);
                break;
            case 3:
                openLesson(3);
                break;
            case 4:
                openLesson(4);
                break;
            case 5:
                openLesson(5);
                break;
            case 6:
                openLesson(6);
                break;
            case 7:
                openLesson(7);
                break;
            case 8:
                openLesson(8);
                break;
        }
    }
}
