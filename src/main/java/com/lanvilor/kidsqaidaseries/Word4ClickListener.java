/*
 * Click handler that plays word 4 for LessonActivity's static current lesson and screen, read
 * fresh on every tap.
 */
package com.lanvilor.kidsqaidaseries;

import android.view.View;

class Word4ClickListener implements View.OnClickListener {
    final LessonActivity activity;

    Word4ClickListener(LessonActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.playWord(LessonActivity.currentLessonNumber, LessonActivity.currentScreenNumber, 4);
    }
}
