package com.lanvilor.kidsqaidaseries;

import android.view.View;

class LessonScreen4ClickListener implements View.OnClickListener {
    final LessonActivity activity;

    LessonScreen4ClickListener(LessonActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        // The static numbers are read per click, so one listener keeps working after the screen
        // changes.
        activity.playWord(LessonActivity.currentLessonNumber, LessonActivity.currentScreenNumber, 4);
    }
}
