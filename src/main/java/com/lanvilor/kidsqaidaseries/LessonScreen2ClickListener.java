package com.lanvilor.kidsqaidaseries;

import android.view.View;

class LessonScreen2ClickListener implements View.OnClickListener {
    final LessonActivity activity;

    LessonScreen2ClickListener(LessonActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        // Reads the static lesson and screen numbers at click time, so the word matches the screen
        // shown now.
        activity.playWord(LessonActivity.currentLessonNumber, LessonActivity.currentScreenNumber, 2);
    }
}
