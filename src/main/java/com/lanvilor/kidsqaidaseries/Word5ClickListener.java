/*
 * Click handler that plays word 5 for LessonActivity's static current lesson and screen, read
 * fresh on every tap.
 */
package com.lanvilor.kidsqaidaseries;

import android.view.View;

class Word5ClickListener implements View.OnClickListener {
    final LessonActivity activity;

    Word5ClickListener(LessonActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.playWord(LessonActivity.currentLessonNumber, LessonActivity.currentScreenNumber, 5);
    }
}
