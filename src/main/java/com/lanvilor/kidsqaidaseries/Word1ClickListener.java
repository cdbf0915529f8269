/*
 * On click, asks the lesson activity to play word slot 1, using the lesson and screen numbers read
 * from LessonActivity's static fields at that moment.
 */
package com.lanvilor.kidsqaidaseries;

import android.view.View;
import android.view.View.OnClickListener;

class Word1ClickListener implements OnClickListener
{
    final LessonActivity activity;

    Word1ClickListener(LessonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.playWord(LessonActivity.currentLessonNumber, LessonActivity.currentScreenNumber, 1);
    }
}
