/*
 * Click handler that plays word 6 for LessonActivity's static current lesson and screen, read
 * fresh on every tap.
 */
package com.lanvilor.kidsqaidaseries;

import android.view.View;

class Word6ClickListener implements View.OnClickListener {
    final LessonActivity activity;

    Word6ClickListener(LessonActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.playWord(LessonActivity.currentLessonNumber, LessonActivity.currentScreenNumber, 6);
    }
}
